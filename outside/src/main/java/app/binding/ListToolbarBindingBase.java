package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds a list and a toolbar. It has no observable fields, so 0 is passed up.
 */
public abstract class ListToolbarBindingBase extends S1.g_2 {
    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ListToolbarBindingBase(Object obj, View view, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
