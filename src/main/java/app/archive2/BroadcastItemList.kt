/*
 * Renders a digest as a horizontally scrolling row of program cards, one per entry in dataList, in
 * list order. For each entry the digest type decides three things together: the date label,
 * whether the card is drawn as gold, and which of the three optional click callbacks receives the
 * tap. When the matching callback is null, tapping that card does nothing.
 */
package app.archive2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics2.ReflectionUtils.Companion.formatDateTime
import widget.SpacerLayout
import app.program.ui.ProgramCard
import shop.LiveContent
import java.util.Locale

@Composable
fun showBroadcastItems(
    item: LiveContent.Digest,
    modifier: Modifier = Modifier,
    onNormalClick: ((String) -> Unit)? = null,
    onGoldClick: ((String) -> Unit)? = null,
    onSpecialClick: ((String, String) -> Unit)? = null
) {
    // 外枠
    Column(
        modifier = modifier
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 横スクロールするカード列
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This spacer is the leading gap. The gaps between and after cards come from each
            // card's 16dp end padding, not from the row's arrangement.
            SpacerLayout(Modifier.width(16.dp))
            // 番組リスト
            item.dataList.forEach { episodes ->
                val isPremium = (episodes.type == LiveContent.Digest.DigestType.GOLD) ||
                        (episodes.type == LiveContent.Digest.DigestType.SPECIAL_VIDEO)

                // SPECIAL_VIDEO also counts as premium, so it gets gold styling. It is singled out
                // here because its label and click route differ from GOLD.
                val isSpecial = episodes.type == LiveContent.Digest.DigestType.SPECIAL_VIDEO

                // 日付
                val date: String = when {
                    // Every other type shows startAt formatted with the MM/dd pattern, followed by
                    // a 配信 suffix. When startAt is null the label is an empty string.
                    isSpecial -> "スペシャル"  // 特別映像の場合は固定テキスト
                    else -> episodes.startAt?.let { "${formatDateTime(it, "MM/dd", Locale.JAPANESE)} 配信" } ?: ""
                }

                // カードの修飾子
                val cardModifier = Modifier
                    .width(120.dp)
                    .padding(end = 16.dp)
                // クリック
                val onClick: () -> Unit = {
                    when {
                        // This check must come before isPremium, because SPECIAL_VIDEO also
                        // satisfies isPremium and would otherwise go to onGoldClick. These entries
                        // need a non-null specialVideoId, or the !! throws a NullPointerException
                        // on tap.
                        episodes.type == LiveContent.Digest.DigestType.SPECIAL_VIDEO -> {
                            // 特別映像の場合は SpecialVideo 用のコールバックを呼び出す
                            onSpecialClick?.invoke(
                                episodes.episodeId,
                                episodes.specialVideoId!!
                            )
                        }
                        isPremium -> {
                            // Only GOLD reaches this branch, since SPECIAL_VIDEO was handled
                            // above.
                            onGoldClick?.invoke(episodes.episodeId)
                        }
                        else -> {
                            onNormalClick?.invoke(episodes.episodeId)
                        }
                    }
                }
                // カード表示
                ProgramCard(
                    startAt = date,
                    imageUrl = episodes.teacherThumbUrl,
                    teacherName = episodes.teacherName,
                    programTitle = episodes.programName,
                    modifier = cardModifier,
                    isGold = isPremium,
                    digestAnimation = episodes.digestAnimationUrl,
                    thumbnail = episodes.thumbnailUrl,
                    onClick = onClick
                )
            }
        }
    }

}
