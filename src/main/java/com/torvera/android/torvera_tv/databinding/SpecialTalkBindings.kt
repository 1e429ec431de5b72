/*
 * Hand-written ViewDataBinding subclasses for the special-talk call, meeting, permission, comment,
 * cancel, about and application screens, sharing one base that turns off data binding's generated
 * machinery. Each binding looks up its views by id from root. Assigning a fragment, activity or
 * view model attaches click listeners and LiveData observers, so nothing responds until that
 * assignment. The view-model setters observe with the binding's lifecycleOwner, which has to be
 * set first. The two web-page bindings share one private extension that wires retry, loading and
 * error visibility.
 */
package com.torvera.android.torvera_tv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkAboutFragment
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkApplicationCommentFragment
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkApplicationCommentViewModel
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkApplicationFragment
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkCallingActivity
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkCancelFragment
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkCancelViewModel
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkMeetingActivity
import com.torvera.android.torvera_tv.ui.live.special_talk.LiveSpecialTalkPermissionFragment

/**
 * The special-talk screens' bindings (as the data-binding compiler would write them for their layouts):
 * the views the screens use, and the variables, whose click handlers and states they wire up.
 */
abstract class SpecialTalkBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * With these overrides, setVariable reports every variable as unknown and executeBindings has
     * no work. Every view update therefore comes from the explicit setters and observers in these
     * classes.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

/** activity_live_special_talk_calling: the program's title, accept and reject. */
class LiveSpecialTalkCallingBinding(component: Any?, root: View) : SpecialTalkBinding(component, root) {
    val programTitle: TextView = root.findViewById(R.id.special_talk_program_title)

    /**
     * setOnClickListener replaces any earlier listener, so calling this again rebinds both buttons
     * to the new activity.
     */
    fun setActivity(activity: LiveSpecialTalkCallingActivity) {
        root.findViewById<Button>(R.id.special_talk_accept).setOnClickListener { activity.checkPermissionsAndStart() }
        root.findViewById<Button>(R.id.special_talk_reject).setOnClickListener { activity.confirmReject() }
    }

    fun setProgramTitle(title: String) {
        programTitle.text = title
    }
}

/** activity_live_special_talk_meeting: the host's video, a progress while connecting, and finish. */
class LiveSpecialTalkMeetingBinding(component: Any?, root: View) : SpecialTalkBinding(component, root) {
    val video: DefaultVideoRenderView = root.findViewById(R.id.special_talk_video)

    /**
     * Besides the finish button, each non-null assignment adds another observer of connecting,
     * owned by the activity. The connecting view is therefore updated only while that activity is
     * at least started.
     */
    internal var activity: LiveSpecialTalkMeetingActivity? = null
        set(value) {
            field = value ?: return
            root.findViewById<Button>(R.id.special_talk_finish).setOnClickListener { value.showFinishDialog() }
            value.connecting.observe(value) { connecting ->
                root.findViewById<View>(R.id.special_talk_connecting).visibility = if (connecting) View.VISIBLE else View.GONE
            }
        }
}

/** fragment_live_special_talk_permission: the toolbar and the button that asks for the microphone. */
class PermissionFragmentBinding(root: View) : SpecialTalkBinding(null, root) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.special_talk_toolbar)

    var fragment: LiveSpecialTalkPermissionFragment? = null
        set(value) {
            field = value ?: return
            root.findViewById<Button>(R.id.special_talk_request_permission).setOnClickListener { value.requestPermissions() }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            PermissionFragmentBinding(inflater.inflate(R.layout.fragment_live_special_talk_permission, container, attachToParent))
    }
}

/** fragment_live_special_talk_application_comment: the comment (two-way), its remaining count and apply. */
class FragmentLiveSpecialTalkApplicationCommentBinding(root: View) : SpecialTalkBinding(null, root) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.special_talk_toolbar)
    val commentEditText: EditText = root.findViewById(R.id.special_talk_comment)

    var fragment: LiveSpecialTalkApplicationCommentFragment? = null
        set(value) {
            field = value ?: return
            root.findViewById<Button>(R.id.special_talk_apply).setOnClickListener { value.showConfirmDialog() }
        }

    var viewModel: LiveSpecialTalkApplicationCommentViewModel? = null
        set(value) {
            field = value ?: return
            // lifecycleOwner must be set on the binding before viewModel, or this !! throws a
            // NullPointerException.
            val owner = lifecycleOwner!!
            // The two equality guards stop the two-way sync from looping: the watcher writes only
            // when the text differs from comment, and the observer calls setText only when comment
            // differs from the text. For example, typing "ab" writes "ab" to comment, and its
            // observer then sees equal text and leaves the field and cursor alone.
            commentEditText.doAfterTextChanged { if (value.comment.value != it.toString()) value.comment.value = it.toString() }
            value.comment.observe(owner) { if (commentEditText.text.toString() != it) commentEditText.setText(it) }
            value.remainingCount.observe(owner) { root.findViewById<TextView>(R.id.special_talk_remaining).text = it }
            value.valid.observe(owner) { root.findViewById<Button>(R.id.special_talk_apply).isEnabled = it }
            value.loading.observe(owner) { root.findViewById<View>(R.id.special_talk_loading).isVisible = it }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) = FragmentLiveSpecialTalkApplicationCommentBinding(
            inflater.inflate(R.layout.fragment_live_special_talk_application_comment, container, attachToParent))
    }
}

