/*
 * Renders a tappable program card in Jetpack Compose: a white rounded box with the cover image on
 * the left and, on the right, the title, the first teacher's name and a strip of three recipe
 * thumbnails. Images load asynchronously through Coil's AsyncImage from URLs on V3Program and
 * V3Recipe. An optional planning badge is drawn over the card when the program carries planning
 * text.
 */
package app.program.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import modifiers.titleText
import shop.V3Program
import shop.V3Recipe
import theme.BadgeColor
import theme.TextColor

/**
 * The recipes list may be null or shorter than three; either way the card still lays out all three
 * thumbnail slots. onClick receives program.id.
 */
@Composable
fun ProgramDetails(
    program: V3Program,
    recipes: ImmutableList<V3Recipe>?,
    modifier: Modifier = Modifier,
    onClick: ((String) -> Unit)? = null
) {
    // This single 4.dp value sets the corner radius of the card, shadow and cover, the badge's
    // corner and the vertical gaps between the text lines.
    val instructorSpacing = 4.dp

    // Shadow comes before clickable and uses the same rounded shape as the white background, so
    // the elevation outline matches the card. When onClick is null the click handler is still
    // attached but does nothing.
    Column(
        modifier = modifier
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(instructorSpacing))
            .clickable { onClick?.invoke(program.id) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IntrinsicSize.Max sizes the box to its tallest child's maximum intrinsic height. This
        // lets the right-hand column's fillMaxHeight resolve to a bounded height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .background(Color.White, RoundedCornerShape(instructorSpacing))
        ) {
            Row(modifier = Modifier.padding(8.dp)) {
                // Both Row children take weight 1f, so the cover gets half of the width left after
                // 16.dp of padding and the 12.dp spacer. On a 328.dp card that is 150.dp wide and
                // about 84.4.dp tall at 16:9.
                AsyncImage(
                    model = program.coverImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(16f / 9f)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(instructorSpacing)),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Given the same weight and ratio as the cover, the text column occupies a box of
                // identical size. Its content must fit that height, which is why the title is
                // capped at two lines and the teacher at one.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(16f / 9f)
                        .fillMaxHeight()
                ) {
                    Text(
                        text = program.title,
                        modifier = Modifier.titleText(),
                        color = TextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Shows an empty string when teachers is null or empty, or when the first
                    // teacher's name is null.
                    Text(
                        text = program.teachers?.firstOrNull()?.name.orEmpty(),
                        modifier = Modifier.padding(top = instructorSpacing),
                        color = TextColor,
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                    // Always three slots; slots without a recipe stay empty
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = instructorSpacing)
                    ) {
                        // Each slot gets a third of the column width at 16:9. Its end padding
                        // leaves a gap between neighbouring thumbnails.
                        for (index in 0..2) {
                            Surface(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(16f / 9f)
                                    .background(Color.LightGray, RoundedCornerShape(2.dp))
                                    .padding(end = instructorSpacing)
                            ) {
                                // getOrNull returns null both for a null list and for an index
                                // past its end. With two recipes, for example, slot 2 shows no
                                // image.
                                val recipe = recipes?.getOrNull(index)
                                if (recipe != null) {
                                    AsyncImage(
                                        model = recipe.imageUrl,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(2.dp)),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Declared after the Row without an alignment, the badge sits at the Box's default
            // top-start corner and is drawn on top of the card content.
            program.planningText?.let { planningText ->
                Text(
                    text = planningText,
                    modifier = Modifier
                        .background(BadgeColor, RoundedCornerShape(topStart = instructorSpacing))
                        .padding(horizontal = instructorSpacing),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
