/*
 * Fills a product tile from a ShopItem.Product: three images, a sold-out marker, a title, and a
 * second text taken from the product's description. setItem stores the product and sets bit 0x1,
 * and invalidateAll sets 0x2. executeBindings redraws every view when either bit is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.shop.ShopItem;
import app.ui.ViewBindingsKt;
import com.torvera.android.torvera_tv.feature.shop.shop.SoldOutView;

public final class SoldOutBinding extends AbstractSoldOutBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public SoldOutBinding(final Object o, final View view, final ImageView imageView, final ImageView imageView2, final ImageView imageView3, final SoldOutView soldOutView, final TextView textView, final TextView textView2) {
        // Neither mapBindings nor invalidateAll runs here, and mDirtyFlags starts at 0, so nothing
        // is drawn until setItem or invalidateAll sets a bit.
        super(o, view, imageView, imageView2, imageView3, soldOutView, textView, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
    public final boolean onFieldChange(final int n, final Object o, final int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long n = 0L;
        String programLogoImageUrl = null;
        String price = null;
        String secondImageUrl = null;
        boolean soldOut = false;
        String title = null;
        String imageUrl = null;
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = n;
        }
        final ShopItem.Product mItem = this.mItem;
        // n still holds 0 here. With a null item every value keeps its default: the images get
        // null URLs, setVisibleIfTrue gets false, and both texts are set to null.
        if ((mDirtyFlags & 0x3L) != n && mItem != null) {
            programLogoImageUrl = mItem.getProgramLogoImageUrl();
            price = mItem.getDescription();
            secondImageUrl = mItem.getFallbackImageUrl();
            soldOut = mItem.isSoldOut();
            title = mItem.getTitle();
            imageUrl = mItem.getImageUrl();
        }
        // Example: setItem with a product whose isSoldOut is true sets 0x1, and 0x1 & 0x3 is
        // nonzero, so all six views update and mSoldOut is passed true.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // mImageOne gets the program logo URL, mImageTwo the fallback URL and mImageThree the
            // main image URL.
            ViewBindingsKt.loadImage(this.mImageOne, programLogoImageUrl, null);
            ViewBindingsKt.loadImage(this.mImageTwo, secondImageUrl, null);
            ViewBindingsKt.loadImage(this.mImageThree, imageUrl, null);
            ViewBindingsKt.setVisibleIfTrue(this.mSoldOut, soldOut);
            TextViewBindingAdapter.setText(this.mTitle, title);
            TextViewBindingAdapter.setText(this.mPrice, price);
        }
    }

    @Override
    public final void setItem(final ShopItem.Product mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131427835, 7);
        SoldOutBinding.sViewsWithIds.put(2131427595, 8);
    }
}
