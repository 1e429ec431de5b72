/*
 * Immutable screen state; every field defaults to an empty list or false.
 */
package toptab

import shop.V3Category

data class UiState(
    val temporarilyCategories: List<V3Category> = emptyList(),
    val categoriesOnStarted: List<V3Category> = emptyList(),
    val isShowTutorial: Boolean = false,
    val loading: Boolean = false
)
