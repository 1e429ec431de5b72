package app.billing;

import billing2.ProductDetails;

import com.android.billingclient.api.Purchase;
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException;

import conversion.SpacerLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements w3.g_2 {
    public final BillingCommand command;
    public final BillingManager connection;
    public final De.b_2 listener;
    public final Gd.D_2 removeListenerFunc;

    public PurchaseUpdateListener(Gd.D_2 removeListenerFunc, BillingManager billingManager, De.b_2 listener, BillingCommand billingCommand) {
        this.removeListenerFunc = removeListenerFunc;
        this.connection = billingManager;
        this.listener = listener;
        this.command = billingCommand;
    }

    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult, List list) {
        Gd.D_2 removeListener = this.removeListenerFunc;
        Gd.l.f(removeListener, "$removeListenerFunc");
        BillingManager billingManager = this.connection;
        Gd.l.f(billingManager, "");
        De.b_2 emitter = this.listener;
        Gd.l.f(emitter, "$listener");
        BillingCommand billingCommand = this.command;
        Gd.l.f(billingCommand, "$command");
        Gd.l.f(billingResult, "billingResult");
        BillingResult resultFromCode = SpacerLayout.fromBillingResult(billingResult);
        boolean isOk = resultFromCode instanceof BillingOk;
        boolean isNotOk = !isOk;
        boolean missingPurchases = isOk && list == null;
        ProductDetails productDetails = billingCommand.productDetails;
        boolean hasUnacknowledgedPurchase = false;
        if (isOk && list != null && (!(list instanceof Collection) || !list.isEmpty())) {
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    if (purchase.a().contains(productDetails.productId.value) && !purchase.c.optBoolean("acknowledged", true)) {
                        hasUnacknowledgedPurchase = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (isNotOk || missingPurchases || hasUnacknowledgedPurchase) {
            Fd.a_2 removeFunction = (Fd.a_2) removeListener.a;
            if (removeFunction != null) {
                removeFunction.b();
            }
            removeListener.a = null;
        }
        if (isOk) {
            if (list == null) {
                billingManager.disconnect();
                emitter.d(new LaunchBillingFlowFailedException(BillingResults.resultFromCode(6), billingCommand, false, false));
                return;
            } else {
                if ((list instanceof Collection) && list.isEmpty()) {
                    return;
                }
                for (Object item : list) {
                    Purchase purchase2 = (Purchase) item;
                    if (purchase2.a().contains(productDetails.productId.value) && !purchase2.c.optBoolean("acknowledged", true)) {
                        emitter.h(new SingleBillingFlowResult(billingCommand, list));
                        return;
                    }
                }
                return;
            }
        }
        if (resultFromCode instanceof ServiceDisconnected) {
            BillingManager.markDisconnected(billingManager);
            emitter.d(new LaunchBillingFlowFailedException(resultFromCode, billingCommand, false, false));
        } else {
            boolean isTimeout = resultFromCode instanceof ServiceTimeout;
            if (isTimeout) {
                billingManager.disconnect();
                emitter.d(new LaunchBillingFlowFailedException(resultFromCode, billingCommand, false, false));
            } else {
                emitter.d(new LaunchBillingFlowFailedException(resultFromCode, billingCommand, false, false));
            }
        }
    }
}