/** fragment_live_special_talk_cancel: the applied comment, cancel, close and how to apply. */
class CancelFragmentBinding(root: View) : SpecialTalkBinding(null, root) {
    var fragment: LiveSpecialTalkCancelFragment? = null
        set(value) {
            field = value ?: return
            root.findViewById<Button>(R.id.special_talk_cancel).setOnClickListener { value.cancelTalk() }
            root.findViewById<Button>(R.id.special_talk_close).setOnClickListener { value.close() }
            root.findViewById<Button>(R.id.special_talk_how_to_apply).setOnClickListener { value.confirmCancel() }
        }

    var viewModel: LiveSpecialTalkCancelViewModel? = null
        set(value) {
            field = value ?: return
            // Same precondition as the comment binding: lifecycleOwner must already be set, or the
            // !! throws.
            val owner = lifecycleOwner!!
            value.title.observe(owner) { root.findViewById<TextView>(R.id.special_talk_comment).text = it }
            value.loading.observe(owner) { root.findViewById<View>(R.id.special_talk_loading).isVisible = it }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            CancelFragmentBinding(inflater.inflate(R.layout.fragment_live_special_talk_cancel, container, attachToParent))
    }
}

/** The web-page screens' states: the progress while the page loads, the error with its retry once it failed. */
private fun SpecialTalkBinding.showWebPageStates(owner: LifecycleOwner, loading: LiveData<Boolean>, error: LiveData<Boolean>, retry: () -> Unit) {
    root.findViewById<Button>(R.id.special_talk_retry).setOnClickListener { retry() }
    loading.observe(owner) { root.findViewById<View>(R.id.special_talk_loading).isVisible = it }
    error.observe(owner) { root.findViewById<View>(R.id.special_talk_error).isVisible = it }
}

/** fragment_live_special_talk_about: the how-to-apply page and the gold register button (hidden for gold members). */
class FragmentLiveSpecialTalkAboutBinding(root: View) : SpecialTalkBinding(null, root) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.special_talk_toolbar)
    val webView: WebView = root.findViewById(R.id.special_talk_web_view)

    fun setIsLanvaTia(isLanvaTia: Boolean) {
        // isVisible = false sets GONE, so for true the register button takes no space in the
        // layout.
        root.findViewById<View>(R.id.special_talk_register).isVisible = !isLanvaTia
    }

    fun setFragment(fragment: LiveSpecialTalkAboutFragment) {
        root.findViewById<Button>(R.id.special_talk_register).setOnClickListener { fragment.onRegisterClicked() }
        // viewLifecycleOwner is read here, so setFragment can only be called while the fragment
        // has a view lifecycle, from onCreateView until onDestroyView. Outside that window the
        // getter throws. A retry reloads through loadAboutPage.
        showWebPageStates(fragment.viewLifecycleOwner, fragment.isLoading, fragment.hasError) { fragment.loadAboutPage() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentLiveSpecialTalkAboutBinding(inflater.inflate(R.layout.fragment_live_special_talk_about, container, attachToParent))
    }
}

/** live_special_talk_application: the how-to-apply page and the button that goes on to the comment. */
class LiveSpecialTalkApplicationBinding(root: View) : SpecialTalkBinding(null, root) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.special_talk_toolbar)
    val webView: WebView = root.findViewById(R.id.special_talk_web_view)

    fun setFragment(fragment: LiveSpecialTalkApplicationFragment) {
        root.findViewById<Button>(R.id.special_talk_apply).setOnClickListener { fragment.openCommentScreen() }
        // Same wiring as the about page, except that loading and error come from method calls on
        // the fragment, and the apply button opens the comment screen.
        showWebPageStates(fragment.viewLifecycleOwner, fragment.loadingState(), fragment.errorState()) { fragment.loadAboutPage() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            LiveSpecialTalkApplicationBinding(inflater.inflate(R.layout.live_special_talk_application, container, attachToParent))
    }
}
