/*
 * Binds a StampViewModel's LiveData and a StampDialogFragment to the stamp list views.
 * executeBindings reads only the values whose dirty bits are set and registers each LiveData under
 * its local id, so that later changes set the matching bit through onFieldChange. It then updates
 * only the views those bits affect. The button gets a listener that loads stamp sets or stamps
 * through the fragment, and the button is shown on load error. The message text is visible only
 * while getPosting is false and hasContinuousGm is true.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.core.data.model.StampSet;

import java.util.List;

import app.live.stamp.StampDialogFragment;
import app.live.stamp.StampSetAdapter;
import app.live.stamp.StampViewModel;
import app.ui.ViewBindingsKt;

public final class StampListBindingImpl extends StampListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_more, 7);
        sViewsWithIds.put(2131428462, 8);
        sViewsWithIds.put(R.id.list_more_stickers, 9);
        sViewsWithIds.put(R.id.footer, 10);
        sViewsWithIds.put(R.id.txt_new_stickers_message, 11);
    }

    /**
     * Created once and reused across passes; after that only its fragment reference is replaced.
     */
    public StampClickListener mStampClickListener;
    /**
     * Dirty bits: 0x1 label, 0x2 loading, 0x4 hasContinuousGm, 0x8 loadError and 0x10 posting
     * (local ids 0 to 4). 0x20 means a new fragment, 0x40 a new view model and 0x80 a full
     * invalidation. The 0x100 and 0x200 bits exist only on the local copy.
     */
    public long mDirtyFlags;

    public StampListBindingImpl(Object component, View root, ImageButton button,
            ProgressBar progressLoading, ProgressBar progressMore, RecyclerView recyclerView,
            RecyclerView secondRecyclerView, TextView messageText, View footerView) {

        super(component, root, button, progressLoading, progressMore, recyclerView,
                secondRecyclerView, messageText, footerView);
    }

    @Override protected final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StampDialogFragment stampViewModel = mStampViewModel;
        StampViewModel viewModel = mViewModel;

        StampClickListener stampClickListener;
        // Mask 0xa0 is a new fragment or a full invalidation. With a null fragment the listener
        // stays null, so the button's listener is cleared below.
        if ((dirtyFlags & 0xa0L) != 0 && stampViewModel != null) {
            stampClickListener = mStampClickListener;
            if (stampClickListener == null) {
                stampClickListener = new StampClickListener();
                mStampClickListener = stampClickListener;
            }
            stampClickListener.mValue = stampViewModel;
        } else {
            stampClickListener = null;
        }

        String viewModelMessage;
        boolean viewModelIsLoading;
        boolean viewModelLoadError;
        boolean notLoadingStamps;
        boolean viewModelIsLoadingStamps;
        boolean notLoadingStamps1;
        // 0xdf is every bit except 0x20, so anything other than a fragment change alone requires
        // the view model values.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<String> message;
                if (viewModel != null) {
                    message = viewModel.getContinuousGmLabel();
                } else {
                    message = null;
                }
                // Local id 0 observes the continuous GM label, so its changes set 0x1 through
                // onChangeStampViewModel.
                updateLiveDataRegistration(0, message);
                if (message != null) {
                    viewModelMessage = message.getValue();
                } else {
                    viewModelMessage = null;
                }
            } else {
                viewModelMessage = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                } else {
                    isLoading = null;
                }
                // Id 1 observes loading and sets 0x2 through onChangeViewModelRefreshing.
                updateLiveDataRegistration(1, isLoading);
                viewModelIsLoading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            } else {
                viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> loadError;
                if (viewModel != null) {
                    loadError = viewModel.getLoadError();
                } else {
                    loadError = null;
                }
                // Id 3 observes loadError and sets 0x8.
                updateLiveDataRegistration(3, loadError);
                viewModelLoadError = safeUnbox(loadError != null ? loadError.getValue() : null);
            } else {
                viewModelLoadError = false;
            }
            // Mask 0xd4 adds hasContinuousGm changes (0x4), because the message visibility depends
            // on both posting and that flag.
            long stampsFlags = dirtyFlags & 0xd4L;
            if (stampsFlags != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> isLoadingStamps;
                if (viewModel != null) {
                    isLoadingStamps = viewModel.getPosting();
                } else {
                    isLoadingStamps = null;
                }
                // Id 4 observes posting, and onFieldChange case 4 sets 0x10.
                updateLiveDataRegistration(4, isLoadingStamps);
                Boolean isLoadingStampsValue;
                if (isLoadingStamps != null) {
                    isLoadingStampsValue = isLoadingStamps.getValue();
                } else {
                    isLoadingStampsValue = null;
                }
                notLoadingStamps = !safeUnbox(isLoadingStampsValue);
                if (stampsFlags != 0) {
                    // 0x200 means not posting, and the next step uses it to decide whether
                    // hasContinuousGm must be read; 0x100 marks posting.
                    if (notLoadingStamps) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Only posting, model or full changes (0xd0) need these values. A change of
                // hasContinuousGm alone leaves them false, and their views are not touched.
                if ((dirtyFlags & 0xd0L) != 0) {
                    viewModelIsLoadingStamps = safeUnbox(isLoadingStampsValue);
                    notLoadingStamps1 = !viewModelIsLoadingStamps;
                } else {
                    viewModelIsLoadingStamps = false;
                    notLoadingStamps1 = false;
                }
            } else {
                notLoadingStamps = false;
                viewModelIsLoadingStamps = false;
                notLoadingStamps1 = false;
            }
        } else {
            viewModelMessage = null;
            viewModelIsLoading = false;
            viewModelLoadError = false;
            notLoadingStamps = false;
            viewModelIsLoadingStamps = false;
            notLoadingStamps1 = false;
        }

        // the continuous GM flag only matters while no stamps are loading
        boolean viewModelHasContinuousGm;
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> hasContinuousGm;
            if (viewModel != null) {
                hasContinuousGm = viewModel.getHasContinuousGm();
            } else {
                hasContinuousGm = null;
            }
            // Id 2 observes hasContinuousGm and sets 0x4. This registration happens only in passes
            // where 0x200 was set.
            updateLiveDataRegistration(2, hasContinuousGm);
            viewModelHasContinuousGm = safeUnbox(hasContinuousGm != null ? hasContinuousGm.getValue() : null);
        } else {
            viewModelHasContinuousGm = false;
        }
        long messageFlags = dirtyFlags & 0xd4L;
        // Example: posting false and hasContinuousGm true give messageVisible true. Posting true
        // gives false without reading hasContinuousGm.
        boolean messageVisible = messageFlags != 0 && notLoadingStamps ? viewModelHasContinuousGm : false;

        if ((dirtyFlags & 0xa0L) != 0) {

            // Passing a null listener when no fragment is set removes any earlier listener.
            this.mButton.setOnClickListener(stampClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The button is shown only while loadError is true.
            ViewBindingsKt.setVisibleIfTrue(this.mButton, viewModelLoadError);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The loading value drives both the main progress bar and the footer.
            ViewBindingsKt.setVisibleIfTrue(this.mProgressLoading, viewModelIsLoading);
            ViewBindingsKt.setVisibleIfTrue(this.mFooterView, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingsKt.setVisibleIfTrue(this.mProgressMore, viewModelIsLoadingStamps);
            // The posting progress bar and the list get opposite values of posting.
            ViewBindingsKt.setVisibleOrInvisible(this.mRecyclerView, notLoadingStamps1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mMessageText, viewModelMessage);
        }
        if (messageFlags != 0) {

            ViewBindingsKt.setVisibleOrInvisible(this.mMessageText, messageVisible);
        }
    }

    // Listener Stub Implementations
    public static final class StampClickListener implements View.OnClickListener {

        public StampDialogFragment mValue;

        /**
         * mValue must be non-null. executeBindings sets it whenever it attaches this listener, and
         * it attaches null instead when there is no fragment.
         */
        @Override public final void onClick(View view) {

            StampDialogFragment fragment = mValue;
            // no stamp sets yet: load them; otherwise load the stamps of the selected set
            if (fragment.getViewModel().getStampSets().getValue() == null) {
                fragment.getViewModel().loadStampSets(fragment.getStampSetId());
            } else {
                StampViewModel viewModel = fragment.getViewModel();
                List<StampSet> stampSets = fragment.getViewModel().getStampSets().getValue();
                StampSetAdapter adapter = fragment.getStampSetAdapter();
                // The adapter's selected index picks the set, and an index outside the list makes
                // List.get throw IndexOutOfBoundsException. Both getters return boxed numbers,
                // which are unwrapped through Number.
                viewModel.loadStamps(stampSets.get(((Number) adapter.getSelectedIndex()).intValue()).getId(),
                        ((Number) fragment.getColumnCount()).intValue());
            }
        }
    }

    @Override public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override public final void invalidateAll() {

        synchronized (this) {
            // Assignment leaves only 0x80, and every mask in executeBindings includes that bit.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public final boolean onChangeStampViewModel(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // What counts is the bit each id sets, since executeBindings checks those bits: id 0 is
        // the label, 1 loading, 2 hasContinuousGm, 3 loadError and 4 posting.
        switch (localFieldId) {
            case 0: {
                return onChangeStampViewModel(fieldId);
            }
            case 1: {
                return onChangeViewModelRefreshing(fieldId);
            }
            case 2: {
                return onChangeViewModelHasMore(fieldId);
            }
            case 3: {
                return onChangeViewModelEmpty(fieldId);
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // Id 23 sets the fragment and id 71 the view model. Other ids return false.
        if (variableId == 23) {
            setStampViewModel((StampDialogFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setViewModel((StampViewModel) variable);
            return true;
        }
        return false;
    }

    @Override public final void setStampViewModel(StampDialogFragment model) {

        this.mStampViewModel = model;
        synchronized (this) {
            // Bit 0x20 only rebinds the button's click listener, not any view model value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override public final void setViewModel(StampViewModel model) {

        this.mViewModel = model;
        synchronized (this) {
            // Bit 0x40 is in every view model mask, so all LiveData are re-read and re-registered
            // against the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    public final boolean onChangeViewModelRefreshing(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHasMore(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmpty(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
