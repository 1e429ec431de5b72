/*
 * Abstract binding for a screen made of a MaterialToolbar and a ComposeView, both fixed at
 * construction. The static inflate builds the layout through ViewDataBinding.inflateInternal with
 * the default binding component, and ComposeToolbarBindingImpl supplies the rebinding logic.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ComposeToolbarBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    public ComposeToolbarBinding(Object _bindingComponent, View _root
        , ComposeView composeView
        , MaterialToolbar toolbar
    ) {
        // Zero local field slots: no LiveData or observable can be registered, so only
        // invalidateAll can schedule work for this layout.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        this.toolbar = toolbar;
    }
    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }

    /** Inflates fragment_gold_archives (ProgramListFragment); null until the data-binding mapper knows the layout. */
    public static ComposeToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ComposeToolbarBinding>inflateInternal(inflater,
            com.torvera.android.torvera_tv.R.layout.fragment_gold_archives, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
