package app.graphql.operations

import app.graphql.adapter.DateTimeAdapters
import app.model.OffsetDateTimeTypes
import app.model.UrlTypes
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.StringAdapter

/**
 * Holds the one ApolloClient that QuavoLixGraphqlClient sends its operations through. The client
 * knows the two custom scalars the operations use: Url (a plain string) and ISO8601DateTime.
 */
class ApolloService(val apolloClient: ApolloClient) {
    constructor(serverUrl: String) : this(
        ApolloClient.Builder()
            .serverUrl(serverUrl)
            .addCustomScalarAdapter(UrlTypes.url, StringAdapter)
            .addCustomScalarAdapter(OffsetDateTimeTypes.offsetDateTime, DateTimeAdapters.offsetDateTimeAdapter)
            .build()
    )
}
