/*
 * Shows a dialog that promotes a subscription for an archived episode. Each time the dialog
 * starts, it logs a banner impression. When the bound layout calls openLanvaTia, it opens
 * LanvaTiaActivity with the episode ID and an archived-episode referrer, then dismisses itself.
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
import com.torvera.android.torvera_tv.databinding.FragmentArchiveBannerBinding
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaArgs
import com.torvera.puree.Puree

class ArchiveBannerFragment : DialogFragment() {

    private val args by navArgs<ArchiveBannerFragmentArgs>()

    /**
     * onStart runs on every return to the foreground, so one dialog instance can log more than one
     * impression.
     */
    override fun onStart() {
        super.onStart()
        Puree.send(
            SubscriptionBannerLog(
                view = SubscriptionBannerLog.View.EPISODE_DETAIL_ARCHIVE,
                episodeId = args.episodeId
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val binding = FragmentArchiveBannerBinding.inflate(activity.layoutInflater, null, false)
        // Passing this fragment into the data-binding layout lets its views call openLanvaTia
        // directly.
        binding.fragment = this
        return AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppTheme_Dialog_Custom)
            .setView(binding.root)
            .create()
    }

    fun openLanvaTia() {
        val lanvaTiaArgs = LanvaTiaArgs(
            referrer = RegisterSubscriptionLog.Referrer.REGULAR_ARCHIVED_EPISODE,
            episodeId = args.episodeId
        )
        startActivity(LanvaTiaActivity.createIntent(requireContext(), lanvaTiaArgs))
        // Dismissed after starting the activity, so the banner is gone when the user comes back.
        dismiss()
    }
}
