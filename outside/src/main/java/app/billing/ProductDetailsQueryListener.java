package app.billing;

import billing2.BasePlanId;
import billing2.OfferId;
import billing2.ProductDetails;
import billing2.ProductId;

import com.torvera.android.torvera_tv.billing.InternalQueryProductDetailsListFailedException;

import conversion.SpacerLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsQueryListener {
    public final ProductDetailsCommand command;
    public final BillingManager connection;
    public final S0.r_2 listener;

    public ProductDetailsQueryListener(S0.r_2 productCallback, BillingManager billingManager, ProductDetailsCommand productDetailsCommand) {
        this.listener = productCallback;
        this.connection = billingManager;
        this.command = productDetailsCommand;
    }

    public final void onProductDetailsResponse(com.android.billingclient.api.a_2 billingResult, ArrayList productDetailsList) {
        S0.r_2 productCallback = this.listener;
        Gd.l.f(productCallback, "$listener");
        BillingManager billingManager = this.connection;
        Gd.l.f(billingManager, "");
        ProductDetailsCommand productDetailsCommand = this.command;
        Gd.l.f(productDetailsCommand, "$command");
        Gd.l.f(billingResult, "billingResult");
        BillingResult resultFromCode = SpacerLayout.fromBillingResult(billingResult);
        if (resultFromCode instanceof BillingOk) {
            ArrayList result = new ArrayList(td.p_2.B(productDetailsList));
            Iterator iterator = productDetailsList.iterator();
            while (iterator.hasNext()) {
                w3.f_2 details = (w3.f_2) iterator.next();
                Gd.l.f(details, "<this>");
                String productId = details.c;
                Gd.l.e(productId, "getProductId(...)");
                ProductId wrappedProductId = new ProductId(productId);
                String description = details.g;
                Gd.l.e(description, "getDescription(...)");
                String name = details.f;
                Gd.l.e(name, "getName(...)");
                String title = details.e;
                Gd.l.e(title, "getTitle(...)");
                Iterable offerDetails = details.j;
                List offers = null;
                if (offerDetails != null) {
                    ArrayList offerList = new ArrayList(td.p_2.B(offerDetails));
                    for (w3.f_2.d_2 offerDetail : (Iterable<w3.f_2.d_2>) offerDetails) {
                        String basePlanId = offerDetail.a;
                        Gd.l.e(basePlanId, "getBasePlanId(...)");
                        BasePlanId wrappedBasePlanId = new BasePlanId(basePlanId);
                        String offerIdName = offerDetail.b;
                        OfferId offerId = offerIdName != null ? new OfferId.NamedOfferId(offerIdName) : OfferId.UnnamedOfferId.INSTANCE;
                        ArrayList offerTags = offerDetail.e;
                        Gd.l.e(offerTags, "getOfferTags(...)");
                        String offerToken = offerDetail.c;
                        Gd.l.e(offerToken, "getOfferToken(...)");
                        ArrayList pricingPhases = offerDetail.d.a;
                        Gd.l.e(pricingPhases, "getPricingPhaseList(...)");
                        ArrayList phases = new ArrayList(td.p_2.B(pricingPhases));
                        Iterator phaseIterator = pricingPhases.iterator();
                        while (phaseIterator.hasNext()) {
                            w3.f_2.b_2 phase = (w3.f_2.b_2) phaseIterator.next();
                            String formattedPrice = phase.a;
                            Gd.l.e(formattedPrice, "getFormattedPrice(...)");
                            String priceCurrencyCode = phase.c;
                            Gd.l.e(priceCurrencyCode, "getPriceCurrencyCode(...)");
                            String billingPeriod = phase.d;
                            Gd.l.e(billingPeriod, "getBillingPeriod(...)");
                            phases.add(new ProductDetails.PricingPhases(formattedPrice, phase.b, priceCurrencyCode, billingPeriod, phase.e, phase.f));
                        }
                        offerList.add(new ProductDetails.Offer(wrappedBasePlanId, offerId, offerTags, offerToken, phases));
                    }
                    offers = offerList;
                }
                if (offers == null) {
                    offers = td.w_2.a;
                }
                result.add(new ProductDetails(wrappedProductId, description, name, title, offers, details));
            }
            productCallback.c(result);
            return;
        }
        if (resultFromCode instanceof ServiceDisconnected) {
            BillingManager.markDisconnected(billingManager);
            productCallback.b(new InternalQueryProductDetailsListFailedException(resultFromCode, productDetailsCommand, false, false));
        } else if (resultFromCode instanceof ServiceTimeout) {
            billingManager.disconnect();
            productCallback.b(new InternalQueryProductDetailsListFailedException(resultFromCode, productDetailsCommand, false, false));
        } else {
            productCallback.b(new InternalQueryProductDetailsListFailedException(resultFromCode, productDetailsCommand, false, false));
        }
    }
}
