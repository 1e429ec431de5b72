package i7

import J6.NavArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.binding3.AbstractEpisodeSurveyBinding
import com.torvera.android.torvera_tv.R

/**
 * The live screen's episode-survey dialog (NavigationParams.SurveyParams): the survey's texts, a button that
 * opens the survey page in a custom tab, and a tap outside the card that closes it (EpisodeSurveyBinding).
 */
class EpisodeSurveyFragment : DialogFragment() {

    @JvmField
    val args: Lazy<NavArgs.EpisodeSurveyArgs> = navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AbstractEpisodeSurveyBinding>(inflater, R.layout.fragment_survey, container, false)
        binding.setViewModel(this)
        binding.setSurvey(args.value.survey)
        return binding.root
    }
}
