/*
 * Holds one product's billing data: its id, its description, name and title, its offers, and the
 * billing library's ProductDetails it was built from. Each Offer pairs a BasePlanId and an OfferId
 * with tags, a token and a list of PricingPhases. Each PricingPhases carries one phase's price,
 * currency, billing period, cycle count and recurrence mode. All three classes define equality and
 * hashing over every constructor field in declaration order, so two instances match only when each
 * field matches, including nested lists element by element.
 */
package billing2


class ProductDetails(
    val productId: ProductId,
    val description: String,
    val name: String,
    val title: String,
    val offers: List<Offer>,
    val rawProductDetails: com.android.billingclient.api.ProductDetails
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetails) return false
        if (productId != other.productId) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (title != other.title) return false
        // List equality is ordered, so the same offers in a different order make two
        // ProductDetails unequal.
        if (offers != other.offers) return false
        // Uses the billing library object's own equals, so two instances with equal other fields
        // can still differ here.
        if (rawProductDetails != other.rawProductDetails) return false
        return true
    }

    /**
     * Folds each field's hash in the same order as equals, multiplying the running value by 31
     * each step. For example, if only two fields hashed to 1 and 2, the result would be 31*1+2 =
     * 33.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + offers.hashCode()
        result = 31 * result + rawProductDetails.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints rawProductDetails through its own toString, so the output includes whatever that
        // library object prints.
        return "ProductDetails(productId=$productId, description=$description, name=$name, title=$title, offers=$offers, rawProductDetails=$rawProductDetails)"
    }

    class Offer(
        val basePlanId: BasePlanId,
        val offerId: OfferId,
        val offerTags: List<String>,
        val offerToken: String,
        val pricingPhases: List<PricingPhases>
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Offer) return false
            // BasePlanId and OfferId compare by value through their own equals; UnnamedOfferId
            // matches only itself.
            if (basePlanId != other.basePlanId) return false
            if (offerId != other.offerId) return false
            // Tags compare as an ordered list, so the same tags in a different order make two
            // offers unequal.
            if (offerTags != other.offerTags) return false
            if (offerToken != other.offerToken) return false
            if (pricingPhases != other.pricingPhases) return false
            return true
        }

        override fun hashCode(): Int {
            var result = basePlanId.hashCode()
            result = 31 * result + offerId.hashCode()
            result = 31 * result + offerTags.hashCode()
            result = 31 * result + offerToken.hashCode()
            result = 31 * result + pricingPhases.hashCode()
            return result
        }

        override fun toString(): String {
            return "Offer(basePlanId=$basePlanId, offerId=$offerId, offerTags=$offerTags, offerToken=$offerToken, pricingPhases=$pricingPhases)"
        }

    }

    /**
     * One pricing phase of an offer; offers list these in a List, and comparisons depend on that
     * list's order.
     */
    class PricingPhases(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PricingPhases) return false
            if (formattedPrice != other.formattedPrice) return false
            if (priceAmountMicros != other.priceAmountMicros) return false
            if (priceCurrencyCode != other.priceCurrencyCode) return false
            if (billingPeriod != other.billingPeriod) return false
            if (billingCycleCount != other.billingCycleCount) return false
            if (recurrenceMode != other.recurrenceMode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = formattedPrice.hashCode()
            // Long.hashCode XORs the high and low 32 bits, so large micro amounts that differ only
            // in their upper bits still change the hash.
            result = 31 * result + priceAmountMicros.hashCode()
            result = 31 * result + priceCurrencyCode.hashCode()
            result = 31 * result + billingPeriod.hashCode()
            // Int fields are added directly, since an Int's hash is its own value.
            result = 31 * result + billingCycleCount
            result = 31 * result + recurrenceMode
            return result
        }

        override fun toString(): String {
            return "PricingPhases(formattedPrice=$formattedPrice, priceAmountMicros=$priceAmountMicros, priceCurrencyCode=$priceCurrencyCode, billingPeriod=$billingPeriod, billingCycleCount=$billingCycleCount, recurrenceMode=$recurrenceMode)"
        }
    }
}
