/*
 * Concrete binding for a purchase history detail screen. It reads four LiveData sources from the
 * PurchaseHistoryDetailViewModel held in secondViewModel (receipt detail, status label resource,
 * UI state and status colour resource) and writes formatted text, an image, visibility and colour
 * into views provided by ComplexScreenBindingBase. Each source is registered at its own local
 * field slot from 0 to 3, and a change there sets the matching dirty bit, so executeBindings
 * recomputes only that source's views. Two IndexedClickListeners send the pay button and retry
 * clicks back into onItemClick, which opens the payment URL or reloads the receipt using the
 * fragment held in firstViewModel.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.ButtonTextBinding;
import app.deeplink.NavigationParams;
import app.live.EcOrderStatus;
import app.live.EcReceiptDetail;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import purchasehistory.PurchaseHistoryDetailFragment;
import purchasehistory.EcPurchaseHistoryDetailUiState;
import purchasehistory.PurchaseHistoryDetailViewModel;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

public final class ProfileBinding
  extends ComplexScreenBindingBase
  implements IndexedClickListener.OnItemClickCallback {
  /**
   * Among the 26 binding slots, slot 13 (the ConstraintLayout) contains the view_retry include,
   * whose binding is stored in slot 15.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Ten views that have ids but no binding tags go into slots 16 to 25; of these, the constructor
   * reads only slot 21, the RecyclerView.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public final IndexedClickListener clickCallback;
  
  /**
   * Starts with all bits set; the invalidateAll at the end of the constructor replaces the value
   * with 0x80.
   */
  public long mDirtyFlags = -1L;
  
  public final IndexedClickListener stateCallback;
  
  public final NestedScrollView scrollView;
  
  static  {
    ViewDataBinding.IncludedLayouts localIncludedLayouts = new ViewDataBinding.IncludedLayouts(26);
    sIncludes = localIncludedLayouts;
    localIncludedLayouts.setIncludes(13, new String[] { "view_retry" }, new int[] { 15 }, new int[] { 2131624297 });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(2131427587, 16);
    localSparseIntArray.put(2131428355, 17);
    localSparseIntArray.put(2131427444, 18);
    localSparseIntArray.put(2131428241, 19);
    localSparseIntArray.put(2131428366, 20);
    localSparseIntArray.put(2131428168, 21);
    localSparseIntArray.put(2131427592, 22);
    localSparseIntArray.put(2131428357, 23);
    localSparseIntArray.put(2131428356, 24);
    localSparseIntArray.put(2131428358, 25);
  }
  
  public ProfileBinding(DataBindingComponent paramDataBindingComponent, View paramView) { this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 26, sIncludes, sViewsWithIds)); }
  
  private ProfileBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The slot order must match the base constructor's parameter order; swapped TextView slots
    // would not fail a cast but would put text in the wrong views.
    super(paramDataBindingComponent, paramView, (Button)paramArrayOfObject[9], (ImageView)paramArrayOfObject[3], (ProgressBar)paramArrayOfObject[14], (RecyclerView)paramArrayOfObject[21], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[5], (MaterialToolbar)paramArrayOfObject[1], (ButtonTextBinding)paramArrayOfObject[15]);
    this.button.setTag(null);
    this.image.setTag(null);
    ((CoordinatorLayout)paramArrayOfObject[0]).setTag(null);
    ((ConstraintLayout)paramArrayOfObject[13]).setTag(null);
    // scrollView is held on this class and is shown or hidden by contentVisible in
    // executeBindings.
    this.scrollView = (NestedScrollView)paramArrayOfObject[2];
    this.scrollView.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.dateText.setTag(null);
    this.authorText.setTag(null);
    this.countText.setTag(null);
    this.statusText.setTag(null);
    this.followText.setTag(null);
    this.toolbar.setTag(null);
    if (this.retryLayout != null) {
      setContainedBinding(this.retryLayout);
    }
    setRootTag(paramView);
    // The source ids 2 and 1 are what onItemClick switches on: 1 is the pay button and 2 is the
    // retry view.
    this.stateCallback = new IndexedClickListener(this, 2);
    this.clickCallback = new IndexedClickListener(this, 1);
    // invalidateAll runs last, after both listeners exist, because the first pass (bit 0x80)
    // attaches them.
    invalidateAll();
  }
  
  /**
   * Called for local slot 2, where the UI state LiveData is registered; bit 4 makes the next pass
   * refresh the pay button, content, progress and retry visibility.
   */
  public final boolean onFollowChanged(int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 4L;
      return true;
    } 
  }
  
  /**
   * Called for local slot 1, where the status label LiveData is registered; bit 2 refreshes only
   * the subtitle's text resource.
   */
  public final boolean onLoadingChanged(int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 2L;
      return true;
    } 
  }
  
  /**
   * Called for local slot 3, where the status colour LiveData is registered; bit 8 refreshes only
   * the subtitle's text colour.
   */
  public final boolean onTimeChanged(int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 8L;
      return true;
    } 
  }
  
  /**
   * Called for local slot 0, where the receipt detail LiveData is registered; bit 1 refreshes the
   * image and every receipt text.
   */
  public final boolean onTitleChanged(int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 1L;
      return true;
    } 
  }
  
  // Dirty bits: 0x1-0x8 the view model's LiveData fields, 0x10 the retry layout,
  // 0x20 the fragment, 0x40 the view model, 0x80 the initial bind.
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once into a local, so all four sources in this pass come from the same view model
    // instance.
    PurchaseHistoryDetailViewModel viewModel = this.secondViewModel;
    String postageText = null;
    String paidAtText = null;
    String productImage = null;
    String paymentMethodText = null;
    boolean statusVisible = false;
    String subtotalText = null;
    boolean loading = false;
    boolean contentVisible = false;
    String totalPriceText = null;
    boolean error = false;
    String orderCode = null;
    boolean paymentButtonVisible = false;
    int statusColor = 0;
    int statusLabelRes = 0;
    String quantityText = null;
    // 0xcf is 0x80|0x40|0x0f, covering any LiveData bit, a new view model or the first pass; flags
    // of only 0x10 or 0x20 skip all recomputation.
    if ((dirtyFlags & 0xcfL) != 0L) {
      // For example, when the receipt LiveData emits, the flags are 0x1; 0x1 & 0xc1 is non-zero
      // but 0x1 & 0xc2 is zero, so only receipt-derived views are refreshed.
      if ((dirtyFlags & 0xc1L) != 0L) {
        LiveData receiptDetailLiveData = viewModel != null ? viewModel.getReceiptDetail() : null;
        // Registering on every pass moves the observer to the current view model's LiveData, and
        // passing null drops it.
        updateLiveDataRegistration(0, receiptDetailLiveData);
        EcReceiptDetail receiptDetail = receiptDetailLiveData != null ? (EcReceiptDetail) receiptDetailLiveData.getValue() : null;
        String formattedTotalPrice = null;
        String formattedAppliedPostage = null;
        OffsetDateTime paidAt = null;
        String formattedSubtotalPrice = null;
        EcOrderStatus status = null;
        String paymentMethod = null;
        int totalQuantity = 0;
        // With no receipt, formatting still runs with null arguments and a quantity of 0, and
        // status stays null, so the subtitle remains visible while paidAtText stays null.
        if (receiptDetail != null) {
          formattedTotalPrice = receiptDetail.getFormattedTotalPrice();
          formattedAppliedPostage = receiptDetail.getFormattedAppliedPostage();
          paidAt = receiptDetail.getPaidAt();
          orderCode = receiptDetail.getOrderCode();
          formattedSubtotalPrice = receiptDetail.getFormattedSubtotalPrice();
          status = receiptDetail.getStatus();
          paymentMethod = receiptDetail.getPaymentMethod();
          productImage = receiptDetail.getProductImage();
          totalQuantity = receiptDetail.getTotalQuantity();
        }
        totalPriceText = this.statusText.getResources().getString(2132017400, formattedTotalPrice);
        postageText = this.dateText.getResources().getString(2132017393, formattedAppliedPostage);
        subtotalText = this.countText.getResources().getString(2132017393, formattedSubtotalPrice);
        // True for every status except UNKNOWN, including a null status.
        statusVisible = status != EcOrderStatus.UNKNOWN;
        paymentMethodText = this.descriptionText.getResources().getString(2132017405, paymentMethod);
        // The quantity string takes two format arguments: the total quantity and the formatted
        // total price.
        quantityText = this.followText.getResources().getString(2132017407, Integer.valueOf(totalQuantity), formattedTotalPrice);
        if (paidAt != null) {
          // The date pattern is itself a string resource and is applied with Japanese locale
          // symbols; a missing paidAt leaves the text null.
          paidAtText = paidAt.format(DateTimeFormatter.ofPattern(this.authorText.getResources().getString(2132017404), Locale.JAPANESE));
        }
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        LiveData statusLabelLiveData = viewModel != null ? viewModel.getStatusText() : null;
        updateLiveDataRegistration(1, statusLabelLiveData);
        // safeUnbox turns a missing value into 0.
        statusLabelRes = ViewDataBinding.safeUnbox(statusLabelLiveData != null ? (Integer) statusLabelLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        LiveData stateLiveData = viewModel != null ? viewModel.getState() : null;
        updateLiveDataRegistration(2, stateLiveData);
        EcPurchaseHistoryDetailUiState uiState = stateLiveData != null ? (EcPurchaseHistoryDetailUiState) stateLiveData.getValue() : null;
        if (uiState != null) {
          loading = uiState.isLoading();
          // Loading hides the content; when not loading, an error hides the content and shows
          // retry, and only when neither is set is the content shown.
          contentVisible = !loading && !uiState.isError();
          error = uiState.isError();
          // The pay button follows getHasDetailData alone, independent of the loading and error
          // flags.
          paymentButtonVisible = uiState.getHasDetailData();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData statusColorLiveData = viewModel != null ? viewModel.getStatusColor() : null;
        updateLiveDataRegistration(3, statusColorLiveData);
        int statusColorRes = ViewDataBinding.safeUnbox(statusColorLiveData != null ? (Integer) statusColorLiveData.getValue() : null);
        // The LiveData holds a colour resource id, which is resolved to a colour value through the
        // root view's context.
        statusColor = getRoot().getContext().getColor(statusColorRes);
      }
    }
    // Bit 0x80 comes only from invalidateAll, so the listeners, toolbar animation and root tag are
    // set once per full invalidate.
    if ((dirtyFlags & 0x80L) != 0L) {
      this.button.setOnClickListener(this.clickCallback);
      ViewBindingsKt.animateLayoutChanges(this.toolbar);
      this.retryLayout.setClickListener(this.stateCallback);
      ListWriter.setTag(getRoot(), 2132017298, this.retryLayout);
    }
    // These four views are always updated together from the same state snapshot, so they cannot
    // disagree within one pass.
    if ((dirtyFlags & 0xc4L) != 0L) {
      ViewBindingsKt.setVisibleIfTrue(this.button, paymentButtonVisible);
      ViewBindingsKt.setVisibleIfTrue(this.scrollView, contentVisible);
      ViewBindingsKt.setVisibleIfTrue(this.progressBar, loading);
      this.retryLayout.setVisible(error);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
      ViewBindingsKt.loadImage(this.image, productImage, null);
      TextViewBindingAdapter.setText(this.titleText, orderCode);
      ViewBindingsKt.setVisibleIfTrue(this.subtitleText, statusVisible);
      TextViewBindingAdapter.setText(this.descriptionText, paymentMethodText);
      TextViewBindingAdapter.setText(this.dateText, postageText);
      TextViewBindingAdapter.setText(this.authorText, paidAtText);
      TextViewBindingAdapter.setText(this.countText, subtotalText);
      TextViewBindingAdapter.setText(this.statusText, totalPriceText);
      TextViewBindingAdapter.setText(this.followText, quantityText);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      // The LiveData value is a string resource id, so the int overload of setText looks it up.
      this.subtitleText.setText(statusLabelRes);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      this.subtitleText.setTextColor(statusColor);
    }
    // The included binding runs last, so in this same pass it applies the visibility and click
    // listener set on it above.
    executeBindingsOn(this.retryLayout);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the retry layout alone keeps this binding reported as pending.
    if (this.retryLayout.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 128L;
    } 
    this.retryLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8 through the four handlers above; slot 4 sets
    // 0x10, and for every slot only field id 0 counts as a change.
    if (paramInt1 != 0) {
      if (paramInt1 == 1)
        return onLoadingChanged(paramInt2); 
      if (paramInt1 == 2)
        return onFollowChanged(paramInt2); 
      if (paramInt1 == 3)
        return onTimeChanged(paramInt2); 
      if (paramInt1 != 4 || paramInt2 != 0)
        return false; 
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return onTitleChanged(paramInt2);
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.retryLayout.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public final void onItemClick(int paramInt) {
    // Source 1 is the pay button and source 2 is the retry view; any other id is ignored.
    if (paramInt != 1) {
      if (paramInt != 2)
        return; 
      PurchaseHistoryDetailFragment purchaseHistoryDetailFragment = this.firstViewModel;
      if (purchaseHistoryDetailFragment != null)
        this.secondViewModel.getEcReceiptDetail(((NavigationParams.EcPurchaseHistoryDetailParams)purchaseHistoryDetailFragment.getArgs()).getId()); 
      return;
    } 
    PurchaseHistoryDetailFragment purchaseHistoryDetailFragment = this.firstViewModel;
    if (purchaseHistoryDetailFragment != null) {
      // A missing state, receipt or payment URL stops the click with no intent sent.
      EcPurchaseHistoryDetailUiState purchaseHistoryDetailUiState = this.secondViewModel.getState().getValue();
      if (purchaseHistoryDetailUiState != null) {
        EcReceiptDetail ecReceiptDetail = purchaseHistoryDetailUiState.getReceiptDetail();
        if (ecReceiptDetail != null) {
          String str = ecReceiptDetail.getPaymentUrl();
          // ACTION_VIEW with the parsed URL lets the system choose which activity opens the
          // payment page.
          if (str != null)
            purchaseHistoryDetailFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str))); 
        } 
      } 
    } 
  }
  
  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 23 selects the fragment and 71 the view model, the same BR ids the two setters notify; any
    // other id is reported as unhandled.
    if (variableId == 23) {
      setFirstViewModel((PurchaseHistoryDetailFragment) variable);
      return true;
    }
    if (variableId == 71) {
      setSecondViewModel((PurchaseHistoryDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setFirstViewModel(PurchaseHistoryDetailFragment paramPurchaseHistoryDetailFragment) {
    this.firstViewModel = paramPurchaseHistoryDetailFragment;
    synchronized (this) {
      // No block in executeBindings tests 0x20; the fragment is read only when a click arrives.
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public final void setSecondViewModel(PurchaseHistoryDetailViewModel paramPurchaseHistoryDetailViewModel) {
    this.secondViewModel = paramPurchaseHistoryDetailViewModel;
    synchronized (this) {
      // 0x40 lies within all four masks from 0xc1 to 0xc8, so a new view model re-registers and
      // re-reads all four LiveData sources.
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(71);
    super.requestRebind();
  }
}
