/*
 * Base binding for a purchase-detail screen. It holds a toolbar, a list, a progress bar, an image,
 * a button, several text views and the binding of an included retry layout. It also holds two
 * bound variables, a PurchaseHistoryDetailFragment and a PurchaseHistoryDetailViewModel.
 * Subclasses implement both setters, and the getters only return what was last stored. The views
 * are fixed at construction and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;
import purchasehistory.PurchaseHistoryDetailFragment;
import purchasehistory.PurchaseHistoryDetailViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ComplexScreenBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Button button;
    public final TextView countText;
    public final TextView dateText;
    public final TextView descriptionText;
    protected PurchaseHistoryDetailFragment firstViewModel;
    public final ImageView image;
    public final TextView followText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ButtonTextBinding retryLayout;
    protected PurchaseHistoryDetailViewModel secondViewModel;
    public final TextView authorText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    public abstract void setFirstViewModel(PurchaseHistoryDetailFragment firstViewModel);

    public abstract void setSecondViewModel(PurchaseHistoryDetailViewModel secondViewModel);

    public PurchaseHistoryDetailFragment getFirstViewModel() {
        return firstViewModel;
    }

    public PurchaseHistoryDetailViewModel getSecondViewModel() {
        return secondViewModel;
    }

    /**
     * Parameters arrive in a different order from the fields, and two are renamed: secondaryText
     * is stored as authorText and labelText as followText. A subclass must therefore pass its
     * views in this parameter order.
     */
    public ComplexScreenBindingBase(Object obj, View view, Button button, ImageView image, ProgressBar progressBar, RecyclerView recyclerView, TextView descriptionText, TextView secondaryText, TextView labelText, TextView statusText, TextView dateText, TextView subtitleText, TextView titleText, TextView countText, MaterialToolbar toolbar, ButtonTextBinding retryLayout) {
        // Five observable local fields are reserved, so up to five observables can be registered
        // under indices 0 to 4.
        super(obj, view, 5);
        this.button = button;
        this.image = image;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.descriptionText = descriptionText;
        this.authorText = secondaryText;
        this.followText = labelText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.countText = countText;
        this.toolbar = toolbar;
        this.retryLayout = retryLayout;
    }
}
