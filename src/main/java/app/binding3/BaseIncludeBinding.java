/*
 * Abstract ViewDataBinding base whose constructor reorders its arguments, passing fieldId as the
 * observed local field count.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class BaseIncludeBinding extends ViewDataBinding {

    public BaseIncludeBinding(int fieldId, View root, Object bindingComponent) {
        super(bindingComponent, root, fieldId);
    }
}
