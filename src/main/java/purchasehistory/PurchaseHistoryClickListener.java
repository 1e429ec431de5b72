package purchasehistory;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.MenuEvent;
import app.binding.PagerLayoutBinding;

import com.torvera.puree.Puree;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_SPECIAL_SHOP_PURCHASE_HISTORY));
                MutableLiveData<PurchaseHistoryViewModel2.UiState> mutableLiveData = fragment.getViewModel().getMutableUiState();
                PurchaseHistoryViewModel2.UiState value = mutableLiveData.getValue();
                // A null current state stays null; otherwise the EC tab becomes selected and the
                // live cafe tab unselected.
                mutableLiveData.setValue(value != null ? new PurchaseHistoryViewModel2.UiState(PurchaseHistoryViewModel2.TabResources.Companion.getEcSelectedTab(), PurchaseHistoryViewModel2.TabResources.Companion.getLiveCafeUnselectedTab()) : null);
                PagerLayoutBinding pagerLayoutBinding = fragment.binding;
                if (pagerLayoutBinding != null) {
                    // Page 0 must stay in step with the tab state set above; LiveCafeClickListener
                    // uses page 1.
                    pagerLayoutBinding.pager.setCurrentItem(0);
                    return;
                } else {
                    // If Gd.l.l returns, throw null raises a NullPointerException, so a missing
                    // binding never falls through.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Every kind other than 0 lands here, so target must be this inner class or the cast
            // throws.
            default:
                // This branch is a merged lambda of ExoPlayer's StyledPlayerControlView (its
                // ComponentListener): it reads the control view's private player, settings adapter
                // and popup window, which no code outside ExoPlayer can reach, and nothing here
                // creates this listener with another kind. Kept as a comment:
                // com.google.android.exoplayer2.ui.e_2.a_2 inner = (com.google.android.exoplayer2.ui.e_2.a_2) this.target;
                // com.google.android.exoplayer2.ui.e_2 controlView = inner.this$0$;
                // com.google.android.exoplayer2.x_2 player = controlView.f0;
                // With no player the click does nothing, including the string update and the
                // dismiss call.
                // if (player != null) {
                //     player.t(player.Q().a().b(1).f(1).a());
                //     controlView.x0.e[1] = controlView.getResources().getString(2132017528);
                //     controlView.z0.dismiss();
                //     return;
                // }
                return;
        }
    }
}
