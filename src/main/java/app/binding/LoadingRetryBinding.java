/*
 * Binds the profile-edit screen to an UpdateProfileViewModel and routes its clicks to an
 * UpdateProfileFragment. LiveData changes, setters and invalidateAll each OR a bit into dirtyFlags
 * and request a rebind. executeBindings then snapshots and clears the flags, re-reads only the
 * LiveData selected by the dirty bits, and updates the matching views and two included layouts.
 * Edits in the name field flow back into the model's userName through an inverse listener. The
 * update, retry and image buttons dispatch through handleClick by numeric source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import app.binding2.TextBinding;
import app.callback.ClickListener;
import app.ui.ViewBindingsKt;
import profile.update.UpdateProfileCoroutine;
import profile.update.UpdateProfileFragment;
import profile.update.UpdateProfileViewModel;

public final class LoadingRetryBinding extends ProfileEditBinding implements ClickListener.ClickHandler {
    /**
     * These two tables tell mapBindings which of the 12 slots each found view or included binding
     * goes into.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 1 loading, 2 imageUrl, 4 userNameLength, 8 updating, 16 userName, 32 error, 64
     * fragment, 128 viewModel, 256 full refresh; 1024 is added only inside executeBindings when
     * loading is false.
     */
    public long dirtyFlags;
    /**
     * Each listener carries a source id (image 1, update 2, retry 3) that ClickListener passes
     * back to handleClick.
     */
    public final ClickListener retryClickListener;
    public final ClickListener updateClickListener;
    public final ClickListener imageClickListener;
    public final TextBinding loadingView;
    public final ButtonTextBinding retryView;
    public final ProgressBar progressBar2;
    // Pushes the edited text back into the view model.
    public final androidx.databinding.InverseBindingListener queryChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = inputField.getText().toString();
            UpdateProfileViewModel updateProfileViewModel = viewModel;
            // A missing model or LiveData drops the edit without throwing.
            if (updateProfileViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> userNameData = updateProfileViewModel.userName;
                if (userNameData != null) {
                    // Writing userName fires onChangeUserName (bit 16), and the resulting setText
                    // on this same field does nothing because TextViewBindingAdapter.setText
                    // returns early when the text is unchanged.
                    userNameData.setValue(text);
                }
            }
        }
    };

    static {
        String[] layoutNames = {"view_loading", "view_retry"};
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        INCLUDED_LAYOUTS = includedLayouts;
        // Slot 0, the root, includes view_loading and view_retry, whose bindings land in slots 8
        // and 9.
        includedLayouts.setIncludes(0, layoutNames, new int[]{8, 9}, new int[]{2131624286, 2131624297});
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        // Two views located by id rather than by tag are placed in slots 10 and 11.
        viewsWithIds.put(2131427881, 10);
        viewsWithIds.put(2131428375, 11);
    }

    public LoadingRetryBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the views and included bindings
        // indexed as declared in the static tables.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private LoadingRetryBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 to 6 and 10 go to the superclass as toolbar, scroll view, image, input field,
        // counter text, button and progress bar.
        super(dataBindingComponent, view, (Button) bindings[6], (EditText) bindings[4], (ImageView) bindings[3], (ProgressBar) bindings[10], (ScrollView) bindings[2], (TextView) bindings[5], (MaterialToolbar) bindings[1]);
        // -1 marks every bit until invalidateAll at the end narrows the flags to the full-refresh
        // bit 256.
        this.dirtyFlags = -1;
        // The tags are cleared once mapBindings has used them to locate these views.
        this.updateButton.setTag(null);
        this.inputField.setTag(null);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextBinding textBinding = (TextBinding) bindings[8];
        this.loadingView = textBinding;
        // An included binding is registered as a child only when its include was found in the
        // layout.
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        ButtonTextBinding buttonTextBinding = (ButtonTextBinding) bindings[9];
        this.retryView = buttonTextBinding;
        if (buttonTextBinding != null) {
            setContainedBinding(buttonTextBinding);
        }
        // Slot 7 is a second progress bar, shown while an update runs.
        ProgressBar progressBar = (ProgressBar) bindings[7];
        this.progressBar2 = progressBar;
        progressBar.setTag(null);
        this.contentScroll.setTag(null);
        this.lengthCounter.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        this.updateClickListener = new ClickListener(this, 2);
        this.retryClickListener = new ClickListener(this, 3);
        this.imageClickListener = new ClickListener(this, 1);
        // Schedules the first full bind so every view is filled once.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpdateProfileViewModel model = this.viewModel;
        Boolean errorValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> errorData = null;
        boolean loading;
        boolean notLoading;
        boolean updating;
        boolean notUpdating;
        boolean error;
        String userName;
        String lengthText;
        String imageUrl;
        // 447 covers every input bit except fragment (64); the fragment is read only in
        // handleClick, so setting it alone re-reads nothing here.
        if ((dirty & 447) != 0) {
            // 417 = 256 + 128 + 32 + 1: loading is re-read when it, error, the model or everything
            // changed, because content visibility depends on both loading and error.
            long loadingDirty = dirty & 417;
            if (loadingDirty != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> loadingData;
                if (model != null) {
                    loadingData = model.loading;
                } else {
                    loadingData = null;
                }
                // Index 0 matches localFieldId 0 in onFieldChange; a null model passes null here.
                updateLiveDataRegistration(0, loadingData);
                // A missing model or value counts as not loading.
                loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
                notLoading = !loading;
                if (loadingDirty != 0) {
                    if (notLoading) {
                        // 1024 marks the not-loading case so the content check below reads error
                        // again.
                        dirty |= 1024;
                    } else {
                        dirty |= 512;
                    }
                }
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirty & 386) != 0) {
                androidx.lifecycle.MutableLiveData<String> imageUrlData;
                if (model != null) {
                    imageUrlData = model.imageUrl;
                } else {
                    imageUrlData = null;
                }
                updateLiveDataRegistration(1, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirty & 388) != 0) {
                androidx.lifecycle.LiveData<Integer> lengthData;
                if (model != null) {
                    lengthData = model.userNameLength;
                } else {
                    lengthData = null;
                }
                updateLiveDataRegistration(2, lengthData);
                int length = safeUnbox(lengthData != null ? (Integer) lengthData.getValue() : null);
                // A null length becomes 0 and is formatted into a string resource with one integer
                // argument; for example, length 7 yields that text with 7 inserted.
                lengthText = this.lengthCounter.getResources().getString(2132018019, Integer.valueOf(length));
            } else {
                lengthText = null;
            }
            if ((dirty & 392) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> updatingData;
                if (model != null) {
                    updatingData = model.updating;
                } else {
                    updatingData = null;
                }
                updateLiveDataRegistration(3, updatingData);
                updating = safeUnbox(updatingData != null ? updatingData.getValue() : null);
                notUpdating = !updating;
            } else {
                updating = false;
                notUpdating = false;
            }
            if ((dirty & 400) != 0) {
                androidx.lifecycle.MutableLiveData<String> userNameData;
                if (model != null) {
                    userNameData = model.userName;
                } else {
                    userNameData = null;
                }
                updateLiveDataRegistration(4, userNameData);
                if (userNameData != null) {
                    userName = userNameData.getValue();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
            if ((dirty & 416) != 0) {
                if (model != null) {
                    errorData = model.error;
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(5, errorData);
                if (errorData != null) {
                    errorValue = errorData.getValue();
                }
                // error defaults to false when the model or its value is missing.
                error = safeUnbox(errorValue);
            } else {
                error = false;
                errorValue = null;
            }
        } else {
            errorValue = null;
            userName = null;
            imageUrl = null;
            lengthText = null;
            loading = false;
            updating = false;
            notUpdating = false;
            error = false;
            notLoading = false;
        }
        // The content is shown only when neither loading nor in error.
        boolean showContent;
        // Entered only when loading was just found false; error is read again and falls back to
        // the value read above when no model is set.
        if ((dirty & 1024) != 0) {
            if (model != null) {
                errorData = model.error;
            }
            updateLiveDataRegistration(5, errorData);
            error = safeUnbox(errorData != null ? errorData.getValue() : errorValue);
            showContent = !error;
        } else {
            showContent = false;
        }
        long contentDirty = dirty & 417;
        // Example: with only the viewModel bit (128) set and loading false, contentDirty is 128,
        // 1024 is set and showContent is !error; with loading true it is forced false and the
        // scroll view is hidden.
        if (contentDirty == 0 || !notLoading) {
            showContent = false;
        }
        // Done only on full refresh: it attaches the click listeners and the two-way text watcher,
        // and sets the loading text.
        if ((dirty & 256) != 0) {
            ViewBindingsKt.setClickListener(this.updateButton, this.updateClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.queryChangedListener);
            ViewBindingsKt.setClickListener(this.profileImage, this.imageClickListener);
            this.loadingView.setText(getRoot().getResources().getString(2132017289));
            this.retryView.setClickListener(this.retryClickListener);
            ButtonTextBinding buttonTextBinding = this.retryView;
            ListWriter.setTag(getRoot(), 2132017298, buttonTextBinding);
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
        }
        // 392 = 256 + 128 + 8: while updating, setVisibleOrInvisible is given false for the update
        // button and progressBar2 is shown.
        if ((dirty & 392) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.updateButton, notUpdating);
            ViewBindingsKt.setVisibleIfTrue(this.progressBar2, updating);
        }
        if ((dirty & 400) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, userName);
        }
        // 386 = 256 + 128 + 2, so the image reloads when imageUrl, the model or everything
        // changes.
        if ((dirty & 386) != 0) {
            ImageView imageView = this.profileImage;
            ViewBindingsKt.loadImageWithProgress(imageView, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131231244), this.progressBar);
        }
        if ((dirty & 385) != 0) {
            this.loadingView.setVisible(loading);
        }
        if ((dirty & 416) != 0) {
            this.retryView.setVisible(error);
        }
        // Content visibility is set only when the loading inputs changed, so an unrelated pass
        // leaves the scroll view as it was.
        if (contentDirty != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.contentScroll, showContent);
        }
        if ((dirty & 388) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lengthCounter, lengthText);
        }
        // The included bindings run last, after this pass has set their text, visibility and click
        // listener.
        executeBindingsOn(this.loadingView);
        executeBindingsOn(this.retryView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while either included layout has work, so one check covers both children.
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return this.retryView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is tested by every block in executeBindings; the children are invalidated too so
            // all three redraw together.
            this.dirtyFlags = 256;
        }
        this.loadingView.invalidateAll();
        this.retryView.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; fieldId 0 means the whole
        // value changed, and returning true makes the runtime schedule a rebind.
        if (localFieldId == 0) {
            return onChangeLoading(fieldId);
        } else if (localFieldId == 1) {
            return onChangeImageUrl(fieldId);
        } else if (localFieldId == 2) {
            return onChangeUserNameLength(fieldId);
        } else if (localFieldId == 3) {
            return onChangeUpdating(fieldId);
        } else if (localFieldId == 4) {
            return onChangeUserName(fieldId);
        } else if (localFieldId != 5) {
            return false;
        } else {
            // Index 5 (error) is handled inline and sets bit 32.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.retryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleClick(int sourceId) {
        // Source 1 opens the image picker, 2 validates and saves the name, 3 reloads the profile;
        // any other id, or a click with no fragment set, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    UpdateProfileFragment fragment = this.fragment;
                    if (fragment != null) {
                        // Retry requests the profile again for the fragment's current userId.
                        fragment.getViewModel().getUserProfile(((Number) fragment.userId.getValue()).intValue());
                        return;
                    }
                    return;
                }
                return;
            }
            UpdateProfileFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.prepareUpdate();
                UpdateProfileViewModel viewModel = fragment.getViewModel();
                int intValue = ((Number) fragment.userId.getValue()).intValue();
                String name = viewModel.userName.getValue();
                // A null name is treated as empty and gets the empty-name message.
                if (name == null) {
                    name = "";
                }
                // An empty name and a name over 10 characters each post a different message id and
                // start nothing; for example, an 11-character name posts the second one.
                if (name.length() == 0) {
                    viewModel.messageEvent.setValue(2132018011);
                } else if (name.length() > 10) {
                    viewModel.messageEvent.setValue(2132018010);
                } else {
                    // Setting updating before launch fires bit 8, which hides the update button
                    // and shows progressBar2 on the next pass.
                    viewModel.updating.setValue(Boolean.TRUE);
                    // The save runs in viewModelScope, so clearing the view model cancels it.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateProfileCoroutine(viewModel, intValue));
                }
            }
        } else {
            UpdateProfileFragment fragment = this.fragment;
            if (fragment != null) {
                // The picker is launched with the fragment's current imagePickerInput value.
                fragment.imagePicker.launch((String) fragment.imagePickerInput.getValue());
            }
        }
    }

    @Override
    public final void setFragment(UpdateProfileFragment updateProfileFragment) {
        this.fragment = updateProfileFragment;
        synchronized (this) {
            // 64 is the fragment bit; no binding expression reads the fragment, so this only marks
            // the binding dirty.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setViewModel(UpdateProfileViewModel updateProfileViewModel) {
        this.viewModel = updateProfileViewModel;
        synchronized (this) {
            // 128 is part of all six LiveData masks in executeBindings, so a new model re-reads
            // and re-registers every one of them.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    /**
     * Each onChange handler maps one LiveData to one dirty bit (here imageUrl to 2) and ignores
     * any fieldId other than 0.
     */
    public final boolean onChangeImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 drives the loading view and, through mask 417, the content visibility.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeUpdating(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeUserName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 drives only the length counter text.
     */
    public final boolean onChangeUserNameLength(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those passed to notifyPropertyChanged in setFragment and setViewModel; any
        // other id returns false.
        if (variableId == 23) {
            setFragment((UpdateProfileFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setViewModel((UpdateProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
