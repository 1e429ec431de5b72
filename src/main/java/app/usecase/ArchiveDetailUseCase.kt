/*
 * Suspending lookup that returns an archive's detail for one episode id.
 */
package app.usecase

import shop.V3ArchiveDetail

interface ArchiveDetailUseCase {

    suspend operator fun invoke(episodeId: String): V3ArchiveDetail
}
