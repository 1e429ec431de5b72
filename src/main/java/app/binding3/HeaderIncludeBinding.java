/*
 * Abstract binding base holding one nested TextBinding in viewModel, with one local observable
 * field reserved by the count passed to the base constructor.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.binding2.TextBinding;

public abstract class HeaderIncludeBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TextBinding viewModel;

    public HeaderIncludeBinding(java.lang.Object component, View root, TextBinding textBinding) {
        super(component, root, 1);
        this.viewModel = textBinding;
    }
}
