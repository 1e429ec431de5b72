package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvera.android.torvera_tv.R;

import app.binding2.ButtonTextBinding;
import app.ui.listener.IndexedClickListener;
import navigation.WebFragmentAction;
import app.ui.ViewBindingsKt;
import util.BindingTexts;
import app.webview2.WebFragment;
import webview.WebFragmentCallback;

/**
 * Binds a web fragment's loading and error state to the progress bar, the web view and two
 * included button bindings. A click on the events button reloads the start URL.
 */
public final class ProductToolbarRetryBinding extends AbstractWebBinding
        implements IndexedClickListener.OnItemClickCallback
{

    public static final S1.g_2.d_2 sIncludes;

    public final IndexedClickListener mCallback3;
    public long mDirtyFlags;

    static {
        // The include names, ids and layouts are parallel arrays, so an entry must sit at the same
        // position in all three. Ids 3 and 4 are the slots the constructor casts.
        sIncludes = new S1.g_2.d_2(5);
        String[] includedLayouts = {"ec_product_toolbar", "view_retry"};
        int[] includedIds = {3, 4};
        int[] resources = {R.layout.ec_product_toolbar, R.layout.view_retry};
        sIncludes.a(0, includedIds, resources, includedLayouts);
    }

    public ProductToolbarRetryBinding(S1.c_2 dataBindingComponent, View root) {

        Object[] objects = S1.g_2.S(dataBindingComponent, root, 5, sIncludes, null);
        super(((ButtonTextBinding) (objects[4])), root,
                ((WebView) (objects[1])), ((ProgressBar) (objects[2])),
                dataBindingComponent, ((CategoryViewModel) (objects[3])));
        // All bits are set here, but Q() below assigns 0x20 in their place rather than adding to
        // it.
        mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mProgress.setTag(null);
        if (this.mErrorView != null) {
            this.mErrorView.x = this;
        }
        if (this.mEvents != null) {
            this.mEvents.x = this;
        }
        this.mWebView.setTag(null);
        Z(root);
        // Id 1 reaches onItemClick, which ignores it, so any click reloads the start URL.
        mCallback3 = new IndexedClickListener(this, 1);
        // 0x20 is in every mask tested in K(), so the first K() recomputes every view.
        Q();
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during the update
     * is kept for the next pass. Bits: 0x2 hasError changed (local field 1), 0x4 isLoading changed
     * (local field 2), 0x10 model set, 0x20 full rebind. 0x40 and 0x80 are added only inside this
     * method; 0x80 means not loading.
     */
    @Override public final void K() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        WebFragment model = mModel;

        long modelFlags = dirtyFlags & 0x36L;
        boolean webViewVisible = false;
        androidx.lifecycle.D_2<Boolean> modelHasError = null;
        Boolean modelHasErrorValue;
        boolean modelHasError1;
        WebFragmentAction modelRetryAction;
        WebFragmentCallback modelRetryCallback;
        boolean modelIsLoading1;
        boolean notLoading;
        if (modelFlags != 0L) {

            if ((dirtyFlags & 0x32L) != 0L) {

                if (model != null) {
                    modelHasError = model.hasError;
                } else {
                    modelHasError = null;
                }
                // hasError is local field 1, and T() turns its changes into bit 0x2.
                a0(1, modelHasError);

                if (modelHasError != null) {
                    modelHasErrorValue = modelHasError.d();
                } else {
                    modelHasErrorValue = null;
                }
                modelHasError1 = S1.g_2.X(modelHasErrorValue);
            } else {
                modelHasError1 = false;
                modelHasError = null;
                modelHasErrorValue = null;
            }
            // With a model, exactly one of the two is non-null: the callback when getStampSets()
            // is 0, the action otherwise. Without a model both are null.
            if ((dirtyFlags & 0x30L) != 0L && model != null) {
                modelRetryAction = model.getViewModel().getStampSets() == 0 ? null
                        : new WebFragmentAction(model, 1);
                modelRetryCallback = model.getViewModel().getStampSets() == 0 ? new WebFragmentCallback(model) : null;
            } else {
                modelRetryAction = null;
                modelRetryCallback = null;
            }

            androidx.lifecycle.D_2<Boolean> modelIsLoading;
            if (model != null) {
                modelIsLoading = model.isLoading;
            } else {
                modelIsLoading = null;
            }
            a0(2, modelIsLoading);

            modelIsLoading1 = S1.g_2.X(modelIsLoading != null ? modelIsLoading.d() : null);
            notLoading = !modelIsLoading1;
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
            modelRetryAction = null;
            modelRetryCallback = null;
            modelHasErrorValue = null;
        }

        // the error state is only needed for the web view while nothing is loading
        boolean notHasError;
        if ((dirtyFlags & 0x80L) != 0L) {

            if (model != null) {
                modelHasError = model.hasError;
            }
            a0(1, modelHasError);

            modelHasError1 = S1.g_2.X(modelHasError != null ? modelHasError.d() : modelHasErrorValue);
            notHasError = !modelHasError1;
        } else {
            notHasError = false;
        }
        long webViewFlags = dirtyFlags & 0x36L;
        // The web view shows only when the fragment is neither loading nor in error. For example,
        // loading false with hasError true hides it. A change to isLoading alone (0x4) is enough
        // to recompute it.
        if (webViewFlags != 0L && notLoading) {
            webViewVisible = notHasError;
        }

        if ((dirtyFlags & 0x34L) != 0L) {

            ViewBindingsKt.setVisibleIfTrue(this.mProgress, modelIsLoading1);
        }
        if ((dirtyFlags & 0x30L) != 0L) {

            this.mErrorView.setRetryAction(modelRetryAction);
            this.mErrorView.setRetryCallback(modelRetryCallback);
        }
        if ((dirtyFlags & 0x20L) != 0L) {

            // The click listener and button text do not depend on the model, so they are bound
            // only on a full rebind (0x20).
            this.mEvents.setOnButtonClick(this.mCallback3);
            BindingTexts.setButtonText(d, 2132017298, this.mEvents);
        }
        if ((dirtyFlags & 0x32L) != 0L) {

            // The events button follows hasError directly, whether or not the fragment is loading.
            this.mEvents.setIsVisible(modelHasError1);
        }
        if (webViewFlags != 0L) {

            ViewBindingsKt.setVisibleIfTrue(this.mWebView, webViewVisible);
        }
        // L() on both includes runs on every pass, whatever bits were set.
        this.mErrorView.L();
        this.mEvents.L();
    }

    /**
     * Reports pending work if this binding or either include has dirty bits. The lock covers only
     * this binding's own bits.
     */
    @Override public final boolean O() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mErrorView.O()) {
            return true;
        }
        if (this.mEvents.O()) {
            return true;
        }
        return false;
    }

    /**
     * Resets this binding to a full rebind and does the same for both includes.
     */
    @Override public final void Q() {

        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        this.mErrorView.Q();
        this.mEvents.Q();
        V();
    }

    /**
     * Maps local field ids to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8. Only fieldId 0
     * counts as a change; any other id returns false and sets no bit.
     */
    @Override public final boolean T(Object object, int localFieldId, int fieldId) {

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

    /**
     * The same owner is handed to both includes after this binding.
     */
    @Override public final void Y(androidx.lifecycle.x_2 owner) {

        super.Y(owner);
        this.mErrorView.Y(owner);
        this.mEvents.Y(owner);
    }

    //region Listener
    @Override public final void onItemClick(int viewModel) {

        // The click does nothing until a model is set.
        WebFragment model = mModel;
        if (model != null) {
            model.loadStartUrl();
        }
    }
    //endregion

    @Override public final void setModel(WebFragment model) {

        // Bit 0x10 reaches the retry, events-visibility, progress and web-view blocks of K()
        // (masks 0x30, 0x32, 0x34 and 0x36).
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        F(23);
        V();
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

}
