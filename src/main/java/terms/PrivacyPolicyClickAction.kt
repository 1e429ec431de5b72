package terms

import app.compat.ContextUtils
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.ui.terms_of_service_agreement.TermsOfServiceAgreementActivity

/**
 * The privacy-policy link in the terms text opens the policy
 * in the browser, as the welcome screen's link does.
 */
class PrivacyPolicyClickAction(private val activity: TermsOfServiceAgreementActivity) : () -> Unit {
    override fun invoke() {
        val destination = activity.destinationFactory.resolve(
            NavigationParams.BrowserParams(url = "https://info.service.example/terms/privacy/app.html")
        )
        ContextUtils.navigator(activity).navigate(destination)
    }
}
