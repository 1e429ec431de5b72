/*
 * Sends a ScreenStayLog for the opinion view to Puree, ignoring its Int argument.
 */
package app.hilt.fragment2

import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.puree.Puree

internal val LogOpinionScreenAction: (Int) -> Unit = { Puree.send(ScreenStayLog(ScreenStayLog.View.OPINION)) }
