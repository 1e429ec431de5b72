/*
 * Holds the loading flag, error flag and fetched receipt for the detail screen.
 */
package purchasehistory

import app.live.EcReceiptDetail

internal data class EcPurchaseHistoryDetailUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val receiptDetail: EcReceiptDetail? = null
) {

    /**
     * Computed once per instance; each copy recomputes it.
     */
    val hasDetailData: Boolean = receiptDetail?.paymentUrl != null
}
