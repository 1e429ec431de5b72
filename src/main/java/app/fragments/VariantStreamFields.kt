/*
 * Holds one stream variant's name and integer bandwidth.
 */
package app.fragments

data class VariantStreamFields(
    val name: String,
    val bandwidth: Int
)
