/*
 * Shows the subscription dialog for a special video of an episode. Each start logs an impression
 * that carries both the episode ID and the special video ID. openLanvaTia, reached through the
 * bound layout, launches LanvaTiaActivity with the special-video-dialog referrer and then
 * dismisses the dialog.
 */
package com.torvera.android.torvera_tv.ui.episode_detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.util.puree.logs.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import com.torvera.android.torvera_tv.databinding.FragmentSpecialVideoBannerBinding
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaArgs
import com.torvera.puree.Puree

class SpecialVideoBannerFragment : DialogFragment() {

    /**
     * Assigned only in onCreateDialog. Reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSpecialVideoBannerBinding
    private val args by navArgs<SpecialVideoBannerFragmentArgs>()

    override fun onStart() {
        super.onStart()
        Puree.send(
            SubscriptionBannerLog(
                view = SubscriptionBannerLog.View.EPISODE_DETAIL_SPECIAL_VIDEO_DIALOG,
                episodeId = args.episodeId,
                specialVideoId = args.specialVideoId
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        binding = FragmentSpecialVideoBannerBinding.inflate(activity.layoutInflater, null, false)
        // Binds this fragment into the layout so that a view's click expression can call
        // openLanvaTia.
        binding.fragment = this
        return AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppTheme_Dialog_Custom)
            .setView(binding.root)
            .create()
    }

    fun openLanvaTia() {
        // Only the episode ID is forwarded. The special video ID reaches the banner log but not
        // the registration screen.
        val lanvaTiaArgs = LanvaTiaArgs(
            referrer = RegisterSubscriptionLog.Referrer.EPISODE_DETAIL_SPECIAL_VIDEO_DIALOG,
            episodeId = args.episodeId
        )
        startActivity(LanvaTiaActivity.createIntent(requireContext(), lanvaTiaArgs))
        // Dismissing here removes the dialog once the registration screen has been launched.
        dismiss()
    }
}
