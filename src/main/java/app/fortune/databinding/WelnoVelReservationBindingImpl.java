/*
 * Implements the generated binding by collecting dirty bits in dirtyFlags and applying them in
 * executeBindings. Bit 1 comes from the included retry binding (local field 0), bit 2 from the
 * loading LiveData (field 1), bit 4 from the webViewVisible LiveData (field 2), bit 8 from
 * setActivity and bit 16 from invalidateAll. Setters and change callbacks only set bits.
 */
package app.fortune.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListWriter;
import app.callback.ClickCallback;
import app.binding2.ButtonTextBinding;
import app.ui.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity;
import com.google.android.material.appbar.MaterialToolbar;

public final class WelnoVelReservationBindingImpl extends WelnoVelReservationBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;
    public final ClickCallback mCallback;

    static {
        // Five binding slots: the include of view_retry inside slot 0, the root, fills slot 2, and
        // the two view ids below fill slots 3 and 4. The constructor reads the progress bar from
        // slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_retry"}, new int[]{2}, new int[]{2131624297});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428430, 3);
        sparseIntArray.put(2131428482, 4);
    }

    public WelnoVelReservationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WelnoVelReservationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ProgressBar) bindings[1], (MaterialToolbar) bindings[3], (ButtonTextBinding) bindings[2], (WebView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        ButtonTextBinding buttonTextBinding = this.viewRetryBinding;
        setContainedBinding(buttonTextBinding);
        setRootTag(view);
        this.mCallback = new ClickCallback(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 is part of every mask checked in executeBindings
            // and so covers any smaller bits.
            this.dirtyFlags = 16;
        }
        this.viewRetryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding has no dirty
        // bits.
        return this.viewRetryBinding.hasPendingBindings();
    }

    public final boolean onChangeActivityVisible(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Routes by local field id: 0 is the included retry binding, 1 the loading LiveData and 2 the
     * webViewVisible LiveData. Only fieldId 0 marks a change, and unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData = (LiveData) obj;
            return onChangeActivityVisible(fieldId);
        }
        ButtonTextBinding buttonTextBinding = (ButtonTextBinding) obj;
        return onChangeViewModelLoading(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData on the same
        // lifecycle.
        this.viewRetryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setActivity(WelnoVelReservationActivity welnoVelReservationActivity) {
        this.activity = welnoVelReservationActivity;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Bit 8 makes the next executeBindings reread both LiveData values from the new activity.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the same lock keeps bits set during this pass for the
            // next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WelnoVelReservationActivity welnoVelReservationActivity = this.activity;
        boolean webViewVisible = false;
        boolean loading;
        // The masks are 30 = 2|4|8|16, 26 = 2|8|16 (loading inputs) and 28 = 4|8|16
        // (webViewVisible inputs). A loading change alone gives flags 2: loading is reread and the
        // retry view updated, while 28 & 2 is 0, so the progress bar is left alone. Bit 1 is in
        // none of the masks.
        if ((30 & flags) != 0) {
            if ((26 & flags) != 0) {
                LiveData<Boolean> loadingData;
                if (welnoVelReservationActivity != null) {
                    loadingData = welnoVelReservationActivity.getLoading();
                } else {
                    loadingData = null;
                }
                // A null activity registers null, dropping any earlier observer; safeUnbox turns a
                // null value into false.
                updateLiveDataRegistration(1, loadingData);
                loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((28 & flags) != 0) {
                LiveData<Boolean> webViewVisibleData;
                if (welnoVelReservationActivity != null) {
                    webViewVisibleData = welnoVelReservationActivity.getWebViewVisible();
                } else {
                    webViewVisibleData = null;
                }
                updateLiveDataRegistration(2, webViewVisibleData);
                webViewVisible = safeUnbox(webViewVisibleData != null ? webViewVisibleData.getValue() : null);
            }
        } else {
            loading = false;
        }
        if ((flags & 28) != 0) {
            // The progress bar's visibility follows webViewVisible, while the retry view below
            // follows loading.
            ViewBindingsKt.setVisibleIfTrue(this.progressBar, webViewVisible);
        }
        if ((flags & 16) != 0) {
            // The click listener and root tag depend on no data, so they are set only on a full
            // invalidate.
            this.viewRetryBinding.setClickListener(this.mCallback);
            ListWriter.setTag(getRoot(), 2132017298, this.viewRetryBinding);
        }
        if ((flags & 26) != 0) {
            this.viewRetryBinding.setVisible(loading);
        }
        executeBindingsOn(this.viewRetryBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the activity can be set only through setActivity.
        return false;
    }
}
