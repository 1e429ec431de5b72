/*
 * Switches the episode recipes screen between loading, error and content views from three Boolean
 * LiveData on an EpisodeRecipeViewModel. setViewModel (id 71) stores the model and setFragment (id
 * 23) stores the fragment. executeBindings registers isLoading, hasError and hasRecipes at local
 * ids 0, 1 and 2, and their changes return through onFieldChange as flags 1, 2 and 4. Each pass
 * reads only the LiveData whose own flag is pending, unless the model flag 16 or the full-rebind
 * flag 32 is set. The retry button asks the fragment's view model to fetch recipes again.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.torvera.android.torvera_tv.R;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.live.episoderecipe.EpisodeRecipeViewModel;
import ui.live.episoderecipe.EpisodeRecipesFragment;

public final class ScrollFormBinding extends ScreenToolbarBinding implements IndexedClickListener.OnItemClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 32.
     */
    public long dirtyFlags = -1L;
    public final ScrollView mboundView1;
    public final IndexedClickListener callback1;

    static {
        // These three views are found by their ids and placed in slots 6, 7 and 8 of the nine-slot
        // array.
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.error_text, 7);
        viewIds.put(R.id.progress_bar, 8);
    }

    public ScrollFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (MaterialToolbar) bindings[6], (ConstraintLayout) bindings[3], (FrameLayout) bindings[5], (LinearLayout) bindings[2]);
        ProgressBar progressBar = (ProgressBar) bindings[8];
        TextView textView = (TextView) bindings[7];
        this.retryButton.setTag(null);
        this.container.setTag(null);
        this.frame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        this.callback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 falls in every mask that executeBindings tests (55, 49, 50, 52 and 32), so the
            // first pass registers all three LiveData and sets the click listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // executeBindings registers isLoading at local field 0, so the flag 1 set here
                // drives the loading frame.
                return onChangeItemModelHasRecipes(fieldId);
            case 1:
                // Local field 1 holds hasError, and its flag 2 drives the error container and the
                // scroll view.
                return onChangeItemModelIsLoading(fieldId);
            case 2:
                // Local field 2 holds hasRecipes. Only field id 0, which covers all properties,
                // sets flag 4.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onChangeItemModelHasRecipes(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    public final boolean onChangeItemModelIsLoading(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position) {
        EpisodeRecipesFragment episodeRecipesFragment = this.mViewModel;
        if (episodeRecipesFragment != null) {
            // The position is ignored. The fragment's own view model, not mItemModel, fetches
            // recipes for the fragment's episode id, and nothing happens before setFragment.
            episodeRecipesFragment.getViewModel().fetchEpisodeRecipes(episodeRecipesFragment.getParams().getEpisodeId(), episodeRecipesFragment.getSpanCount(), episodeRecipesFragment.getSpanCount());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setFragment((EpisodeRecipesFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setViewModel((EpisodeRecipeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setFragment(EpisodeRecipesFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 8 falls in no mask in executeBindings, so setting the fragment changes no view;
            // the fragment is only read on click.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(EpisodeRecipeViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Flag 16 is in every LiveData mask, so a new model re-registers and re-reads all
            // three values.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EpisodeRecipeViewModel itemModel = this.mItemModel;
        boolean noError = false;
        Boolean isLoadingValue;
        Boolean hasRecipesValue;
        Boolean hasErrorValue;
        // 55 combines flags 1, 2 and 4 with 16 and 32. Masks 49, 50 and 52 each pick one LiveData
        // flag plus 16 and 32.
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Boolean> isLoading;
                if (itemModel != null) {
                    isLoading = itemModel.isLoading();
                } else {
                    isLoading = null;
                }
                // Registering at local id 0 replaces the earlier model's observation, or drops it
                // when given null.
                updateLiveDataRegistration(0, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.getValue();
                } else {
                    isLoadingValue = null;
                }
            } else {
                isLoadingValue = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> hasError;
                if (itemModel != null) {
                    hasError = itemModel.getHasError();
                } else {
                    hasError = null;
                }
                updateLiveDataRegistration(1, hasError);
                if (hasError != null) {
                    hasErrorValue = hasError.getValue();
                } else {
                    hasErrorValue = null;
                }
                // A null LiveData or null value unboxes to false, so noError is true until an
                // error is reported. When mask 50 misses, noError keeps its false default, but the
                // views that use it are not updated.
                noError = !safeUnbox(hasErrorValue);
            } else {
                hasErrorValue = null;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Boolean> hasRecipes;
                if (itemModel != null) {
                    hasRecipes = itemModel.getHasRecipes();
                } else {
                    hasRecipes = null;
                }
                updateLiveDataRegistration(2, hasRecipes);
                if (hasRecipes != null) {
                    hasRecipesValue = (Boolean) hasRecipes.getValue();
                } else {
                    hasRecipesValue = null;
                }
            } else {
                hasRecipesValue = null;
            }
        } else {
            hasRecipesValue = null;
            isLoadingValue = null;
            hasErrorValue = null;
        }
        if ((dirtyFlags & 32) != 0) {
            this.retryButton.setOnClickListener(this.callback1);
        }
        if ((dirtyFlags & 50) != 0) {
            // Example: hasError becomes true, setting flag 2. Masks 55 and 50 pass while 49 and 52
            // do not. The container is shown, the scroll view is hidden because noError is false,
            // and the frame and content layout are left unchanged.
            ViewBindingsKt.setVisibleIfTrue(this.container, hasErrorValue);
            ViewBindingsKt.setVisibleIfTrue(this.mboundView1, Boolean.valueOf(noError));
        }
        if ((dirtyFlags & 49) != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.frame, isLoadingValue);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.contentLayout, hasRecipesValue);
        }
    }
}
