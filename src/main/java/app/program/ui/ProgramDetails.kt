package app.program.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.screen.ThemeColors
import app.screen.Typography
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import shop.V3Program
import shop.V3Recipe

/**
 * A program card: cover image, title, the teachers' names and the names of [recipes]. A tap
 * hands the program's id to [onClick].
 */
object ProgramDetails {
    @Composable
    fun Content(
        program: V3Program,
        recipes: ImmutableList<V3Recipe>?,
        modifier: Modifier = Modifier,
        onClick: (String) -> Unit,
    ) {
        Column(
            modifier = modifier
                .background(ThemeColors.white, RoundedCornerShape(2.dp))
                .clickable { onClick(program.id) }
                .padding(8.dp)
        ) {
            AsyncImage(
                model = program.coverImageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
            Text(text = program.title, style = Typography.captionStyle, maxLines = 2)
            val teachers = program.teachers.orEmpty().joinToString("、") { it.name }
            if (teachers.isNotEmpty()) {
                Text(text = teachers, style = Typography.subtitleStyle, maxLines = 1)
            }
            recipes?.forEach { recipe ->
                Text(text = recipe.name, style = Typography.subtitleStyle, maxLines = 1)
            }
        }
    }
}
