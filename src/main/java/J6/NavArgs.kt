package J6

import android.os.Bundle
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey

/** Navigation arguments of the app's dialogs, as Navigation's Safe Args writes them. */
class NavArgs {

    /**
     * The survey dialog's arguments: the survey it shows. Read from the router's key ("KEY_ARGUMENTS",
     * a [NavigationParams.SurveyParams]).
     */
    data class EpisodeSurveyArgs(@JvmField val survey: EpisodeSurvey) : androidx.navigation.NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): EpisodeSurveyArgs {
                bundle.classLoader = NavigationParams::class.java.classLoader
                @Suppress("DEPRECATION")
                val params = requireNotNull(bundle.getParcelable<NavigationParams.SurveyParams>("KEY_ARGUMENTS")) {
                    "Argument \"survey\" is missing"
                }
                return EpisodeSurveyArgs(params.survey)
            }
        }
    }
}
