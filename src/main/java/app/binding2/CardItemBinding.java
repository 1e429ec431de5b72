/*
 * Base binding for a cart card. It holds a V3Cart and a click listener, and exposes the root, two
 * groups, an image and two text views for subclasses to fill.
 */
package app.binding2;

import shop.V3Cart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.R;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int sDefaultValue;
    public V3Cart viewModel;
    public View.OnClickListener clickListener;
    public final View rootView;
    public final Group groupHeader;
    public final ImageView imageView;
    public final Group groupDetail;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        sDefaultValue = 0;
    }

    /**
     * Only stores the given views; the 0 means no observable local fields are tracked.
     */
    public CardItemBinding(Object bindingComponent, View root, View rootView, Group groupHeader, ImageView imageView, Group groupDetail, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        this.groupHeader = groupHeader;
        this.imageView = imageView;
        this.groupDetail = groupDetail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** The cart button's layout (v3_ec_product_cart_button), as the generated binding inflates it. */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent set to false leaves the caller to add the returned
        // binding's root to a view hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.v3_ec_product_cart_button, null, false);
    }

    public abstract void setListener(View.OnClickListener listener);

    /**
     * The implementation stores the cart as viewModel.
     */
    public abstract void setCart(V3Cart viewModel);
}
