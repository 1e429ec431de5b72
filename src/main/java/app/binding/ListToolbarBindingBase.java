/*
 * Base binding for a layout holding a RecyclerView and a MaterialToolbar, with no observable
 * fields. Its static inflate builds the binding for the about screen's layout.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ListToolbarBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ListToolbarBindingBase(Object obj, View view, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** The about screen (layout fragment_about_app). */
    public static ListToolbarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal with a null component inflates the layout and returns the binding class
        // the data-binding mapper holds for it, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_about_app, root, attachToRoot, null);
    }
}
