/*
 * Abstract binding for the fragment_gold_programs list screen: a RecyclerView inside a
 * SwipeRefreshLayout, a toolbar, and an included retry view whose ButtonTextBinding is kept. A
 * GoldProgramsFragment acting as presenter and a GoldProgramsViewModel are its variables.
 * LiveListBindingImpl implements the setters and the rebinding.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ui.gold_programs.GoldProgramsFragment;
import ui.gold_programs.GoldProgramsViewModel;
import app.binding2.ButtonTextBinding;
import androidx.databinding.ViewDataBinding;

public abstract class EpisodeListBinding extends ViewDataBinding {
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
        // Four local field slots, matching ids 0 to 3, which LiveListBindingImpl.onFieldChange
        // handles.
        super(_bindingComponent, _root, 4);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.retryView = retryView;
    }
    public static EpisodeListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, whereas ComposeToolbarBinding.inflate passes
        // DataBindingUtil's default.
        return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_gold_programs, root, attachToRoot, null);
    }

    public abstract void setPresenter(GoldProgramsFragment presenter);

    public abstract void setViewModel(GoldProgramsViewModel viewModel);

    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }
}
