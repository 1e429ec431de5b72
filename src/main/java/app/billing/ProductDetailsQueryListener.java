/*
 * Receives the billing library's answer to a product-details query and turns it into the app's own
 * result for the callback given at construction. The raw result is first converted to an app
 * BillingResult. On BillingOk, every library ProductDetails is mapped, with its subscription
 * offers and their pricing phases, into billing2.ProductDetails, and the whole list is passed to
 * onSuccess once. Any other result goes to onError, after the shared BillingManager's connection
 * state is updated if the service was disconnected or timed out.
 */
package app.billing;

import billing2.BasePlanId;
import billing2.OfferId;
import billing2.ProductDetails;
import billing2.ProductId;

import com.torvera.android.torvera_tv.billing.InternalQueryProductDetailsListFailedException;

import app.billingresult.BillingResultConversion;
import app.product.ProductCallback;
import com.android.billingclient.api.ProductDetailsResponseListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsQueryListener implements ProductDetailsResponseListener {
    public final ProductDetailsCommand command;
    public final BillingManager connection;
    public final ProductCallback listener;

    public ProductDetailsQueryListener(ProductCallback productCallback, BillingManager billingManager, ProductDetailsCommand productDetailsCommand) {
        this.listener = productCallback;
        this.connection = billingManager;
        this.command = productDetailsCommand;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.ProductDetails> productDetailsList) {
        // The captured callback, manager and command are checked first, so a listener built with a
        // null one throws NullPointerException when the response arrives.
        ProductCallback productCallback = this.listener;
        Intrinsics.checkNotNullParameter(productCallback, "$listener");
        BillingManager billingManager = this.connection;
        Intrinsics.checkNotNullParameter(billingManager, "");
        ProductDetailsCommand productDetailsCommand = this.command;
        Intrinsics.checkNotNullParameter(productDetailsCommand, "$command");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Branching below uses the converted result type, not the raw response code.
        BillingResult resultFromCode = BillingResultConversion.toBillingResult(billingResult);
        if (resultFromCode instanceof BillingOk) {
            // The list is sized to the input and keeps its order. productDetailsList must be
            // non-null on success because its size is read directly. An empty input list yields an
            // empty result that is still passed to onSuccess.
            ArrayList result = new ArrayList(productDetailsList.size());
            Iterator<com.android.billingclient.api.ProductDetails> iterator = productDetailsList.iterator();
            while (iterator.hasNext()) {
                com.android.billingclient.api.ProductDetails details = (com.android.billingclient.api.ProductDetails) iterator.next();
                Intrinsics.checkNotNullParameter(details, "<this>");
                String productId = details.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                ProductId wrappedProductId = new ProductId(productId);
                String description = details.getDescription();
                Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
                String name = details.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String title = details.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offerDetails = details.getSubscriptionOfferDetails();
                List offers = null;
                // Products without subscription offer details get an empty offer list below rather
                // than null, so each mapped product carries a non-null offer list.
                if (offerDetails != null) {
                    ArrayList offerList = new ArrayList(offerDetails.size());
                    for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                        String basePlanId = offerDetail.getBasePlanId();
                        Intrinsics.checkNotNullExpressionValue(basePlanId, "getBasePlanId(...)");
                        BasePlanId wrappedBasePlanId = new BasePlanId(basePlanId);
                        String offerIdName = offerDetail.getOfferId();
                        // A null offer ID maps to the shared UnnamedOfferId.INSTANCE, and any
                        // non-null ID becomes a NamedOfferId.
                        OfferId offerId = offerIdName != null ? new OfferId.NamedOfferId(offerIdName) : OfferId.UnnamedOfferId.INSTANCE;
                        List<String> offerTags = offerDetail.getOfferTags();
                        Intrinsics.checkNotNullExpressionValue(offerTags, "getOfferTags(...)");
                        String offerToken = offerDetail.getOfferToken();
                        Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                        List<com.android.billingclient.api.ProductDetails.PricingPhase> pricingPhases = offerDetail.getPricingPhases().getPricingPhaseList();
                        Intrinsics.checkNotNullExpressionValue(pricingPhases, "getPricingPhaseList(...)");
                        ArrayList phases = new ArrayList(pricingPhases.size());
                        Iterator<com.android.billingclient.api.ProductDetails.PricingPhase> phaseIterator = pricingPhases.iterator();
                        while (phaseIterator.hasNext()) {
                            com.android.billingclient.api.ProductDetails.PricingPhase phase = phaseIterator.next();
                            String formattedPrice = phase.getFormattedPrice();
                            Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                            String priceCurrencyCode = phase.getPriceCurrencyCode();
                            Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "getPriceCurrencyCode(...)");
                            String billingPeriod = phase.getBillingPeriod();
                            Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                            // Price micros, billing cycle count and recurrence mode are copied as
                            // raw values, while the three string fields are checked non-null
                            // first.
                            phases.add(new ProductDetails.PricingPhases(formattedPrice, phase.getPriceAmountMicros(), priceCurrencyCode, billingPeriod, phase.getBillingCycleCount(), phase.getRecurrenceMode()));
                        }
                        offerList.add(new ProductDetails.Offer(wrappedBasePlanId, offerId, offerTags, offerToken, phases));
                    }
                    offers = offerList;
                }
                if (offers == null) {
                    offers = CollectionsKt.emptyList();
                }
                // The library object is kept as the last field alongside the mapped copy.
                result.add(new ProductDetails(wrappedProductId, description, name, title, offers, details));
            }
            productCallback.onSuccess(result);
            return;
        }
        // A disconnect only marks the manager disconnected, while a timeout calls disconnect on
        // it. Every failure, these included, reports an
        // InternalQueryProductDetailsListFailedException carrying the converted result and the
        // command.
        if (resultFromCode instanceof ServiceDisconnected) {
            billingManager.markDisconnected();
            productCallback.onError(new InternalQueryProductDetailsListFailedException(resultFromCode, productDetailsCommand, false, false));
        } else if (resultFromCode instanceof ServiceTimeout) {
            billingManager.disconnect();
            productCallback.onError(new InternalQueryProductDetailsListFailedException(resultFromCode, productDetailsCommand, false, false));
        } else {
            productCallback.onError(new InternalQueryProductDetailsListFailedException(resultFromCode, productDetailsCommand, false, false));
        }
    }
}
