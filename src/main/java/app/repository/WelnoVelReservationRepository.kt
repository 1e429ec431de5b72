package app.repository

import api.QuavoLixGraphqlClient
import app.live.cafe.LiveCafeOrder
import app.live.cafe.LiveCafeOrderDao
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The live-cafe (WelnoVel) reservation's prepayment: the payment page's URL for a reservation number
 * (GenerateLiveCafePrepaymentUrlMutation), and the local record of which order a reservation number became.
 */
class WelnoVelReservationRepository @Inject constructor(
    private val graphqlClient: QuavoLixGraphqlClient,
    private val liveCafeOrderDao: LiveCafeOrderDao,
) {
    data class Prepayment(val prepaymentUrl: String, val liveCafeOrderId: String, val liveCafePaidAt: OffsetDateTime?)

    /** Throws GraphQLException with the server's code when the reservation number is refused. */
    suspend fun generateLiveCafePrepaymentUrl(reservationUniqueId: String): Prepayment {
        val result = requireNotNull(graphqlClient.generateLiveCafePrepaymentUrl(reservationUniqueId)?.generateLiveCafePrepaymentUrl)
        return Prepayment(result.url, result.liveCafeOrder.id, result.liveCafeOrder.paidAt)
    }

    suspend fun saveLiveCafeOrderId(liveCafeOrderId: String, reservationUniqueId: String) = withContext(Dispatchers.IO) {
        liveCafeOrderDao.insert(LiveCafeOrder(liveCafeOrderId, reservationUniqueId))
    }
}
