/*
 * Abstract base for a layout whose only bound piece is a nested TextBinding, kept in the field
 * named viewModel, while LoadingContentBinding supplies the binding logic.
 */
package app.binding3;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvera.android.torvera_tv.R;

import android.view.View;

import app.binding2.TextBinding;

public abstract class ContentIncludeBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TextBinding viewModel;

    public ContentIncludeBinding(java.lang.Object component, View root, TextBinding textBinding) {
        // The count 1 reserves one local observable field, and LoadingContentBinding's
        // onFieldChange handles index 0.
        super(component, root, 1);
        this.viewModel = textBinding;
    }

    /** Inflates fragment_deeplink_resolver (the deep-link landing screen this base stands for). */
    public static ContentIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_deeplink_resolver, root, attachToRoot);
    }
}
