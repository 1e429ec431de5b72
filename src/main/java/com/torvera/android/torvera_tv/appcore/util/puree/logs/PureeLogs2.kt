/*
 * Builds special-talk log rows: each factory wraps a fixed event name and one integer id in a
 * SpecialTalkLog under the table android_special_talk. Some factories take an episode id and
 * others a talk id, but both are written under the same episode_id key. The event name is
 * therefore the only thing that tells which kind of id a row holds.
 */
package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * Logs of the live screen's special talk (applying, the call, the meeting): one event each, with the
 * episode (or special talk) it concerns.
 */
object PureeLogs2 {
    fun tapApplyComment(episodeId: Int): PureeLog = SpecialTalkLog("tap_apply_comment", episodeId)
    /**
     * Although this id is a talk id, it is still serialized under episode_id, and the same applies
     * to the next six events.
     */
    fun specialTalkApplyConfirmShown(talkId: Int): PureeLog = SpecialTalkLog("apply_confirm_shown", talkId)
    fun specialTalkApplyConfirmApplied(talkId: Int): PureeLog = SpecialTalkLog("apply_confirm_applied", talkId)
    fun specialTalkApplyConfirmCanceled(talkId: Int): PureeLog = SpecialTalkLog("apply_confirm_canceled", talkId)
    fun tapSpecialTalkCancel(talkId: Int): PureeLog = SpecialTalkLog("tap_cancel", talkId)
    fun specialTalkPermissionRequest(talkId: Int): PureeLog = SpecialTalkLog("permission_request", talkId)
    fun specialTalkPermissionGranted(talkId: Int): PureeLog = SpecialTalkLog("permission_granted", talkId)
    fun specialTalkPermissionDenied(talkId: Int): PureeLog = SpecialTalkLog("permission_denied", talkId)
    /**
     * From here on, the id passed is an episode id.
     */
    fun acceptCall(episodeId: Int): PureeLog = SpecialTalkLog("accept_call", episodeId)
    fun tapReject(episodeId: Int): PureeLog = SpecialTalkLog("tap_reject", episodeId)
    fun confirmReject(episodeId: Int): PureeLog = SpecialTalkLog("confirm_reject", episodeId)
    fun cancelReject(episodeId: Int): PureeLog = SpecialTalkLog("cancel_reject", episodeId)
    fun specialTalkFinishDialogShown(episodeId: Int): PureeLog = SpecialTalkLog("finish_dialog_shown", episodeId)
    fun specialTalkFinished(episodeId: Int): PureeLog = SpecialTalkLog("finished", episodeId)
    fun specialTalkFinishCanceled(episodeId: Int): PureeLog = SpecialTalkLog("finish_canceled", episodeId)

    /**
     * One field carries either kind of id, so changing its serialized name affects every event in
     * this file.
     */
    private class SpecialTalkLog(
        @SerializedName("event") private val event: String,
        @SerializedName("episode_id") private val episodeId: Int,
    ) : PureeLog {
        @SerializedName("table_name")
        private val tableName = "android_special_talk"
    }
}
