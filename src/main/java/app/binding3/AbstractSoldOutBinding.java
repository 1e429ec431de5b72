/*
 * Base binding for a product tile with three images, a sold-out marker, a title and a price text,
 * all fixed at construction, plus the ShopItem.Product variable that setItem stores.
 * SoldOutBinding fills the views from that product when it rebinds.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shop.ShopItem;
import com.torvera.android.torvera_tv.feature.shop.shop.SoldOutView;

public abstract class AbstractSoldOutBinding extends ViewDataBinding {
    public ShopItem.Product mItem;
    public final ImageView mImageOne;
    public final ImageView mImageTwo;
    public final ImageView mImageThree;
    public final SoldOutView mSoldOut;
    public final TextView mTitle;
    public final TextView mPrice;
    
    public abstract void setItem(final ShopItem.Product p0);
    
    public AbstractSoldOutBinding(final Object o, final View view, final ImageView mImageOne, final ImageView mImageTwo, final ImageView mImageThree, final SoldOutView mSoldOut, final TextView mTitle, final TextView mPrice) {
        // No observable slots are reserved, so nothing is observed and a new product is drawn only
        // through setItem or invalidateAll.
        super(o, view, 0);
        this.mImageOne = mImageOne;
        this.mImageTwo = mImageTwo;
        this.mImageThree = mImageThree;
        this.mSoldOut = mSoldOut;
        this.mTitle = mTitle;
        this.mPrice = mPrice;
    }
}
