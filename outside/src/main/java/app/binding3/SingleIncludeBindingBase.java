package app.binding3;

import android.view.View;

import app.binding2.TextBinding;

/**
 * Base owning one included TextBinding. The 1 matches the local field id 0 handled by the subclass
 * T.
 */
public abstract class SingleIncludeBindingBase extends S1.g_2 {

    public final TextBinding loadingInclude;

    public SingleIncludeBindingBase(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
        super(1, root, bindingComponent);
        this.loadingInclude = contentLoadingLayout;
    }
}
