package shop

/** The products an episode's live screen sells: those produced with the episode, and its recipe cards. */
data class LiveEcProductRules(
    val withEpisodeProducts: List<SpecialShopProduct>,
    val recipeCardProducts: List<RecipeCardProduct>,
)
