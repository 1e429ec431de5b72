/*
 * Binds a web page screen to a DropUserWebPageFragment. Its isLoading LiveData shows the progress
 * bar, its hasError LiveData shows the retry layout, and the web view is shown only when neither
 * is true. Setter, invalidation and LiveData changes OR bits into dirtyFlags; executeBindings
 * swaps them out, re-reads the values and updates the views whose masks match. It also adds two
 * internal bits to choose the web view's branch. A retry click calls loadPage on the fragment.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.ViewBindingsKt;
import app.binding2.ButtonTextBinding;
import app.ui.listener.IndexedClickListener;
import app.dropuser.DropUserWebPageFragment;

import com.google.android.material.appbar.MaterialToolbar;

public final class WebViewBinding extends WebViewBindingBase implements IndexedClickListener.OnItemClickCallback {

    // The retry view is included from the view_retry layout
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public final IndexedClickListener callback;
    // Bit set of pending binding changes
    public long dirtyFlags = -1;

    /**
     * Bits: 1 retry layout, 2 hasError changed, 4 isLoading changed, 8 new view model, 16 full
     * invalidation. Bits 32 and 64 are only added inside this method.
     */
    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DropUserWebPageFragment viewModel = this.viewModel;
        // 30 is 2+4+8+16; with none of these set, nothing is read and every flag stays false.
        long changed = dirty & 30;
        MutableLiveData<Boolean> hasError;
        Boolean hasErrorValue;
        boolean showRetry;
        boolean loading;
        boolean notLoading;
        if (changed != 0) {
            // 26 is 2+8+16: hasError is re-read for its own change, a new view model or a full
            // refresh, but not for a loading change alone.
            if ((dirty & 26) != 0) {
                if (viewModel != null) {
                    hasError = viewModel.getHasError();
                } else {
                    hasError = null;
                }
                // Registering under local field 1 makes a hasError change come back as bit 2; null
                // removes the old registration.
                updateLiveDataRegistration(1, hasError);
                if (hasError != null) {
                    hasErrorValue = hasError.getValue();
                } else {
                    hasErrorValue = null;
                }
                showRetry = safeUnbox(hasErrorValue);
            } else {
                hasError = null;
                hasErrorValue = null;
                showRetry = false;
            }
            // isLoading is read on any bit in 30, because the web view's visibility depends on it
            // as well as the progress bar's.
            MutableLiveData<Boolean> isLoading;
            if (viewModel != null) {
                isLoading = viewModel.isLoading();
            } else {
                isLoading = null;
            }
            updateLiveDataRegistration(2, isLoading);
            loading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            notLoading = !loading;
            // Bit 64 triggers the error check below. Bit 32 marks the loading branch, which no
            // later mask reads, so the web view stays hidden while loading.
            if (changed != 0) {
                // When not loading, the web view visibility also depends on the error state
                if (notLoading) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
        } else {
            loading = false;
            notLoading = false;
            hasError = null;
            hasErrorValue = null;
            showRetry = false;
        }
        boolean noError;
        if ((dirty & 64) != 0) {
            if (viewModel != null) {
                hasError = viewModel.getHasError();
            }
            updateLiveDataRegistration(1, hasError);
            // With a null LiveData this falls back to hasErrorValue, which is then null too;
            // safeUnbox makes it false, so a missing error state counts as no error.
            showRetry = safeUnbox(hasError != null ? hasError.getValue() : hasErrorValue);
            noError = !showRetry;
        } else {
            noError = false;
        }
        long webViewChanged = dirty & 30;
        // Example: isLoading false and hasError true give notLoading true and noError false, so
        // the web view is hidden and the retry layout shown. With isLoading true it is hidden
        // whatever the error.
        boolean showWebView = webViewChanged != 0 && notLoading ? noError : false;
        // 28 is 4+8+16: the progress bar follows a loading change, a new view model or a full
        // refresh.
        if ((dirty & 28) != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.progressBar, loading);
        }
        // Bit 16 comes only from invalidateAll, so the toolbar animation, the retry click listener
        // and the root tag are set once per full refresh.
        if ((dirty & 16) != 0) {
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
            this.retryLayout.setClickListener(this.callback);
            ButtonTextBinding retryLayout = this.retryLayout;
            ListWriter.setTag(getRoot(), 2132017298, retryLayout);
        }
        if ((dirty & 26) != 0) {
            this.retryLayout.setVisible(showRetry);
        }
        if (webViewChanged != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.webView, showWebView);
        }
        executeBindingsOn(this.retryLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.retryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.retryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to the retry layout, 1 is the hasError registration (bit 2) and 2 the
        // isLoading one (bit 4). Only fieldId 0 marks a change.
        if (localFieldId == 0) {
            return onChangeRetryLayout(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelLoading(fieldId);
        }
        if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.retryLayout.setLifecycleOwner(lifecycleOwner);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, null));
    }

    /**
     * bindings has five slots: 0 the root ConstraintLayout, 1 the toolbar, 2 the WebView, 3 the
     * progress bar and 4 the included retry binding.
     */
    private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ProgressBar) bindings[3], (MaterialToolbar) bindings[1], (ButtonTextBinding) bindings[4], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        ViewDataBinding retryBinding = this.retryLayout;
        if (retryBinding != null) {
            setContainedBinding(retryBinding);
        }
        this.webView.setTag(null);
        setRootTag(view);
        this.callback = new IndexedClickListener(this, 1);
        // Replaces the -1 from the field initializer with 16, so the first pass reads every value.
        invalidateAll();
    }

    static {
        includedLayouts.setIncludes(0, new String[]{"view_retry"}, new int[]{4}, new int[]{2131624297});
    }

    @Override
    public final void onItemClick(int id) {
        DropUserWebPageFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadPage();
        }
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRetryLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DropUserWebPageFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 30, 26 and 28, so a new view model re-reads and re-registers
            // both LiveData.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setViewModel((DropUserWebPageFragment) variable);
            return true;
        }
        return false;
    }
}
