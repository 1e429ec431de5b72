/*
 * Holds one ingredient, with a required id and position and an optional name and quantity.
 */
package app.fragments

data class IngredientFields(
  val id: String,
  val name: String?,
  val position: Int,
  val quantity: String?,
)
