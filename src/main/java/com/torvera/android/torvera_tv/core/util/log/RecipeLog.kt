/*
 * Builds a Puree log entry for the episode recipes screen. The constructor takes enum values and
 * keeps only their labels in private fields. Gson writes those fields under the @SerializedName
 * keys view, event and referrer.
 */
package com.torvera.android.torvera_tv.core.util.log

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class RecipeLog(
    view: View,
    event: Event,
    referrer: Referrer?
) : PureeLog {

    @SerializedName("view")
    private val view = view.label
    @SerializedName("event")
    private val event = event.label
    /** A null referrer is left out of the log. */
    @SerializedName("referrer")
    private val referrer = referrer?.label

    /**
     * Only one view is defined, so every RecipeLog records episode_recipes as its view.
     */
    enum class View(val label: String) {
        EPISODE_RECIPES("episode_recipes")
    }

    /**
     * Each label is the string written as the event value, so renaming a label changes what the
     * log records.
     */
    enum class Event(val label: String) {
        SHOW_EPISODE_RECIPES("show_episode_recipes"),

        TAP_RECIPES("tap_recipe"),
        TAP_ADD_RECIPE_CARD("tap_add_recipe_card"),
        TAP_REDUCE_RECIPE_CARD("tap_reduce_recipe_card"),
        TAP_SAMPLE_RECIPE_CARD("tap_sample_recipe_card"),
        TAP_SPECIFIED_COMMERCIAL_TRANSACTION_LAW("tap_specified_commercial_transaction_law"),
        TAP_TERMS_OF_USE("tap_terms_of_use"),
        TAP_PROCEED_TO_CHECKOUT("tap_proceed_to_checkout")
    }

    enum class Referrer(val label: String) {
        LIVE("live"),
        ARCHIVE("archive")
    }
}
