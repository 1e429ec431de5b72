/*
 * Abstract binding for the episode recipes screen. It holds a retry button, a toolbar, a
 * container, a frame and a content layout, plus a fragment and a view model that subclasses set.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;
import ui.live.episoderecipe.EpisodeRecipeViewModel;
import ui.live.episoderecipe.EpisodeRecipesFragment;

public abstract class ScreenToolbarBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * mViewModel holds the EpisodeRecipesFragment passed to setFragment, and mItemModel holds the
     * EpisodeRecipeViewModel passed to setViewModel.
     */
    public EpisodeRecipesFragment mViewModel;
    public EpisodeRecipeViewModel mItemModel;
    public final Button retryButton;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final LinearLayout contentLayout;

    static {
        NONE = 0;
    }

    public ScreenToolbarBinding(Object _bindingComponent, View _root, Button RetryButton, MaterialToolbar Toolbar, ConstraintLayout Container, FrameLayout Frame, LinearLayout ContentLayout) {
        // Three local field slots, ids 0 to 2, which ScrollFormBinding fills with its three
        // LiveData values.
        super(_bindingComponent, _root, 3);
        this.retryButton = RetryButton;
        this.toolbar = Toolbar;
        this.container = Container;
        this.frame = Frame;
        this.contentLayout = ContentLayout;
    }

    public abstract void setFragment(EpisodeRecipesFragment ViewModel);

    public abstract void setViewModel(EpisodeRecipeViewModel ItemModel);
}
