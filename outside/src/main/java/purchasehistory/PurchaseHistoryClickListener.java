package purchasehistory;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.MenuEvent;
import app.binding.PagerLayoutBinding;

import com.torvera.puree.Puree;

/**
 * One listener type serves two targets: kind picks the branch and decides what target must be cast
 * to.
 */
public final class PurchaseHistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PurchaseHistoryClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PurchaseHistoryFragment fragment = (PurchaseHistoryFragment) this.target;
                Gd.l.f(fragment, "this$0");
                Puree.a(new MenuEvent(MenuEvent.MenuEventLabel.TAP_SPECIAL_SHOP_PURCHASE_HISTORY));
                MutableLiveData<PurchaseHistoryViewModel.UiState> mutableLiveData = fragment.getViewModel().mutableUiState;
                PurchaseHistoryViewModel.UiState value = mutableLiveData.getValue();
                // A null current state stays null; otherwise the EC tab becomes selected and the
                // live cafe tab unselected.
                mutableLiveData.setValue(value != null ? new PurchaseHistoryViewModel.UiState(PurchaseHistoryViewModel.TabResources.ecSelectedTab, PurchaseHistoryViewModel.TabResources.liveCafeUnselectedTab) : null);
                PagerLayoutBinding pagerLayoutBinding = fragment.binding;
                if (pagerLayoutBinding != null) {
                    // Page 0 must stay in step with the tab state set above; LiveCafeClickListener
                    // uses page 1.
                    pagerLayoutBinding.pager.setCurrentItem(0);
                    return;
                } else {
                    // If Gd.l.l returns, throw null raises a NullPointerException, so a missing
                    // binding never falls through.
                    Gd.l.l("binding");
                    throw null;
                }
            // Every kind other than 0 lands here, so target must be this inner class or the cast
            // throws.
            default:
                com.google.android.exoplayer2.ui.e_2.a_2 inner = (com.google.android.exoplayer2.ui.e_2.a_2) this.target;
                com.google.android.exoplayer2.ui.e_2 controlView = inner.this$0$;
                com.google.android.exoplayer2.x_2 player = controlView.f0;
                // With no player the click does nothing, including the string update and the
                // dismiss call.
                if (player != null) {
                    player.t(player.Q().a().b(1).f(1).a());
                    controlView.x0.e[1] = controlView.getResources().getString(2132017528);
                    controlView.z0.dismiss();
                    return;
                }
                return;
        }
    }
}
