/*
 * Looks up an address for the given string through the shop service.
 */
package app.repository

class GetAddressSuspend(private val repository: EcDataRepository, private val address: String) {
    suspend operator fun invoke() = repository.service.getAddress(address)
}
