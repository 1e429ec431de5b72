/*
 * Runs the feedback screen: it inflates a data-binding layout and gives that layout this fragment
 * and a PostOpinionViewModel. It adds the toolbar title when the activity is a ToolbarHost and
 * logs how long the screen stays open. Feedback goes out in one of two ways: it is posted through
 * the view model after the keyboard is hidden, or it is handed to an email app through a mailto
 * intent. Each message id the view model emits is passed to show for display.
 */
package com.torvera.android.torvera_tv.menu.ui.post_opinion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.util.toast.show
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.AppConfig
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.menu.R
import com.torvera.android.torvera_tv.menu.databinding.FragmentPostOpinionBinding
import com.torvera.puree.Puree
import javax.inject.Inject
import timber.log.Timber

internal class PostOpinionFragment : BaseFragment() {

    private val viewModel by viewModels<PostOpinionViewModel>()
    /**
     * Assigned in onCreateView; onPause and hideKeyboard read it, so they rely on the view having
     * been created first.
     */
    private lateinit var binding: FragmentPostOpinionBinding

    /**
     * Supplies the version name and code that go into the email body.
     */
    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostOpinionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in the layout's binding expressions update the views, tied to the
        // view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Makes this fragment available to the layout's binding expressions.
        binding.fragment = this

        (requireActivity() as? ToolbarHost)?.setToolbar(
            binding.toolbar,
            title = getString(R.string.opinion_title)
        )
        // The timer observes the view lifecycle and sends one ScreenStayLog for the opinion
        // screen, carrying whatever value the timer reports.
        viewLifecycleOwner.lifecycle.addObserver(ScreenStayTimer({
            Puree.send(ScreenStayLog(ScreenStayLog.View.OPINION, it))
        }, ScreenStayLog.View.OPINION.value))

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.message.observe(viewLifecycleOwner) {
            show(this, it)
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. If none is installed,
     * the exception is only logged and the user sees nothing.
     */
    fun sendOpinionEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.menu_text_opinion_email)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_text_opinion_email_title))
            putExtra(Intent.EXTRA_TEXT, buildOpinionEmailBody())
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Arguments fill the format placeholders of the body resource in this order, so reordering
     * them changes which value lands where in the email.
     */
    private fun buildOpinionEmailBody(): String {
        return getString(
            R.string.menu_text_opinion_email_body,
            appConfig.versionName,
            android.os.Build.VERSION.SDK_INT,
            android.os.Build.MODEL,
            viewModel.userId,
            appConfig.versionCode
        )
    }

    /**
     * Hides the keyboard before the view model checks the text and posts it.
     */
    fun submitOpinion() {
        hideKeyboard()
        viewModel.postOpinion()
    }

    private fun hideKeyboard() {
        // close keyboard
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so the keyboard is hidden for the whole window
        // whichever child has focus.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
