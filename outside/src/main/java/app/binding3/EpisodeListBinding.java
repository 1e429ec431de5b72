package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ui.gold_programs.GoldProgramsFragment;
import ui.gold_programs.GoldProgramsViewModel;
import app.binding2.ButtonTextBinding;

/**
 * Base for the live list screen. presenter and viewModel are non-final and are assigned only
 * through the abstract setters.
 */
public abstract class EpisodeListBinding extends S1.g_2 {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    public final ButtonTextBinding retryView;
    public GoldProgramsFragment presenter;
    public GoldProgramsViewModel viewModel;

    public EpisodeListBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , MaterialToolbar toolbar
        , ButtonTextBinding retryView
    ) {
        // The value 4 passed here differs from the 0 used by the row bindings.
        super(4, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.retryView = retryView;
    }
    public abstract void setPresenter(GoldProgramsFragment presenter);

    public abstract void setViewModel(GoldProgramsViewModel viewModel);

    /**
     * Always 0, set in the static block.
     */
    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }
}
