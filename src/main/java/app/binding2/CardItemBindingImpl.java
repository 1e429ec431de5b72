/*
 * Binds a V3Cart and a click listener to a card. setCart and setListener store a value, set a
 * dirty bit and request a rebind. executeBindings clears the bits under the lock and recomputes
 * the groups and texts only when the cart bit or the rebind-everything bit is set. The listener is
 * applied on its own bit.
 */
package app.binding2;

import shop.V3Cart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ViewBindingsKt;

/**
 * Fills a card row from V3Cart. A null viewModel switches which group is visible; a
 * non-null one shows the price and quantity.
 */
public final class CardItemBindingImpl extends CardItemBinding {
    /**
     * Maps eight layout view ids to binding slots 6 through 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427534, 6);
        sViewsWithIds.put(2131427536, 7);
        sViewsWithIds.put(2131427533, 8);
        sViewsWithIds.put(2131427538, 9);
        sViewsWithIds.put(2131427540, 10);
        sViewsWithIds.put(2131427529, 11);
        sViewsWithIds.put(2131427531, 12);
        sViewsWithIds.put(2131427532, 13);
    }

    // bit 0: viewModel, bit 1: clickListener, bit 2: rebind everything
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean visibleViewModel = false;
        String title = null;
        String subtitle = null;
        boolean visibleGroupHeader = false;
        V3Cart viewModel = this.viewModel;
        View.OnClickListener listener = this.clickListener;
        // 5 is the cart bit plus bit 2; the 6 below is the listener bit plus bit 2.
        long dirtyFlags2 = dirtyFlags & 5;
        if (dirtyFlags2 != 0) {
            // visibleViewModel is true when viewModel is null, and groupHeader gets the opposite.
            // So the two groups always receive opposite flags, and for a null cart both texts are
            // set to null.
            visibleViewModel = null == viewModel;
            visibleGroupHeader = !visibleViewModel;
            if (!visibleViewModel) {
                // "%,d" uses the default locale's grouping separator. For example, a total price
                // of 1234567 and a quantity of 3 give "1,234,567" and "3" in an English locale,
                // and groupHeader receives true.
                String requiredStringFormat = "%,d";
                Object requiredObject = Integer.valueOf(viewModel.getTotalPrice());
                Object[] requiredArray = new Object[]{requiredObject};
                title = String.format(requiredStringFormat, requiredArray);
                String requiredStringFormat2 = "%,d";
                Object requiredObject2 = Integer.valueOf(viewModel.getTotalQuantity());
                Object[] requiredArray2 = new Object[]{requiredObject2};
                subtitle = String.format(requiredStringFormat2, requiredArray2);
            }
        }
        // A cart-only change (flags 1) gives 1 & 6 = 0, so the listener is not reapplied.
        if ((6 & dirtyFlags) != 0) {
            this.rootView.setOnClickListener(listener);
        }
        if (dirtyFlags2 != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.groupHeader, visibleGroupHeader);
            ViewBindingsKt.setVisibleIfTrue(this.groupDetail, visibleViewModel);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone covers both variables.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public final void setListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setCart(V3Cart viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the pending pass picks up the new cart.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    public CardItemBindingImpl(Object bindingComponent, View root, View rootView, Group groupHeader, ImageView imageView, Group groupDetail, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, rootView, groupHeader, imageView, groupDetail, titleView, subtitleView);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (variableId == 70) {
            setCart((V3Cart) variable);
            return true;
        }
        if (variableId == 39) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
