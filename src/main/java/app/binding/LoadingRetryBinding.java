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

/**
 * Binds the profile edit screen. The two included layouts show the loading and retry states, and
 * the scroll content shows only when neither applies. Dirty bits: 1 loading, 2 imageUrl, 4
 * userNameLength, 8 updating, 16 userName, 32 error, 64 fragment, 128 viewModel, 256 full rebind.
 * Bits 512 and 1024 are set only inside K for the current pass.
 */
public final class LoadingRetryBinding extends ProfileEditBinding implements ClickListener.ClickHandler {
    public static final S1.g_2.d_2 INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final ClickListener retryClickListener;
    public final ClickListener updateClickListener;
    public final ClickListener imageClickListener;
    public final TextBinding loadingView;
    public final ButtonTextBinding retryView;
    public final ProgressBar progressBar2;
    // Pushes the edited text back into the view model.
    public final S1.e_2 queryChangedListener = new S1.e_2() {
        @Override
        public final void a() {
            // Nothing is written when the view model or its userName data is null, so text typed
            // before setViewModel is not stored.
            String text = inputField.getText().toString();
            UpdateProfileViewModel updateProfileViewModel = viewModel;
            if (updateProfileViewModel != null) {
                androidx.lifecycle.D_2<String> userNameData = updateProfileViewModel.userName;
                if (userNameData != null) {
                    userNameData.j(text);
                }
            }
        }
    };

    static {
        // The layout names pair with slots 8 and 9 of the 12 binding slots. The constructor casts
        // those slots to TextBinding and ButtonTextBinding, so the order here must match.
        String[] layoutNames = {"view_loading", "view_retry"};
        S1.g_2.d_2 includedLayouts = new S1.g_2.d_2(12);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.a(0, new int[]{8, 9}, new int[]{2131624286, 2131624297}, layoutNames);
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        // These ids land in slots 10 and 11, and slot 10 is cast to ProgressBar for the
        // superclass.
        viewsWithIds.put(2131427881, 10);
        viewsWithIds.put(2131428375, 11);
    }

