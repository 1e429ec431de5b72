package app.binding3;

import android.view.View;

/**
 * Pass-through base. It forwards its arguments to the superclass unchanged.
 */
public abstract class BaseIncludeBinding extends S1.g_2 {

    public BaseIncludeBinding(int fieldId, View root, Object bindingComponent) {
        super(fieldId, root, bindingComponent);
    }
}
