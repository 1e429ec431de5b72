package app.repository

import api.QuavoLixGraphqlClient
import app.graphql.operations.TopPageQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The source of the top page: the GraphQL top-page query as the server answers it. */
interface ResultHandler {
    suspend fun handle(): TopPageQuery.Data?
}

/** [ResultHandler] through the app's GraphQL client. */
class TopPageDataRepository(private val graphqlClient: QuavoLixGraphqlClient) : ResultHandler {
    override suspend fun handle(): TopPageQuery.Data? = withContext(Dispatchers.IO) { graphqlClient.getTopPage() }
}
