/*
 * Draws a teacher image as a lazy list item, full width on the app background colour, with 16 dp
 * padding on start, top and end.
 */
package app.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import shop.Teacher2
import theme.AppColors

@Composable
internal fun LazyItemScope.ImageItem(
    image: Teacher2?,
) {
        // A null image emits nothing, so the item takes no space.
        image?.let {
            // Background comes before padding in the chain, so the colour also fills the padded
            // area.
            TeacherImage(
                image = it,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = AppColors.background, shape = RectangleShape)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            )
        }
    }
