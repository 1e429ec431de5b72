/*
 * Declares the single suspending operation for submitting opinion text.
 */
package app.repository

interface OpinionRepository {

    suspend fun postOpinion(contents: String)
}
