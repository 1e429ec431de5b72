package app.binding3;

import android.view.View;

import app.binding2.TextBinding;

/**
 * Base owning one included TextBinding. The 1 matches the single local field id (0) that the
 * subclass T handles.
 */
public abstract class LoadingIncludeBindingBase extends S1.g_2 {

    public final TextBinding loadingInclude;

    public LoadingIncludeBindingBase(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
        super(1, root, bindingComponent);
        this.loadingInclude = contentLoadingLayout;
    }
}
