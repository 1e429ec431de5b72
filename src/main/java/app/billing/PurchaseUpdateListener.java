/*
 * Handles purchase updates after a billing flow is launched for one command, and decides whether
 * the flow has finished. That decision rests on the converted result and on whether the update
 * holds an unacknowledged purchase of the command's product. The outcome goes to a launch
 * callback. When the flow is over, the removal function held in the shared ObjectRef is run and
 * cleared; otherwise the listener stays in place for later updates.
 */
package app.billing;

import billing2.ProductDetails;

import com.android.billingclient.api.Purchase;
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException;

import app.billingresult.BillingResultConversion;
import app.launch.LaunchFlowCallback;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final BillingCommand command;
    public final BillingManager connection;
    public final LaunchFlowCallback listener;
    /**
     * A shared mutable holder; its function is cleared right after being run.
     */
    public final Ref.ObjectRef<Function0<kotlin.Unit>> removeListenerFunc;

    public PurchaseUpdateListener(Ref.ObjectRef<Function0<kotlin.Unit>> removeListenerFunc, BillingManager billingManager, LaunchFlowCallback listener, BillingCommand billingCommand) {
        this.removeListenerFunc = removeListenerFunc;
        this.connection = billingManager;
        this.listener = listener;
        this.command = billingCommand;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list) {
        Ref.ObjectRef<Function0<kotlin.Unit>> removeListener = this.removeListenerFunc;
        Intrinsics.checkNotNullParameter(removeListener, "$removeListenerFunc");
        BillingManager billingManager = this.connection;
        Intrinsics.checkNotNullParameter(billingManager, "");
        LaunchFlowCallback emitter = this.listener;
        Intrinsics.checkNotNullParameter(emitter, "$listener");
        BillingCommand billingCommand = this.command;
        Intrinsics.checkNotNullParameter(billingCommand, "$command");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingResult resultFromCode = BillingResultConversion.toBillingResult(billingResult);
        boolean isOk = resultFromCode instanceof BillingOk;
        boolean isNotOk = !isOk;
        boolean missingPurchases = isOk && list == null;
        ProductDetails productDetails = billingCommand.getProductDetails();
        boolean hasUnacknowledgedPurchase = false;
        if (isOk && list != null && (!(list instanceof Collection) || !list.isEmpty())) {
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    // A match needs the command's product ID among the purchase's products and the
                    // purchase not yet acknowledged; the scan stops at the first match.
                    if (purchase.getProducts().contains(productDetails.getProductId().getValue()) && !purchase.isAcknowledged()) {
                        hasUnacknowledgedPurchase = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The flow counts as finished on any failure, on success with a null purchase list, or on
        // a matching purchase. An OK update with an empty list, or with only acknowledged or
        // other-product purchases, keeps the listener registered.
        if (isNotOk || missingPurchases || hasUnacknowledgedPurchase) {
            Function0<kotlin.Unit> removeFunction = removeListener.element;
            if (removeFunction != null) {
                removeFunction.invoke();
            }
            // Clearing the holder means a later finishing call finds null and runs nothing.
            removeListener.element = null;
        }
        if (isOk) {
            if (list == null) {
                billingManager.disconnect();
                // An OK result without a purchase list becomes a failure built from result code 6,
                // after the manager is disconnected.
                emitter.onLaunchFailed(new LaunchBillingFlowFailedException(BillingResults.INSTANCE.resultFromCode(6), billingCommand, false, false));
                return;
            } else {
                if ((list instanceof Collection) && list.isEmpty()) {
                    // Empty or non-matching updates emit nothing and leave the callback waiting
                    // for a later update. For example, a single acknowledged purchase of the
                    // product produces no callback.
                    return;
                }
                for (Object item : list) {
                    Purchase purchase2 = (Purchase) item;
                    if (purchase2.getProducts().contains(productDetails.getProductId().getValue()) && !purchase2.isAcknowledged()) {
                        // Success carries the whole purchase list, not only the matching purchase.
                        emitter.onSuccess(new SingleBillingFlowResult(billingCommand, list));
                        return;
                    }
                }
                return;
            }
        }
        // A disconnect marks the manager disconnected, while a timeout calls disconnect on it.
        // Every failure reports a LaunchBillingFlowFailedException carrying the converted result
        // and the command.
        if (resultFromCode instanceof ServiceDisconnected) {
            billingManager.markDisconnected();
            emitter.onLaunchFailed(new LaunchBillingFlowFailedException(resultFromCode, billingCommand, false, false));
        } else {
            boolean isTimeout = resultFromCode instanceof ServiceTimeout;
            if (isTimeout) {
                billingManager.disconnect();
                emitter.onLaunchFailed(new LaunchBillingFlowFailedException(resultFromCode, billingCommand, false, false));
            } else {
                emitter.onLaunchFailed(new LaunchBillingFlowFailedException(resultFromCode, billingCommand, false, false));
            }
        }
    }
}
