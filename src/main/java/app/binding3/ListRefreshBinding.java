/*
 * Abstract binding for the free archived episodes screen. It holds the list, refresh layout,
 * toolbar and an included ButtonTextBinding, plus a list model and a header model that subclasses
 * set. inflate builds it from the fragment_free_archived_episodes layout with no binding
 * component.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import archive.ArchivedEpisodesViewModel;
import archive.FreeArchivedEpisodesFragment;
import androidx.databinding.ViewDataBinding;

public abstract class ListRefreshBinding extends ViewDataBinding {
    public static final int NONE;
    public ArchivedEpisodesViewModel mListModel;
    /**
     * The header model is typed as the fragment itself, not as a view model.
     */
    public FreeArchivedEpisodesFragment mHeaderModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final ButtonTextBinding buttonTextBinding;

    static {
        NONE = 0;
    }

    public ListRefreshBinding(Object _bindingComponent, View _root, RecyclerView RecyclerView, SwipeRefreshLayout RefreshLayout, MaterialToolbar Toolbar, ButtonTextBinding StateView) {
        // Four local field slots, ids 0 to 3, are reserved for values a subclass observes.
        super(_bindingComponent, _root, 4);
        this.recyclerView = RecyclerView;
        this.refreshLayout = RefreshLayout;
        this.toolbar = Toolbar;
        // The constructor parameter named StateView is stored here as the included button binding.
        this.buttonTextBinding = StateView;
    }

    public static ListRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_free_archived_episodes, root, attachToRoot, null);
    }

    public abstract void setHeaderModel(FreeArchivedEpisodesFragment HeaderModel);

    public abstract void setListModel(ArchivedEpisodesViewModel ListModel);
}
