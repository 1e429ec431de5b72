/*
 * Keeps navigation to the default hosts inside the WebView and hands every other URL to the system
 * as a view intent. Both overloads follow the same steps, and returning true tells the WebView not
 * to load the page itself.
 */
package lanvatia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import app.hosts.DefaultHosts
import text.TagErrorMessages
import timber.log.Timber

class LanvaTiaWebViewClient(private val activity: LanvaTiaActivity): WebViewClient() {
    /**
     * 外部URLはブラウザで開く
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is parsed as an empty string rather than throwing.
        val uri = Uri.parse(url ?: "")
        Timber.d(TagErrorMessages.build(uri, "shouldOverrideUrlLoading: page URL: "))
        if (DefaultHosts.defaultHosts.contains(uri?.host)) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the intent, the error is only logged and the load is still
            // blocked.
            Timber.e(e)
        }
        return true
    }
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d(TagErrorMessages.build(request?.url, "shouldOverrideUrlLoading: page URL: "))
        if (DefaultHosts.defaultHosts.contains(request?.url?.host)) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, request?.url)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        return true
    }
}
