/*
 * Handles the billing library's reply to a purchase query by converting its BillingResult to the
 * app's own result type and routing it. Success hands the purchase list to the callback. Every
 * other outcome reports a QueryPurchasesFailedException, and disconnects and timeouts first update
 * the manager.
 */
package app.di;

import app.billing.BillingManager;
import app.billing.BillingResult;
import app.billing.ServiceDisconnected;
import app.billing.ServiceTimeout;
import app.billing.BillingOk;
import app.billingresult.BillingResultConversion;
import app.purchase.PurchasesCallback;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseHandler implements PurchasesResponseListener {
    public final Object listener;
    public final Object value;

    public PurchaseHandler(Object listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
        PurchasesCallback callback = (PurchasesCallback) this.listener;
        // Both stored objects and both arguments are null-checked before any branch runs.
        Intrinsics.checkNotNullParameter(callback, "$listener");
        BillingManager manager = (BillingManager) this.value;
        Intrinsics.checkNotNullParameter(manager, "");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        BillingResult result = BillingResultConversion.toBillingResult(billingResult);

        if (result instanceof BillingOk) {
            callback.onSuccess(purchases);
        } else if (result instanceof ServiceDisconnected) {
            // The manager is marked disconnected before the error goes out, so the callback
            // already sees the updated state.
            manager.markDisconnected();
            callback.onError(new QueryPurchasesFailedException(result, false, false));
        } else if (result instanceof ServiceTimeout) {
            // A timeout closes the connection through disconnect before the error is reported.
            manager.disconnect();
            callback.onError(new QueryPurchasesFailedException(result, false, false));
        } else {
            callback.onError(new QueryPurchasesFailedException(result, false, false));
        }
    }
}
