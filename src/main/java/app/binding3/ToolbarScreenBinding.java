/*
 * Abstract binding holding a ComposeView and a MaterialToolbar, with zero observed local fields.
 * Its static inflate builds the binding from the fragment_live_schedules layout through
 * DataBindingUtil.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    public static final int sNumViews;

    static {
        sNumViews = 0;
    }

    public final ComposeView composeView;

    public final MaterialToolbar toolbar;

    public ToolbarScreenBinding(Object bindingComponent, View root, ComposeView composeView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    /**
     * The generic return of DataBindingUtil.inflate is taken as ToolbarScreenBinding, so the
     * layout's generated binding must extend this class or the call throws ClassCastException.
     */
    public static ToolbarScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater,
            com.torvera.android.torvera_tv.R.layout.fragment_live_schedules, root, attachToRoot);
    }
}
