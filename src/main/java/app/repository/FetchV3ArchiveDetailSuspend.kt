/*
 * Loads one archive's detail through the GraphQL client, by its string ID.
 */
package app.repository

class FetchV3ArchiveDetailSuspend(
    private val repository: EpisodeDataRepository,
    private val archiveId: String,
) {
    suspend operator fun invoke() = repository.graphqlClient.getArchiveDetail(archiveId)
}
