/*
 * Binds a WebFragment's loading and error LiveData to a screen made of a web view, a progress bar
 * and two included layouts. executeBindings shows the progress bar while loading, shows mEvents
 * while there is an error, and shows the web view only when neither is true. The click listener
 * built in the constructor calls loadStartUrl on the model as a retry. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to both included bindings, and
 * executeBindings runs their bindings after its own updates.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvera.android.torvera_tv.R;

import app.binding2.ButtonTextBinding;
import app.ui.listener.IndexedClickListener;
import app.ui.ViewBindingsKt;
import app.binding.ListWriter;
import bindings.EcProductToolbarBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.webview2.WebFragment;

public final class ProductToolbarRetryBinding extends AbstractWebBinding
        implements IndexedClickListener.OnItemClickCallback
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Retry listener created with id 1. onItemClick ignores the id, so every click reloads the
     * start URL.
     */
    public final IndexedClickListener mCallback3;
    /**
     * Dirty bits: 0x2 means hasError changed (local id 1), 0x4 means isLoading changed (local id
     * 2), 0x10 a new model and 0x20 a full invalidation. Local ids 0 and 3 set 0x1 and 0x8. The
     * 0x40 and 0x80 bits are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Under the root (index 0), ec_product_toolbar fills slot 3 and view_retry fills slot 4 of
        // the five mapped objects.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includedLayouts = {"ec_product_toolbar", "view_retry"};
        int[] includedIds = {3, 4};
        int[] resources = {R.layout.ec_product_toolbar, R.layout.view_retry};
        sIncludes.setIncludes(0, includedLayouts, includedIds, resources);
    }

    public ProductToolbarRetryBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, null));
    }

    private ProductToolbarRetryBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // Slot 4 (the view_retry binding) is passed first and slot 3 (the toolbar binding) last,
        // with slot 1 the web view and slot 2 the progress bar.
        super(((ButtonTextBinding) (objects[4])), root,
                ((WebView) (objects[1])), ((ProgressBar) (objects[2])),
                dataBindingComponent, ((EcProductToolbarBinding) (objects[3])));
        mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mProgress.setTag(null);
        // Registering the included bindings as contained makes their rebinds run as part of this
        // binding's pass rather than on their own.
        if (this.mErrorView != null) {
            setContainedBinding(this.mErrorView);
        }
        if (this.mEvents != null) {
            setContainedBinding(this.mEvents);
        }
        this.mWebView.setTag(null);
        setRootTag(root);
        mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        WebFragment model = mModel;

        long modelFlags = dirtyFlags & 0x36L;
        boolean webViewVisible = false;
        androidx.lifecycle.MutableLiveData<Boolean> modelHasError = null;
        Boolean modelHasErrorValue;
        boolean modelHasError1;
        boolean modelIsLoading1;
        boolean notLoading;
        if (modelFlags != 0L) {

            // hasError is read only when it, the model or everything changed (mask 0x32).
            // Otherwise its values stay false or null here.
            if ((dirtyFlags & 0x32L) != 0L) {

                if (model != null) {
                    modelHasError = model.hasError;
                } else {
                    modelHasError = null;
                }
                // Registering under local id 1 routes later hasError updates to onFieldChange case
                // 1, which sets bit 0x2. Passing null drops any earlier observer for that id.
                updateLiveDataRegistration(1, modelHasError);

                if (modelHasError != null) {
                    modelHasErrorValue = modelHasError.getValue();
                } else {
                    modelHasErrorValue = null;
                }
                modelHasError1 = safeUnbox(modelHasErrorValue);
            } else {
                modelHasError1 = false;
                modelHasError = null;
                modelHasErrorValue = null;
            }

            androidx.lifecycle.MutableLiveData<Boolean> modelIsLoading;
            if (model != null) {
                modelIsLoading = model.isLoading;
            } else {
                modelIsLoading = null;
            }
            // isLoading is registered under id 2, whose onFieldChange case sets bit 0x4.
            updateLiveDataRegistration(2, modelIsLoading);

            // safeUnbox turns a null value into false, so a missing or unset isLoading counts as
            // not loading.
            modelIsLoading1 = safeUnbox(modelIsLoading != null ? modelIsLoading.getValue() : null);
            notLoading = !modelIsLoading1;
            // 0x80 records "not loading", and that bit decides below whether hasError is needed
            // for the web view; 0x40 marks the loading case.
            if (modelFlags != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            modelIsLoading1 = false;
            notLoading = false;
            modelHasError1 = false;
            modelHasErrorValue = null;
        }

        // the error state is only needed for the web view while nothing is loading
        boolean notHasError;
        if ((dirtyFlags & 0x80L) != 0L) {

            if (model != null) {
                // If hasError was already registered above, registering the same LiveData again
                // under id 1 keeps the existing observer.
                modelHasError = model.hasError;
            }
            updateLiveDataRegistration(1, modelHasError);

            // When the LiveData is null, the value read earlier is used, and a null value unboxes
            // to false.
            modelHasError1 = safeUnbox(modelHasError != null ? modelHasError.getValue() : modelHasErrorValue);
            notHasError = !modelHasError1;
        } else {
            notHasError = false;
        }
        long webViewFlags = dirtyFlags & 0x36L;
        // Example: isLoading false and hasError false give notLoading and notHasError both true,
        // so the web view shows. If either is true, webViewVisible stays false and the web view is
        // hidden.
        if (webViewFlags != 0L && notLoading) {
            webViewVisible = notHasError;
        }

        // Mask 0x34 covers isLoading changes, a new model and full invalidation.
        if ((dirtyFlags & 0x34L) != 0L) {

            ViewBindingsKt.setVisibleIfTrue(this.mProgress, modelIsLoading1);
        }
        // The listener and tag don't depend on the model, so they are set only on full
        // invalidation (0x20).
        if ((dirtyFlags & 0x20L) != 0L) {

            this.mEvents.setClickListener(this.mCallback3);
            ListWriter.setTag(getRoot(), 2132017298, this.mEvents);
        }
        if ((dirtyFlags & 0x32L) != 0L) {

            // mEvents is shown exactly when hasError is true.
            this.mEvents.setVisible(modelHasError1);
        }
        if (webViewFlags != 0L) {

            ViewBindingsKt.setVisibleIfTrue(this.mWebView, webViewVisible);
        }
        // The children run their own pending bindings after this pass, and that includes the
        // listener and visibility just set on mEvents.
        executeBindingsOn(this.mErrorView);
        executeBindingsOn(this.mEvents);
    }

    @Override public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either included binding counts as pending here too.
        if (this.mErrorView.hasPendingBindings()) {
            return true;
        }
        if (this.mEvents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override public final void invalidateAll() {

        synchronized (this) {
            // Assignment leaves only 0x20, and every mask in executeBindings includes that bit, so
            // a full pass follows.
            mDirtyFlags = 0x20L;
        }
        this.mErrorView.invalidateAll();
        this.mEvents.invalidateAll();
        requestRebind();
    }

    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local ids map to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. For LiveData,
        // fieldId 0 means the whole value changed. Returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelBackgroundFlag(fieldId);
            }
            case 1: {
                return onChangeViewModelLoading(fieldId);
            }
            case 2: {
                return onChangeViewModelError(fieldId);
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {

        super.setLifecycleOwner(owner);
        // The included bindings need the same lifecycle owner to observe their own LiveData.
        this.mErrorView.setLifecycleOwner(owner);
        this.mEvents.setLifecycleOwner(owner);
    }

    //region Listener
    @Override public final void onItemClick(int viewModel) {

        // The model is read once into a local. A null model makes the click do nothing.
        WebFragment model = mModel;
        if (model != null) {
            model.loadStartUrl();
        }
    }
    //endregion

    @Override public final void setModel(WebFragment model) {

        // Bit 0x10 is in masks 0x36, 0x32 and 0x34, so a new model recomputes loading, error and
        // web view visibility and re-registers both LiveData.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    //region Observers
    public final boolean onChangeViewModelLoading(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelError(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBackgroundFlag(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion

    @Override public boolean setVariable(int variableId, Object variable) {
        // 23 is the model's variable id. Any other id returns false.
        if (variableId == 23) {
            setModel((WebFragment) variable);
            return true;
        }
        return false;
    }
}
