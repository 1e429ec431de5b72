/*
 * Abstract binding holding the list screen's views, its retry include and two variables, a
 * DortaZaFragment presenter and a DortaZaViewModel. The super call declares four observed local
 * fields, the ids 0 to 3 that a subclass onFieldChange dispatches on. Subclasses implement both
 * setters.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import dortaza.DortaZaFragment;
import dortaza.DortaZaViewModel;

public abstract class RefreshListBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int sNumViews;

    static {
        sNumViews = 0;
    }

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final MaterialToolbar toolbar;

    public final ButtonTextBinding retryInclude;

    /**
     * Read by the subclass when refresh or retry callbacks fire, rather than bound to a view.
     */
    public DortaZaFragment presenter;

    public DortaZaViewModel viewModel;

    public RefreshListBindingBase(Object bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar, ButtonTextBinding retryInclude) {
        super(bindingComponent, root, 4);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.retryInclude = retryInclude;
    }

    public abstract void setPresenter(DortaZaFragment presenter);

    public abstract void setViewModel(DortaZaViewModel viewModel);
}
