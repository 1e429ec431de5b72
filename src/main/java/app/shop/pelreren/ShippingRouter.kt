/*
 * Navigation callbacks the address screen calls on cancel, privacy policy, and a successful save.
 */
package app.shop.pelreren

interface ShippingRouter {
    fun terminate()

    /**
     * プライバシーポリシーへ進む
     */
    fun navigateToPrivacyPolicy()

    /**
     * 住所保存の成功を呼び出し元へ伝える
     */
    fun onAddressSaved(tenantId: Int)
}
