package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.binding2.TextBinding;

/**
 * Base owning one included TextBinding. The 1 matches the single local field id (0) that the
 * subclass onFieldChange handles.
 */
public abstract class LoadingIncludeBindingBase extends ViewDataBinding {

    public final TextBinding loadingInclude;

    public LoadingIncludeBindingBase(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
        super(bindingComponent, root, 1);
        this.loadingInclude = contentLoadingLayout;
    }
}