    public LoadingRetryBinding(S1.c_2 dataBindingComponent, View view) {
        this(dataBindingComponent, view, S1.g_2.S(dataBindingComponent, view, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private LoadingRetryBinding(S1.c_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[6], (EditText) bindings[4], (ImageView) bindings[3], (ProgressBar) bindings[10], (ScrollView) bindings[2], (TextView) bindings[5], (MaterialToolbar) bindings[1]);
        // Every bit stays set until Q replaces the flags with the full-rebind bit 256.
        this.dirtyFlags = -1;
        this.updateButton.setTag(null);
        this.inputField.setTag(null);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextBinding textBinding = (TextBinding) bindings[8];
        this.loadingView = textBinding;
        if (textBinding != null) {
            textBinding.x = this;
        }
        ButtonTextBinding buttonTextBinding = (ButtonTextBinding) bindings[9];
        this.retryView = buttonTextBinding;
        if (buttonTextBinding != null) {
            buttonTextBinding.x = this;
        }
        ProgressBar progressBar = (ProgressBar) bindings[7];
        this.progressBar2 = progressBar;
        progressBar.setTag(null);
        this.contentScroll.setTag(null);
        this.lengthCounter.setTag(null);
        this.toolbar.setTag(null);
        Z(view);
        // These ids must match the branches in handleClick: 1 image, 2 update, 3 retry.
        this.updateClickListener = new ClickListener(this, 2);
        this.retryClickListener = new ClickListener(this, 3);
        this.imageClickListener = new ClickListener(this, 1);
        Q();
    }

    @Override
    public final void K() {
        long dirty;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpdateProfileViewModel model = this.viewModel;
        Boolean errorValue = null;
        androidx.lifecycle.D_2<Boolean> errorData = null;
        boolean loading;
        boolean notLoading;
        boolean updating;
        boolean notUpdating;
        boolean error;
        String userName;
        String lengthText;
        String imageUrl;
        // 447 is every model bit plus 128 and 256. The fragment bit 64 is left out because the
        // fragment is read only in handleClick.
        if ((dirty & 447) != 0) {
            // 417 = 256 + 128 + 32 + 1, so a change to error alone also re-evaluates loading,
            // because content visibility depends on both.
            long loadingDirty = dirty & 417;
            if (loadingDirty != 0) {
                androidx.lifecycle.D_2<Boolean> loadingData;
                if (model != null) {
                    loadingData = model.loading;
                } else {
                    loadingData = null;
                }
                // The first argument to a0 is the local field id that T dispatches on. Ids 0 to 5
                // must stay aligned with the onChange handlers.
                a0(0, loadingData);
                loading = S1.g_2.X(loadingData != null ? loadingData.d() : null);
                notLoading = !loading;
                if (loadingDirty != 0) {
                    if (notLoading) {
                        // Bit 1024 marks the not-loading case, so error is consulted for content
                        // visibility only when loading is false.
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
                androidx.lifecycle.D_2<String> imageUrlData;
                if (model != null) {
                    imageUrlData = model.imageUrl;
                } else {
                    imageUrlData = null;
                }
                a0(1, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.d();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirty & 388) != 0) {
                androidx.lifecycle.C_2 lengthData;
                if (model != null) {
                    lengthData = model.userNameLength;
                } else {
                    lengthData = null;
                }
                a0(2, lengthData);
                int length = S1.g_2.W(lengthData != null ? (Integer) lengthData.d() : null);
                lengthText = this.lengthCounter.getResources().getString(2132018019, Integer.valueOf(length));
            } else {
                lengthText = null;
            }
            if ((dirty & 392) != 0) {
                androidx.lifecycle.D_2<Boolean> updatingData;
                if (model != null) {
                    updatingData = model.updating;
                } else {
                    updatingData = null;
                }
                a0(3, updatingData);
                updating = S1.g_2.X(updatingData != null ? updatingData.d() : null);
                notUpdating = !updating;
            } else {
                updating = false;
                notUpdating = false;
            }
            if ((dirty & 400) != 0) {
                androidx.lifecycle.D_2<String> userNameData;
                if (model != null) {
                    userNameData = model.userName;
                } else {
                    userNameData = null;
                }
                a0(4, userNameData);
                if (userNameData != null) {
                    userName = userNameData.d();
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
                a0(5, errorData);
                if (errorData != null) {
                    errorValue = errorData.d();
                }
                error = S1.g_2.X(errorValue);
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
        // The error data is looked up again because errorData is set only when bit 32, 128 or 256
        // was dirty. The earlier errorValue serves as the fallback.
        if ((dirty & 1024) != 0) {
            if (model != null) {
                errorData = model.error;
            }
            a0(5, errorData);
            error = S1.g_2.X(errorData != null ? errorData.d() : errorValue);
            showContent = !error;
        } else {
            showContent = false;
        }
        long contentDirty = dirty & 417;
        // Content is forced hidden while loading. For example, loading true with error false still
        // gives showContent false.
        if (contentDirty == 0 || !notLoading) {
            showContent = false;
        }
        // Bit 256 is set only by Q. Listeners, fixed texts and toolbar setup are therefore applied
        // once per full rebind, not on every data change.
        if ((dirty & 256) != 0) {
            ViewBindingsKt.setClickListener(this.updateButton, this.updateClickListener);
            T1.c_2.b(this.inputField, this.queryChangedListener);
            ViewBindingsKt.setClickListener(this.profileImage, this.imageClickListener);
            this.loadingView.setText(this.d.getResources().getString(2132017289));
            this.retryView.setClickListener(this.retryClickListener);
            ButtonTextBinding buttonTextBinding = this.retryView;
            C7.s_2.c(this.d, 2132017298, buttonTextBinding);
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
        }
        if ((dirty & 392) != 0) {
            // Updating hides the button and shows the progress bar. Both are driven by the same
            // bit 8 so they never disagree.
            ViewBindingsKt.setVisibleOrInvisible(this.updateButton, notUpdating);
            ViewBindingsKt.setVisibleIfTrue(this.progressBar2, updating);
        }
        if ((dirty & 400) != 0) {
            T1.c_2.a(this.inputField, userName);
        }
        if ((dirty & 386) != 0) {
            ImageView imageView = this.profileImage;
            ViewBindingsKt.loadImageWithProgress(imageView, imageUrl, Aa.t_2.o(imageView.getContext(), 2131231244), this.progressBar);
        }
        if ((dirty & 385) != 0) {
            this.loadingView.setVisible(loading);
        }
        if ((dirty & 416) != 0) {
            this.retryView.setVisible(error);
        }
        if (contentDirty != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.contentScroll, showContent);
        }
        if ((dirty & 388) != 0) {
            T1.c_2.a(this.lengthCounter, lengthText);
        }
        // The included bindings are executed after this binding has set their text, visibility and
        // listeners.
        this.loadingView.L();
        this.retryView.L();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in either included binding also count, so their dirty state is checked
        // too.
        if (this.loadingView.O()) {
            return true;
        }
        return this.retryView.O();
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        // The included bindings are invalidated as well, so a full rebind reaches their views.
        this.loadingView.Q();
        this.retryView.Q();
        V();
    }

    @Override
    public final boolean T(Object obj, int localFieldId, int fieldId) {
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
            // Only field id 0 marks the view dirty; any other id is ignored and reported as
            // unhandled.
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
    public final void Y(androidx.lifecycle.x_2 lifecycleOwner) {
        super.Y(lifecycleOwner);
        this.loadingView.Y(lifecycleOwner);
        this.retryView.Y(lifecycleOwner);
    }

    @Override
    public final void handleClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    UpdateProfileFragment fragment = this.fragment;
                    if (fragment != null) {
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
                // A null name is treated as empty, so it gets the empty-name message instead of
                // failing.
                String name = viewModel.userName.d();
                if (name == null) {
                    name = "";
                }
                if (name.length() == 0) {
                    viewModel.messageEvent.j(2132018011);
                } else if (name.length() > 10) {
                    viewModel.messageEvent.j(2132018010);
                } else {
                    // Updating is set to true before the coroutine starts, so the button hides and
                    // the progress bar shows while the request runs.
                    viewModel.updating.j(Boolean.TRUE);
                    C0.G_2.j(C0.G_2.h(viewModel), null, null, new UpdateProfileCoroutine(viewModel, intValue, null), 3);
                }
            }
        } else {
            UpdateProfileFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.imagePicker.a((String) fragment.imagePickerInput.getValue());
            }
        }
    }

    @Override
    public final void setFragment(UpdateProfileFragment updateProfileFragment) {
        this.fragment = updateProfileFragment;
        synchronized (this) {
            // Bit 64 appears in no mask in K, so this triggers no view updates; clicks read the
            // new fragment directly.
            this.dirtyFlags |= 64;
        }
        F(23);
        V();
    }

    @Override
    public final void setViewModel(UpdateProfileViewModel updateProfileViewModel) {
        this.viewModel = updateProfileViewModel;
        synchronized (this) {
            // Bit 128 is in every model mask, so replacing the view model recomputes and
            // re-observes all model-backed views.
            this.dirtyFlags |= 128;
        }
        F(71);
        V();
    }

    public final boolean onChangeImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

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

    public final boolean onChangeUserNameLength(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
}
