/*
 * Renders support information for a list of user ID histories and lets the user copy it. One text
 * block is built from all entries on each composition. That same string is shown in a grey panel
 * and passed to onCopy when the button is tapped, so the copied text matches the displayed text.
 */
package com.torvera.android.torvera_tv.feature.menu.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import support.CopyButtonComposables
import support.HexFormatter
import app.screen.ThemeColors
import app.screen.Typography
import app.text.resolveTextStyle
import java.security.MessageDigest

@Composable
fun UserIdHistoryList(
    userIdHistories: ImmutableList<UserIdHistoryScreen.UserIdHistoryEntity>,
    modifier: Modifier = Modifier,
    onCopy: ((String) -> Unit)? = null,
) {
    // Each entry yields three lines. The first is the user ID, followed by ", " and the Firebase
    // UID only when that UID is non-null and non-empty. The second is the hashed line, and the
    // third is blank. For example, userId 7 with a null UID gives "7", then its hash, then an
    // empty line.
    val listText = buildString {
        userIdHistories.forEach { entity ->
            val firebaseUid =
                entity.firebaseUid
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { ", $it" }
                    .orEmpty()

            append("${entity.userId}$firebaseUid\n")

            val cloudRecipeUrlWebPrefix = "natslive-"
            // The digest covers the prefix joined with the decimal user ID, encoded as UTF-8 by
            // toByteArray. Each digest byte is formatted by HexFormatter, and the results are
            // joined with no separator.
            val hashed = MessageDigest.getInstance("MD5")
                .digest((cloudRecipeUrlWebPrefix + entity.userId).toByteArray())
                .let { bytes ->
                    bytes.joinToString(separator = "", transform = HexFormatter::invoke)
                }
            append("$hashed\n")
            append("\n")
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "以下はサポート用情報です。コピーして編集せずにお送りください。",
            style = resolveTextStyle(Typography.subtitleStyle)
        )

        // Copies the whole list text at once; a tap does nothing when onCopy is null.
        Button(
            onClick = {
                onCopy?.invoke(listText)
            },
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(44.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099947)),
            content = CopyButtonComposables.copyButtonLambda
        )
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.lightGrey, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(listText, style = resolveTextStyle(Typography.bodyStyle))
        }
    }
}
