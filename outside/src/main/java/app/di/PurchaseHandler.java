package app.di;

import A3.SpacerLayout;
import app.billing.BillingManager;
import app.billing.BillingResult;
import app.billing.Disconnected;
import app.billing.ServiceTimeout;
import app.billing.Success;
import B.PurchasesCallback;
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException;
import Gd.Intrinsics;
import Wc.Mapper;
import gc.Impression;
import gc.Impressions;
import bd.Completable;

import java.util.List;

public final class PurchaseHandler implements Mapper {
    public final Object listener;
    public final Object value;

    public PurchaseHandler(Object listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    public void onPurchasesUpdated(com.android.billingclient.api.a_2 billingResult, List purchases) {
        PurchasesCallback callback = (PurchasesCallback) this.listener;
        Intrinsics.checkNotNullParameter(callback, "$listener");
        BillingManager manager = (BillingManager) this.value;
        Intrinsics.checkNotNullParameter(manager, "");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        BillingResult result = SpacerLayout.convert(billingResult);

        if (result instanceof Success) {
            callback.onSuccess(purchases);
        } else if (result instanceof Disconnected) {
            BillingManager.markDisconnected(manager);
            callback.onFailure(new QueryPurchasesFailedException(result, false, false));
        } else if (result instanceof ServiceTimeout) {
            manager.disconnect();
            callback.onFailure(new QueryPurchasesFailedException(result, false, false));
        } else {
            callback.onFailure(new QueryPurchasesFailedException(result, false, false));
        }
    }

    @Override
    public Object apply(Object dataResponse) {
        Impressions input = (Impressions) dataResponse;
        ImpressionCache impressionCache = (ImpressionCache) this.listener;
        impressionCache.getClass();

        com.google.protobuf.u_2.a_2 builder = Impressions.toBuilder(input);
        builder.m();
        Impressions.addImpression((Impressions) builder.b, (Impression) this.value);

        Impressions impressions = (Impressions) builder.k();
        DataStore dataStore = impressionCache.store;
        dataStore.getClass();
        StoreWriteTask storeWriteTask = new StoreWriteTask(0, dataStore, impressions);
        Completable completable = new Completable(storeWriteTask);
        SaveResultMapper saveResultMapper = new SaveResultMapper(impressionCache, impressions);
        return completable.andThen(saveResultMapper);
    }
}
