package com.torvera.android.torvera_tv.ui.register_gold

import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.appcore.util.puree.logs.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog as CoreRegisterSubscriptionLog

/**
 * The older screens' arguments for [LanvaTiaActivity]: the params the activity reads (LanvaTiaParams), with the
 * older log's referrer taken by its name (both enums list the same referrers).
 */
fun LanvaTiaArgs(referrer: RegisterSubscriptionLog.Referrer, episodeId: Int) =
    NavigationParams.LanvaTiaParams(referrer = CoreRegisterSubscriptionLog.Referrer.valueOf(referrer.name), episodeId = episodeId)
