/*
 * Binds the main screen to three variables: a MainActivity, a DetailViewModel and a MainViewModel
 * handler. Dirty bits are 0x1 for the registrationRequired LiveData (slot 0), 0x2 for the loading
 * LiveData (slot 1), 0x4, 0x8 and 0x10 for the three setters, and 0x20 for a full rebind.
 * executeBindings passes registrationRequired to setVisibleIfTrue for the registration layout and
 * loading for the frame. On a full rebind it also attaches the button listener, whose click calls
 * fetchAccountMigrationUrl on the activity's MainViewModel. setVariable lets generic code set the
 * variables by id.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.cart.ui.DetailViewModel;
import app.main.MainViewModel;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import com.torvera.android.torvera_tv.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding extends AbstractMainBinding implements IndexedClickListener.OnItemClickCallback {
    public long mDirtyFlags;
    public final ConstraintLayout mRegistrationLayout;
    public final FrameLayout mFrame;
    public final IndexedClickListener mCallback56;
    public static final SparseIntArray sViewsWithIds;

    public MainBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Eleven slots: 0 to 4 are tagged views the constructor keeps or clears, and 5 to 10 are
        // the views listed in sViewsWithIds. There are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, MainBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private MainBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (BottomNavigationView) bindings[6],
                (Button) bindings[3]
        );
        this.mDirtyFlags = -1;
        final FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[5];
        final TextView textView = (TextView) bindings[9];
        final TextView textView2 = (TextView) bindings[7];
        final View view2 = (View) bindings[8];
        final ProgressBar progressBar = (ProgressBar) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        (this.mRegistrationLayout = (ConstraintLayout) bindings[2]).setTag((Object) null);
        (this.mFrame = (FrameLayout) bindings[4]).setTag((Object) null);

        this.mButton.setTag((Object) null);
        this.setRootTag(root);
        // Id 1 is the only id created, and onItemClick ignores the id, so every click takes the
        // same path.
        this.mCallback56 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in both 0x2A and 0x31, so a full pass re-reads both LiveData and also
            // attaches the button listener.
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot id, and only n2 of 0, a whole-object LiveData change, counts as a change.
        switch (n) {
            case 1: {
                final androidx.lifecycle.MutableLiveData loading = (androidx.lifecycle.MutableLiveData) o;
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        // 0x2 lies only in 0x2A, so a loading change redraws the frame without
                        // touching the registration layout.
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData registrationRequired = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeRegistrationRequired(n2);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeRegistrationRequired(final int n) {
        if (n == 0) {
            synchronized (this) {
                // 0x1 lies only in 0x31, so only the registration layout is redrawn.
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change made during binding waits for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DetailViewModel mViewModel = this.mViewModel;
        final MainViewModel mActivityHandler = this.mActivityHandler;
        Boolean loading = null;
        // 0x2A is 0x20 | 0x8 | 0x2: a full rebind, a new DetailViewModel or a loading change.
        // Example: setViewModel sets 0x8, and 0x8 & 0x2A is 8, so the new model's isLoading is
        // read and observed.
        if ((0x2AL & mDirtyFlags) != 0x0L) {
            androidx.lifecycle.MutableLiveData<Boolean> loading2 = null;
            if (mViewModel != null) {
                loading2 = mViewModel.isLoading();
            }
            // With no view model, registering null drops the observer left from an earlier model.
            this.updateLiveDataRegistration(1, loading2);
            loading = ((loading2 != null) ? loading2.getValue() : null);
        }
        Boolean value = null;
        // 0x31 is 0x20 | 0x10 | 0x1: a full rebind, a new handler or a registrationRequired
        // change.
        if ((0x31L & mDirtyFlags) != 0x0L) {
            androidx.lifecycle.MutableLiveData<Boolean> registrationRequired = null;
            if (mActivityHandler != null) {
                registrationRequired = mActivityHandler.getRegistrationRequired();
            }
            this.updateLiveDataRegistration(0, registrationRequired);
            value = ((registrationRequired != null) ? registrationRequired.getValue() : null);
        }
        if ((0x31L & mDirtyFlags) != 0x0L) {
            // A null handler or a LiveData without a value passes null to setVisibleIfTrue.
            ViewBindingsKt.setVisibleIfTrue(this.mRegistrationLayout, value);
        }
        if ((0x2AL & mDirtyFlags) != 0x0L) {
            ViewBindingsKt.setVisibleIfTrue(this.mFrame, loading);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            this.mButton.setOnClickListener(this.mCallback56);
        }
    }

    @Override
    public final void setActivity(final MainActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            // 0x4 lies in no mask, because mActivity is read only when the button is clicked.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final DetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(57);
        this.requestRebind();
    }

    @Override
    public final void setHandler(final MainViewModel mActivityHandler) {
        this.mActivityHandler = mActivityHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(71);
        this.requestRebind();
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones the setters notify. A variable of the wrong type fails with
        // ClassCastException, and an unknown id returns false.
        if (variableId == 23) {
            setActivity((MainActivity) variable);
        } else if (variableId == 57) {
            setViewModel((DetailViewModel) variable);
        } else if (variableId == 71) {
            setHandler((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(final int n) {
        final MainActivity mActivity = this.mActivity;
        if (mActivity != null) {
            final MainViewModel viewModel = mActivity.getMainViewModel();
            viewModel.fetchAccountMigrationUrl();
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131427459, 5);
        // Maps the listed view ids to slots 5 to 10, which the constructor reads into locals.
        MainBinding.sViewsWithIds.put(2131427460, 6);
        MainBinding.sViewsWithIds.put(2131428049, 7);
        MainBinding.sViewsWithIds.put(2131428050, 8);
        MainBinding.sViewsWithIds.put(2131428048, 9);
        MainBinding.sViewsWithIds.put(2131428151, 10);
    }
}
