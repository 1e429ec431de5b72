/*
 * Shows a terms-of-service screen that closes only by agreeing. onCreate picks the footer text
 * from the first-time extra and makes the privacy policy phrase in the body clickable. It also
 * observes the view model's agreed event. A tap on agree passes the current time to the view model
 * and sends a tracking event. When the view model reports completion, the screen returns RESULT_OK
 * and finishes, and back presses are ignored.
 */
package com.torvera.android.torvera_tv.ui.terms_of_service_agreement

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics2.MainTrackingEvent
import com.torvera.android.torvera_tv.R
import com.torvera.puree.Puree
import app.common.ConfigContainer
import app.binding3.TermsOfServiceAgreementBinding
import app.deeplink.DestinationResolver
import org.threeten.bp.OffsetDateTime
import java.util.regex.Pattern
import javax.inject.Inject
import terms.PrivacyPolicyClickAction
import dagger.hilt.android.AndroidEntryPoint
import app.ui.UnderlineClickableSpan

@AndroidEntryPoint(AppCompatActivity::class)
class TermsOfServiceAgreementActivity : Hilt_TermsOfServiceAgreementActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: TermsOfServiceAgreementViewModel by viewModels()

    @Inject
    lateinit var destinationFactory: DestinationResolver
    lateinit var binding: TermsOfServiceAgreementBinding

    @Inject
    lateinit var helper: ConfigContainer
    /**
     * Read once on first access and false when the extra is absent, which selects the "pre" footer
     * string.
     */
    private val isFirstTime: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_FIRST_TIME", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_service_agreement)

        binding.lifecycleOwner = this
        binding.setActivity(this)

        // Without a LinkMovementMethod the clickable spans in bodyView would render but not react
        // to taps.
        binding.bodyView.movementMethod = LinkMovementMethod()
        binding.setFooterText(if (isFirstTime) {
            getString(R.string.terms_of_service_agreement_above_build_version_1)
        } else {
            getString(R.string.terms_of_service_agreement_above_build_version_pre)
        })
        val bodyText = getString(R.string.terms_of_service_agreement_description_1)
        val privacyPolicyText = getString(R.string.terms_of_service_agreement_description_privacy_policy_text)
        // Each pair is a phrase and its click action; adding a pair adds another clickable phrase.
        val linkWithFunction =
            listOf(privacyPolicyText to PrivacyPolicyClickAction(this))

        // 本文中のリンク文字列にクリック可能なスパンを付ける
        val styledText = SpannableString(bodyText)
        linkWithFunction.forEach { (targetText, onClick) ->
            val pattern = Pattern.compile(targetText)
            val matcher = pattern.matcher(styledText)
            // Only the first match gets a span; if the phrase is not in the body, the text stays
            // plain.
            if (matcher.find()) {
                styledText.setSpan(
                    UnderlineClickableSpan(onClick),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        binding.setBodyText(styledText)

        // Setting RESULT_OK before finish lets the caller tell an agreement apart from any other
        // close.
        viewModel.agreedEvent.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun onClickAgree(view: View) {
        // The timestamp is taken at the tap, not when the save completes.
        val now = OffsetDateTime.now()
        // The save runs on the io scheduler. On failure nothing is notified, so the screen stays
        // open and the user can tap again.
        // The view model holds the subscription in its disposables, so it follows the view
        // model's lifetime.
        viewModel.agree(now)
        // Sent right after agree is called, before the asynchronous save has any result.
        Puree.send(MainTrackingEvent(MainTrackingEvent.MainEventScreen.TERMS_OF_SERVICE, MainTrackingEvent.MainEventAction.DID_AGREE_TO_TERMS_OF_SERVICE))
    }

    override fun onBackPressed() {
        // 戻らせない
    }
}
