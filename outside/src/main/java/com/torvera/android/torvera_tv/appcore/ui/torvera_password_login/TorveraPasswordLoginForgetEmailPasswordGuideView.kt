/*
 * Builds a collapsible help section and a description with a tappable link. A toggle button shows
 * or hides a container and swaps its arrow image to match. The description text is searched for a
 * fixed keyword, and the first match gets a span that opens a recovery URL from a string resource
 * through an ACTION_VIEW intent. The link therefore lands wherever that keyword sits in the
 * description resource.
 */
package com.torvera.android.torvera_tv.appcore.ui.torvera_password_login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torvera.android.torvera_tv.appcore.R
import com.torvera.android.torvera_tv.appcore.databinding.ViewTorveraPasswordLoginForgetEmailPasswordGuideBinding
import java.util.regex.Pattern

class TorveraPasswordLoginForgetEmailPasswordGuideView : ConstraintLayout{

    private lateinit var binding: ViewTorveraPasswordLoginForgetEmailPasswordGuideBinding

    /**
     * Only the XML inflation constructor is declared, and setupView runs inside it, so the child
     * views exist as soon as the view is built.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    /**
     * Each keyword is compiled as a regular expression, so special characters act as pattern
     * syntax, and only its first match gets a span. For example, a keyword found at characters 10
     * to 13 gets a span from start 10 to end 13.
     */
    private fun buildLinkedText(context: Context, text: String, links: Map<String, String>): SpannableString {
        val spannableString = SpannableString(text)
        for ((keyword, url) in links) {
            val matcher = Pattern.compile(keyword).matcher(text)
            val found = matcher.find()
            val start = if (found) matcher.start() else 0
            val end = if (found) matcher.end() else 0
            spannableString.setSpan(RecoverUrlSpan(url, context), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    private fun setupView() {
        binding = ViewTorveraPasswordLoginForgetEmailPasswordGuideBinding.inflate(LayoutInflater.from(context), this, true)

        val baseText = context.getString(R.string.torvera_login_forget_password_description)
        val linkText = context.getString(R.string.torvera_login_recover_url)
        val spanString = buildLinkedText(context, baseText, mapOf( "こちら" to linkText))

        binding.textWithLinkToPasswordReset.text = spanString
        // LinkMovementMethod routes taps to the ClickableSpan; without it the link is drawn but
        // does not respond.
        binding.textWithLinkToPasswordReset.movementMethod = LinkMovementMethod.getInstance()

        binding.buttonForgetEmailPassword.setOnClickListener {
            val container = binding.containerForgetEmailPassword
            // The container's visibility is the only toggle state: GONE opens it, while VISIBLE or
            // INVISIBLE closes it to GONE.
            if (container.visibility == View.GONE) {
              binding.containerForgetEmailPassword.visibility = View.VISIBLE
              binding.imageForgetEmailPassword.setImageResource(R.drawable.torvera_password_login_forget_email_password_open)
            } else {
              binding.containerForgetEmailPassword.visibility = View.GONE
              binding.imageForgetEmailPassword.setImageResource(R.drawable.torvera_password_login_forget_email_password_close)
            }
        }
    }

    /**
     * Holds the context so that onClick can start the viewer activity and updateDrawState can
     * resolve the link color.
     */
    private class RecoverUrlSpan(private val url: String, private val context: Context) : ClickableSpan() {
        override fun onClick(textView: View) {
            val webPage = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webPage)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.austin)
            ds.isUnderlineText = true
        }
    }
}
