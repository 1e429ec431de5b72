/*
 * Binds the registration screen to its activity and view model. The view model's loading,
 * purchase-in-progress and product-error LiveData are observed through local field slots 0, 1 and
 * 3, and a change in them sets dirty bit 1, 2 or 8. The setters set bit 16 for the activity and 32
 * for the view model. executeBindings snapshots the bits, reads only the LiveData whose masks are
 * dirty, and adds derived bits (256 not loading, 128 loading, 1024 no error, 512 error). It then
 * updates the content group, the included loading and retry layouts and the purchase overlay. Four
 * listener classes forward the button clicks to the activity.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import app.binding2.TextBinding;
import app.ui.ViewBindingsKt;

public final class LanvaTiaActivityBinding extends AbstractLanvaTiaBinding {

    /**
     * Sized to the 13 binding slots that mapBindings fills.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 leaves every bit set until the constructor's invalidateAll narrows it to 64.
     */
    public long dirtyFlags = -1L;
    public final TextBinding contentPart;
    public final FrameLayout progressContainer;
    /**
     * Listener objects are created on the first bind with a non-null activity, then reused and
     * only retargeted.
     */
    public RegisterClickListener registerListener;
    public RestoreClickListener restoreListener;
    public TermsClickListener termsListener;
    public RetryClickListener retryListener;

    static {
        String[] strArr = {"view_loading", "view_retry"};
        // The view in slot 1 includes the view_loading and view_retry layouts, whose bindings land
        // in slots 8 and 9 (contentPart and panel).
        INCLUDED_LAYOUTS.setIncludes(1, strArr, new int[]{8, 9}, new int[]{2131624286, 2131624297});
        // Views without binding tags are found by id and placed in slots 10 to 12.
        VIEW_IDS.put(2131428482, 10);
        VIEW_IDS.put(2131428457, 11);
        VIEW_IDS.put(2131428151, 12);
    }

    public LanvaTiaActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private LanvaTiaActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 are the three buttons, 6 the content group, 2 the toolbar, 9 the retry
        // include and 10 the WebView.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (Group) bindings[6], (MaterialToolbar) bindings[2], (ButtonTextBinding) bindings[9], (WebView) bindings[10]);
        ProgressBar progressBar = (ProgressBar) bindings[12];
        View view = (View) bindings[11];
        // Binding tags are reset to null once the views are mapped.
        this.registerButton.setTag(null);
        this.restoreButton.setTag(null);
        this.termsButton.setTag(null);
        this.contentGroup.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.contentPart = (TextBinding) bindings[8];
        // Attaches the included loading binding to this one as its container; this is skipped when
        // the slot holds null.
        if (this.contentPart != null) {
            setContainedBinding(this.contentPart);
        }
        // Slot 7 is the overlay driven by the purchase flag under mask 98.
        this.progressContainer = (FrameLayout) bindings[7];
        this.progressContainer.setTag(null);
        this.toolbar.setTag(null);
        androidx.databinding.ViewDataBinding includedPanel = this.panel;
        if (includedPanel != null) {
            setContainedBinding(includedPanel);
        }
        setRootTag(root);
        // Sets bit 64 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter or LiveData change during the
        // bind sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanvaTiaActivity activity = this.activity;
        LanvaTiaViewModel viewModel = this.viewModel;
        TermsClickListener termsClickListener;
        RetryClickListener retryClickListener;
        RestoreClickListener restoreClickListener;
        RegisterClickListener registerClickListener;
        // Mask 80 is bit 16 (activity) or bit 64 (full bind). With a null activity, all four
        // listeners stay null and the buttons are cleared below.
        if ((dirtyFlags & 80) != 0 && activity != null) {
            termsClickListener = this.termsListener;
            if (termsClickListener == null) {
                termsClickListener = new TermsClickListener();
                this.termsListener = termsClickListener;
            }
            termsClickListener.activity = activity;
            retryClickListener = this.retryListener;
            if (retryClickListener == null) {
                retryClickListener = new RetryClickListener();
                this.retryListener = retryClickListener;
            }
            retryClickListener.activity = activity;
            restoreClickListener = this.restoreListener;
            if (restoreClickListener == null) {
                restoreClickListener = new RestoreClickListener();
                this.restoreListener = restoreClickListener;
            }
            restoreClickListener.activity = activity;
            registerClickListener = this.registerListener;
            if (registerClickListener == null) {
                registerClickListener = new RegisterClickListener();
                this.registerListener = registerClickListener;
            }
            registerClickListener.activity = activity;
        } else {
            termsClickListener = null;
            retryClickListener = null;
            restoreClickListener = null;
            registerClickListener = null;
        }
        // Starts true, so the second error read below counts a missing value as no error.
        boolean productErrorResIdIsNull = true;
        boolean isLoading;
        boolean isLoadingInverse;
        Boolean purchaseInProgressGetValue;
        androidx.lifecycle.LiveData<Integer> productErrorResId;
        Integer productErrorResIdGetValue;
        boolean isProductSelected;
        boolean isProductSelectedInverse;
        // 107 is the union of masks 105, 98 and 104, so no LiveData is read when only bit 16 is
        // set.
        if ((dirtyFlags & 107) != 0) {
            // 105 is bits 1, 8, 32 and 64. The loading state is also recomputed on an error
            // change, because the content group depends on both.
            long loadingDirtyFlags = dirtyFlags & 105;
            if (loadingDirtyFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> isLoadingLiveData;
                if (viewModel != null) {
                    isLoadingLiveData = viewModel.isLoading();
                } else {
                    isLoadingLiveData = null;
                }
                // Registers slot 0 on the current LiveData in place of any earlier one, so its
                // later changes reach onFieldChange as localFieldId 0 and set bit 1.
                updateLiveDataRegistration(0, isLoadingLiveData);
                // A null LiveData or a null value unboxes to false, which counts as not loading.
                isLoading = safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
                isLoadingInverse = !isLoading;
                // Bit 256 makes the step below read the error state even when it is not dirty; bit
                // 128 marks the loading case.
                if (loadingDirtyFlags != 0) {
                    if (isLoadingInverse) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                isLoading = false;
                isLoadingInverse = false;
            }
            // 98 is bits 2, 32 and 64.
            if ((dirtyFlags & 98) != 0) {
                androidx.lifecycle.LiveData<Boolean> purchaseInProgress;
                if (viewModel != null) {
                    purchaseInProgress = viewModel.getPurchaseInProgress();
                } else {
                    purchaseInProgress = null;
                }
                // Slot 1 watches the purchase flag, and onFieldChange case 1 sets bit 2 for it.
                updateLiveDataRegistration(1, purchaseInProgress);
                if (purchaseInProgress != null) {
                    purchaseInProgressGetValue = purchaseInProgress.getValue();
                } else {
                    purchaseInProgressGetValue = null;
                }
            } else {
                purchaseInProgressGetValue = null;
            }
            // 104 is bits 8, 32 and 64.
            long errorDirtyFlags = dirtyFlags & 104;
            if (errorDirtyFlags != 0) {
                if (viewModel != null) {
                    productErrorResId = viewModel.getProductErrorResId();
                } else {
                    productErrorResId = null;
                }
                // Slot 3 watches the error resource id, and its changes set bit 8.
                updateLiveDataRegistration(3, productErrorResId);
                if (productErrorResId != null) {
                    productErrorResIdGetValue = productErrorResId.getValue();
                } else {
                    productErrorResIdGetValue = null;
                }
                // A non-null resource id means an error is shown. Bit 512 then makes the label
                // resolve the string, and bit 1024 marks no error.
                isProductSelected = productErrorResIdGetValue != null;
                isProductSelectedInverse = productErrorResIdGetValue == null;
                if (errorDirtyFlags != 0) {
                    if (isProductSelectedInverse) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                productErrorResId = null;
                productErrorResIdGetValue = null;
                isProductSelected = false;
                isProductSelectedInverse = false;
            }
        } else {
            purchaseInProgressGetValue = null;
            productErrorResId = null;
            isLoading = false;
            isLoadingInverse = false;
            productErrorResIdGetValue = null;
            isProductSelected = false;
            isProductSelectedInverse = false;
        }
        // When not loading, the content group needs the error value even if only bit 1 changed.
        // For example, dirty bits of 1 with loading false skip the 104 block but reach this step
        // and read the error LiveData.
        if ((dirtyFlags & 256) != 0) {
            if (viewModel != null) {
                productErrorResId = viewModel.getProductErrorResId();
            }
            updateLiveDataRegistration(3, productErrorResId);
            if (productErrorResId != null) {
                productErrorResIdGetValue = productErrorResId.getValue();
            }
            if (productErrorResIdGetValue != null) {
                productErrorResIdIsNull = false;
            }
            // The 512 and 1024 label bits are only added when the error itself is part of this
            // pass.
            if ((dirtyFlags & 104) != 0) {
                if (productErrorResIdIsNull) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            isProductSelectedInverse = productErrorResIdIsNull;
        }
        long loadingDirtyFlags = dirtyFlags & 105;
        // Reads as (mask dirty and not loading) ? no error : false. Loading false with no error
        // gives true; loading false with error id 5, or loading true, gives false.
        boolean isShowRegister = loadingDirtyFlags != 0 && isLoadingInverse ? isProductSelectedInverse : false;
        String errorLabelValue;
        // Bit 512 means a resource id is present, so it is unboxed and resolved through the root
        // view's context.
        if ((dirtyFlags & 512) != 0) {
            int errorResId = safeUnbox(productErrorResIdGetValue);
            errorLabelValue = getRoot().getContext().getString(errorResId);
        } else {
            errorLabelValue = null;
        }
        long errorDirtyFlags = dirtyFlags & 104;
        // With no error the label becomes an empty string. When the error is not dirty the label
        // stays null and is not applied.
        if (errorDirtyFlags != 0) {
            if (isProductSelectedInverse) {
                errorLabelValue = "";
            }
        } else {
            errorLabelValue = null;
        }
        // Listeners are applied whenever the activity or everything changed, including null ones
        // that clear earlier listeners.
        if ((dirtyFlags & 80) != 0) {
            this.registerButton.setOnClickListener(registerClickListener);
            this.restoreButton.setOnClickListener(restoreClickListener);
            this.termsButton.setOnClickListener(termsClickListener);
            this.panel.setClickListener(retryClickListener);
        }
        // contentGroup is shown only when not loading and with no error.
        if (loadingDirtyFlags != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.contentGroup, isShowRegister);
        }
        // Bit 64 is set only by invalidateAll, so the fixed string and the toolbar layout
        // animation are applied once per full bind.
        if ((dirtyFlags & 64) != 0) {
            this.contentPart.setText(getRoot().getResources().getString(2132017289));
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
        }
        // 97 is bits 1, 32 and 64, so the loading include is shown while loading is true.
        if ((dirtyFlags & 97) != 0) {
            this.contentPart.setVisible(isLoading);
        }
        // The overlay follows the raw Boolean from the LiveData, which can be null.
        if ((dirtyFlags & 98) != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.progressContainer, purchaseInProgressGetValue);
        }
        // The retry panel shows the error text and is visible only when an error id exists.
        if (errorDirtyFlags != 0) {
            this.panel.setText(errorLabelValue);
            this.panel.setVisible(isProductSelected);
        }
        // The included bindings are flushed in this same pass, so the values just set on them
        // reach their views now.
        executeBindingsOn(this.contentPart);
        executeBindingsOn(this.panel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either include still has dirty bits. The lock
        // covers only this binding's own field.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentPart.hasPendingBindings()) {
            return true;
        }
        if (this.panel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask, so the next bind refreshes all views; the includes are
            // invalidated as well.
            this.dirtyFlags = 64L;
        }
        this.contentPart.invalidateAll();
        this.panel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object referrer, int fieldId) {
        // Maps observed slots to dirty bits: 0 to 1, 1 to 2, 2 to 4, 3 to 8. Only fieldId 0, a
        // change of the whole value, counts; anything else returns false.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged(fieldId);
            case 1:
                return onErrorChanged(fieldId);
            case 2:
                return onCountChanged(fieldId);
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner, so their LiveData bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentPart.setLifecycleOwner(lifecycleOwner);
        this.panel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 is the activity and 71 the view model, the same ids the setters notify; other ids
        // return false.
        if (23 == variableId) {
            setActivity((LanvaTiaActivity) variable);
        } else if (71 == variableId) {
            setViewModel((LanvaTiaViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setActivity(LanvaTiaActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 16 falls only in mask 80, so setting the activity rebinds just the listeners.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setViewModel(LanvaTiaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 falls in masks 105, 98 and 104, so a new view model re-registers all three
            // LiveData slots.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    public final boolean onErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Each listener class forwards the click, with its view, to one activity method. Its activity
     * is set before the listener is attached.
     */
    public static final class TermsClickListener implements View.OnClickListener {
        public LanvaTiaActivity activity;

        @Override
        public final void onClick(View arg0) {
            this.activity.clickTerms(arg0);
        }
    }

    public static final class RetryClickListener implements View.OnClickListener {
        public LanvaTiaActivity activity;

        @Override
        public final void onClick(View arg0) {
            this.activity.clickRetry(arg0);
        }
    }

    public static final class RestoreClickListener implements View.OnClickListener {
        public LanvaTiaActivity activity;

        @Override
        public final void onClick(View arg0) {
            this.activity.clickRestore(arg0);
        }
    }

    public static final class RegisterClickListener implements View.OnClickListener {
        public LanvaTiaActivity activity;

        @Override
        public final void onClick(View arg0) {
            this.activity.clickRegister(arg0);
        }
    }
}
