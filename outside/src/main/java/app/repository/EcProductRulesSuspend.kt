/*
 * Exposes one suspending call that fetches the rules for a fixed product and rule ID.
 */
package app.repository

class EcProductRulesSuspend(
    private val repository: EcDataRepository,
    private val productId: Int,
    private val ruleId: Int,
) {
    suspend operator fun invoke() = repository.service.getEcProductRules(productId, ruleId)
}
