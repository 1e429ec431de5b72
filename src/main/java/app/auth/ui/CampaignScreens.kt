/*
 * Renders a list of platinum live campaigns as tappable cards under a section title.
 * CampaignSection takes a LiveContent2.PlatinumLive and emits one CampaignItem per entry in its
 * dataList, passing the same click callback to each. Each card shows a 16:9 cover image beside the
 * title, teacher name and an apply prompt with a deadline. A date label is overlaid on the card's
 * top-left corner. A tap hands the entry's url to the caller, which decides what to open.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cart.ui.showSectionTitle
import app.util.formatDateTime
import app.compat.withShape
import app.live.LiveContent2
import theme.AppColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.torvera.android.torvera_tv.R
import coil.compose.AsyncImage
import java.util.Locale

@Composable
fun CampaignSection(
    item: LiveContent2.PlatinumLive,
    modifier: Modifier = Modifier,
    onItemClick: ((String) -> Unit)? = null,
) {
    Column(
        modifier = modifier.padding(top = 16.dp)
    ) {
        // With an empty dataList only this title and the padding are drawn.
        showSectionTitle("プラチナライブ応募")

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            item.dataList.forEach { entry ->
                CampaignItem(
                    item = entry,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

@Composable
fun CampaignItem(
    item: LiveContent2.PlatinumLive.PlatinumLiveItem,
    onItemClick: ((String) -> Unit)? = null,
) {
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
            .clickable {
                // A null url is passed on as an empty string, so the callback always receives a
                // non-null value. When onItemClick is null the card still reacts to taps but
                // nothing is called.
                onItemClick?.invoke(item.url ?: "")
            },
        color = Color.White
    ) {
        // The Box stacks its children in order, so the date label declared after the Row is drawn
        // on top of the card.
        Box(contentAlignment = Alignment.TopStart) {
            // IntrinsicSize.Min gives the Row a bounded height taken from its children. Without
            // it, the Spacer weight and SpaceBetween in the text column would have no fixed height
            // to divide.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black, shape = RoundedCornerShape(4.dp))
                    .padding(8.dp)
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The image and the text column both have weight 1f, so each takes half the row
                // width. For example, 300dp of content width gives the image 150dp and a height of
                // 150 × 1080 / 1920 ≈ 84dp.
                AsyncImage(
                    model = item.coverImageUrl,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .aspectRatio(1920f / 1080f)
                            .weight(1f, true)
                            .align(Alignment.Top)
                            .withShape(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.FillWidth
                )

                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 8.dp)
                        .align(Alignment.Top),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Start),
                    ) {
                        Text(
                            text = item.title,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = item.teacherName,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 4.dp),
                        )
                    }
                    // This weighted Spacer takes the leftover height, pushing the apply prompt and
                    // deadline to the bottom of the text column.
                    Spacer(modifier = Modifier.weight(1f))

                    Column(
                        modifier = Modifier.align(Alignment.End),
                    ) {
                        // IntrinsicSize.Max sizes this Row to the text's height, so the arrow's
                        // fillMaxHeight matches one line of text.
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Max)
                                .padding(top = 8.dp)
                                .align(Alignment.End),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = "応募はこちら",
                                color = AppColors.accent,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            // fillMaxHeight followed by aspectRatio(1f) makes the arrow a square
                            // as tall as the text. The 4dp start padding applied after that is
                            // taken from inside the square. The SrcIn tint recolours every opaque
                            // pixel of the drawable with the accent colour.
                            Image(
                                painter = painterResource(R.drawable.auth_navi_arrow),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .fillMaxHeight()
                                        .aspectRatio(1f)
                                        .padding(start = 4.dp),
                                colorFilter = ColorFilter.tint(AppColors.accent, BlendMode.SrcIn),
                            )
                        }
                        // This deadline text is formatted from startsAt with Locale.JAPANESE,
                        // which governs how the weekday pattern E is written. It falls back to an
                        // empty string when startsAt is null.
                        Text(
                            text = item.startsAt?.formatDateTime("M/d (E) HH:mmまで", Locale.JAPANESE) ?: "",
                            modifier = Modifier.align(Alignment.End),
                            color = AppColors.accent,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            // Label in the top-start corner of the card
            Text(
                text = item.episodeStartsAt?.formatDateTime("M/d (E) HH:mm〜", Locale.JAPANESE) ?: "",
                modifier = Modifier
                    .background(AppColors.accent, shape = RoundedCornerShape(topStart = 4.dp))
                    .align(Alignment.TopStart)
                    .padding(horizontal = 4.dp),
                color = AppColors.onAccent,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
