/*
 * Shows a subscription description screen whose layout is bound to this fragment, so it can call
 * the fragment's methods. It logs a subscription banner event whenever the fragment resumes and
 * reports back to the screen that opened it. newInstance packs requestKey, the banner value and
 * the log view into navigation arguments, which args later reads lazily through navArgs.
 * submitResultAndClose posts {"result": true} under requestKey and pops the back stack. close only
 * pops, so the caller receives no result at all.
 */
package com.torvera.android.torvera_tv.ui.studio_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import app.binding3.AbstractViewModelBinding
import com.torvera.puree.Puree

class StudioViewDescriptionFragment : Fragment() {

    private lateinit var binding: AbstractViewModelBinding
    private val args: StudioViewDescriptionArgs by navArgs()

    companion object {
        fun newInstance(requestKey: String, startSubscriptionBannerView: Int, logView: SubscriptionBannerLog.View): StudioViewDescriptionFragment {
            val fragment = StudioViewDescriptionFragment()
            // These arguments are required: args reads them in onResume and submitResultAndClose,
            // so a fragment created without newInstance or navigation would fail there.
            fragment.arguments = StudioViewDescriptionArgs(
                requestKey = requestKey,
                startSubscriptionBannerView = startSubscriptionBannerView,
                logView = logView
            ).toBundle()
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent and not attached; the fragment framework adds the
        // returned root to the container itself.
        binding = AbstractViewModelBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so returning to the screen logs the
        // banner view again.
        Puree.send(
            SubscriptionBannerLog(
                args.logView,
                args.startSubscriptionBannerView
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is handed to the binding as its view model, giving the layout access
        // to submitResultAndClose and close.
        binding.setViewModel(this)
    }

    fun submitResultAndClose() {
        // The result is posted before popping so the listener registered for requestKey receives
        // it when the caller comes back to the front.
        setFragmentResult(args.requestKey, bundleOf("result" to true))
        parentFragmentManager.popBackStack()
    }

    fun close() {
        parentFragmentManager.popBackStack()
    }
}
