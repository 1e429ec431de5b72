/*
 * Shows a web view, a progress bar and an included retry button according to a RetryViewModel's
 * isLoading and hasError LiveData. setViewModel (id 23) stores the model. executeBindings
 * registers both LiveData at local ids 1 and 2, and their changes return through onFieldChange as
 * flags 2 and 4, which trigger another pass. Each pass reads only what its flags require: the
 * progress bar shows while loading, the retry button shows on error, and the web view shows only
 * when neither applies. Clicking retry calls the model's retry().
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ListWriter;
import retry.RetryViewModel;

public final class RetryWebViewBinding extends RetryWebViewBindingBase implements IndexedClickListener.OnItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
    /**
     * Flag 1 comes from local field 0, 2 from isLoading, 4 from hasError, 8 from setViewModel and
     * 16 from invalidateAll. Flags 0x20 and 0x40 are only ever set inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final IndexedClickListener callback0;

    static {
        // The retry layout is included at binding index 3
        String[] layouts = {"view_retry"};
        includes.setIncludes(0, layouts, new int[]{3}, new int[]{2131624297});
        viewIds = new SparseIntArray();
        viewIds.put(2131428430, 4);
    }

    public RetryWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private RetryWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2], (MaterialToolbar) bindings[4], (ButtonTextBinding) bindings[3], (WebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Registering the included binding makes its rebind requests go through this binding,
        // whose pass ends with executeBindingsOn.
        if (this.retryButton != null) {
            setContainedBinding(this.retryButton);
        }
        this.webView.setTag(null);
        setRootTag(root);
        this.callback0 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included retry binding also counts as pending here.
        if (this.retryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 falls in every mask that executeBindings tests (0x1e, 0x1a, 0x1c, 0x10), so a
            // full pass updates every view and sets the click listener.
            this.dirtyFlags = 16;
        }
        this.retryButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRetryButton(fieldId);
            case 1:
                return onChangeViewModelIsLoading(fieldId);
            case 2:
                // Local field 2 is where executeBindings registers hasError. Only field id 0,
                // which covers all properties, marks flag 4.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = 4 | this.dirtyFlags;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onChangeRetryButton(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Flag 1 falls in none of the masks executeBindings tests, so it only
                    // schedules a pass that ends in executeBindingsOn.
                    this.dirtyFlags = 1 | this.dirtyFlags;
                    return true;
                }
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 2 | this.dirtyFlags;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.retryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RetryViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RetryViewModel model = this.viewModel;
        // 0x1e covers flags 2, 4, 8 and 16, so a change in loading, error or model, or a full
        // rebind, recomputes state.
        long dirtyState = dirtyFlags & 0x1eL;
        MutableLiveData<Boolean> isLoading;
        Boolean isLoadingValue;
        boolean isLoadingBoolean;
        boolean hasErrorBoolean;
        boolean noError;
        if (dirtyState != 0L) {
            // 0x1a leaves out flag 4. A change in hasError alone therefore leaves isLoading unread
            // and isLoadingBoolean false.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (model != null) {
                    isLoading = model.isLoading;
                } else {
                    isLoading = null;
                }
                // Registering at local id 1 replaces the earlier registration, or drops it when
                // given null. Only the current model's isLoading then reports back through
                // onFieldChange.
                updateLiveDataRegistration(1, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.getValue();
                } else {
                    isLoadingValue = null;
                }
                isLoadingBoolean = safeUnbox(isLoadingValue);
            } else {
                isLoading = null;
                isLoadingValue = null;
                isLoadingBoolean = false;
            }
            MutableLiveData<Boolean> hasError;
            if (model != null) {
                hasError = model.hasError;
            } else {
                hasError = null;
            }
            updateLiveDataRegistration(2, hasError);
            // safeUnbox turns a null LiveData or null value into false, so a missing error counts
            // as no error.
            hasErrorBoolean = safeUnbox(hasError != null ? hasError.getValue() : null);
            noError = !hasErrorBoolean;
            // This test always passes because it repeats the outer one. It records the outcome as
            // 0x40 for no error and 0x20 for an error.
            if (dirtyState != 0L) {
                if (noError) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            hasErrorBoolean = false;
            noError = false;
            isLoading = null;
            isLoadingValue = null;
            isLoadingBoolean = false;
        }
        // Flag 0x40 is set only when there is no error; then the loading state decides the web view
        boolean notLoading;
        // Example: isLoading turns false with no error, setting flag 2. isLoading reads false and
        // hasError reads false, so 0x40 is added, isLoading is read again and notLoading is true.
        // The progress bar is hidden and the web view shown. The retry button is left alone
        // because 0x1c & 2 = 0.
        if ((0x40L & dirtyFlags) != 0L) {
            if (model != null) {
                isLoading = model.isLoading;
            }
            updateLiveDataRegistration(1, isLoading);
            isLoadingBoolean = safeUnbox(isLoading != null ? isLoading.getValue() : isLoadingValue);
            notLoading = !isLoadingBoolean;
        } else {
            notLoading = false;
        }
        long webViewState = 0x1eL & dirtyFlags;
        // This parses as (webViewState != 0 && noError) ? notLoading : false, so either an error
        // or a loading state hides the web view.
        boolean showWebView = webViewState != 0L && noError ? notLoading : false;
        if ((0x1cL & dirtyFlags) != 0L) {
            this.retryButton.setVisible(Boolean.valueOf(hasErrorBoolean));
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // On a full rebind only, this installs the click callback and stores the included
            // binding as a tag on the root under a fixed key.
            this.retryButton.setClickListener(this.callback0);
            ButtonTextBinding buttonTextBinding = this.retryButton;
            ListWriter.setTag(getRoot(), 2132017298, buttonTextBinding);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindingsKt.setVisibleIfTrue(this.progressBar, Boolean.valueOf(isLoadingBoolean));
        }
        if (webViewState != 0L) {
            ViewBindingsKt.setVisibleIfTrue(this.webView, Boolean.valueOf(showWebView));
        }
        executeBindingsOn(this.retryButton);
    }

    @Override
    public final void onItemClick(int position) {
        // The model is read at click time, so a click before setViewModel does nothing; the
        // position is ignored.
        RetryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    // Variables by their BR ids (the id the setter notifies)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setViewModel((RetryViewModel) variable);
            return true;
        }
        return false;
    }
}
