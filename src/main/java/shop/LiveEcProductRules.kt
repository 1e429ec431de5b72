package shop

/**
 * The products an episode's live screen sells: those produced with the episode, and its recipe cards; with the
 * viewer, the viewer's cart and what it holds (product id -> quantity), as the episode's product list shows them.
 */
data class LiveEcProductRules(
    val withEpisodeProducts: List<SpecialShopProduct>,
    val recipeCardProducts: List<RecipeCardProduct>,
    val viewer: User? = null,
    val cart: V3Cart? = null,
    val orderItems: Map<String, Int> = emptyMap(),
)
