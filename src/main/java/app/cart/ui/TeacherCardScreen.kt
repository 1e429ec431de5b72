/*
 * Lays out a teacher profile card as layered Compose boxes. A round avatar overlaps the top of a
 * content panel that holds the teacher's name and introduction. A small image in the header calls
 * the optional cart callback when tapped. Layering depends on draw order, because later children
 * of a Box are drawn on top of earlier ones.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.CardBackground
import app.theme.ScreenBackground
import app.theme.TextPrimary
import coil.compose.AsyncImage
import com.torvera.android.torvera_tv.R
import shop.Teacher

/**
 * 先生カード
 */
@Composable
@Suppress("FunctionName")
fun TeacherCard(
    teacher: Teacher,
    modifier: Modifier = Modifier,
    onClickCart: (() -> Unit)? = null,
) {
    // Padding of 32 dp insets everything else, leaving a ScreenBackground border around the card.
    Box(
        modifier = modifier
            .background(ScreenBackground)
            .padding(32.dp)
    ) {
        // An empty white Surface fills the whole padded area, so the region around the centred
        // card content also shows white.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            color = Color.White,
        ) {
        }
        // This is the card body, centred vertically. Its height comes from the Column, and the
        // avatar box below overlaps that Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .align(Alignment.Center)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // This 64 dp header reserves the space where the upper part of the avatar sits.
                // The avatar is 100 dp, so 36 dp of it reaches down into the panel below.
                Box(
                    modifier = Modifier
                        .height(64.dp)
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    // Modifier order matters here. size(48) comes first, then clickable, then
                    // padding(16). The whole 48 dp square takes taps, but the image is drawn in
                    // the inner 48 − 2×16 = 16 dp. When onClickCart is null, taps are still taken
                    // and do nothing.
                    Image(
                        painter = painterResource(R.drawable.dummy_ig_teacher_card_cover_circle),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.BottomEnd)
                            .clickable { onClickCart?.invoke() }
                            .padding(16.dp)
                    )
                }
                // The 36 dp top padding matches the avatar's overlap: 64 + 36 = 100 dp, so the
                // name starts just below the avatar's bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(CardBackground, RoundedCornerShape(2.dp))
                        .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Text(
                        text = teacher.name,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = TextPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // A null introduction becomes an empty string, so the Text still renders with
                    // no content.
                    Text(
                        text = teacher.introduction ?: "",
                        color = TextPrimary,
                        fontSize = 16.sp
                    )
                }
            }

            // Declared after the Column, so it draws over the header and panel. A 50 dp corner
            // radius on a 100 dp box makes a full circle.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.TopCenter)
                    .background(CardBackground, RoundedCornerShape(50.dp))
            ) {
                // The placeholder painter shows while the URL loads. At 84 dp centred in 100 dp, a
                // CardBackground ring 8 dp wide surrounds the photo, and a 42 dp radius clips it
                // to a circle.
                AsyncImage(
                    model = teacher.iconImageUrl,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.dummy_ig_teacher_card_base_icon),
                    modifier = Modifier
                        .size(84.dp)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(42.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
