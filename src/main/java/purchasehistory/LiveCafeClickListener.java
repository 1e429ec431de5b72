/*
 * Kind 0 switches a PurchaseHistoryFragment to its Live Cafe tab by logging a menu event, updating
 * the tab UI state and paging the pager. Every other kind treats target as a MainActivity and
 * forwards the click to its back dispatcher.
 */
package purchasehistory;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.MenuEvent;
import app.binding.PagerLayoutBinding;

import com.torvera.android.torvera_tv.ui.main.MainActivity;
import com.torvera.puree.Puree;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCafeClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public LiveCafeClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PurchaseHistoryFragment fragment = (PurchaseHistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_LIVE_CAFE_PURCHASE_HISTORY));
                MutableLiveData<PurchaseHistoryViewModel2.UiState> mutableLiveData = fragment.getViewModel().getMutableUiState();
                PurchaseHistoryViewModel2.UiState value = mutableLiveData.getValue();
                // The new state marks the EC tab unselected and Live Cafe selected, but it only
                // replaces an existing state; when the LiveData holds null, it is set to null
                // again.
                mutableLiveData.setValue(value != null ? new PurchaseHistoryViewModel2.UiState(PurchaseHistoryViewModel2.TabResources.Companion.getEcUnselectedTab(), PurchaseHistoryViewModel2.TabResources.Companion.getLiveCafeSelectedTab()) : null);
                PagerLayoutBinding pagerLayoutBinding = fragment.binding;
                // If binding was never assigned, the click throws
                // UninitializedPropertyAccessException, after the menu event and state change have
                // already happened.
                if (pagerLayoutBinding != null) {
                    pagerLayoutBinding.pager.setCurrentItem(1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
