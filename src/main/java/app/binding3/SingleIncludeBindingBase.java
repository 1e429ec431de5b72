/*
 * Abstract binding holding one included TextBinding as loadingInclude. It declares one observed
 * local field to ViewDataBinding, which a subclass onFieldChange handles as local id 0.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.binding2.TextBinding;

public abstract class SingleIncludeBindingBase extends ViewDataBinding {

    public final TextBinding loadingInclude;

    public SingleIncludeBindingBase(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
        super(bindingComponent, root, 1);
        this.loadingInclude = contentLoadingLayout;
    }
}
