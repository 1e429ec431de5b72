/*
 * Draws a read-only prefecture field with an animated border and arrow, plus a menu that lists the
 * prefectures from a string array resource. One remembered expanded flag drives the border width,
 * the border and icon color, the arrow direction and whether the menu shows. The box's expand
 * callback toggles the flag, focus changes on the text field set it, and the dismiss and
 * item-select actions clear both the flag and the focus. The caller owns the selected value, and
 * picking an item only reports it through the callback.
 */
package pelreren.address

import com.torvera.android.torvera_tv.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * PrefectureDropDownは都道府県を入力するドロップダウンフォームです
 * @param selectedPrefecture 選択中の都道府県
 * @param onClickPrefecture 都道府県が選択されたときに呼ばれるコールバック
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun prefectureDropdown(
    selectedPrefecture: String,
    onClickPrefecture: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // ドロップダウンメニューが展開されたかどうかの状態
    val expanded = remember { mutableStateOf(false) }
    // Captured here so the dismiss and select actions can clear the field's focus later, outside
    // composition.
    val focusManager = LocalFocusManager.current
    // Index 0 also serves as the placeholder shown while nothing is selected, so the array needs
    // at least one entry.
    val prefectures = stringArrayResource(R.array.prefectures)
    // 展開時は枠線を太くする
    val borderWidth = animateDpAsState(if (expanded.value) 2.dp else 1.dp)
    // ドロップダウンボックスのカラーの状態遷移設定
    val color =
        animateColorAsState(
            if (expanded.value) {
                // Teal while open, and the arrow icon uses this same color as its tint.
                colorResource(id = R.color.teal_200)
            } else {
                // When collapsed, the border uses the theme's medium-emphasis content color.
                MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            }
        )
    // ExposedDropdownMenuBoxはドロップダウン可能なメニュー全体をラップします
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        // 展開状態が変わったときに呼ばれるコールバック
        onExpandedChange = {
            expanded.value = !expanded.value
        },
        modifier = modifier.padding(top = 6.dp)
    ) {
        // The height is fixed at 56 dp, and the border width and color follow the animated values
        // above.
        Row(
            modifier = Modifier
                .height(56.dp)
                .border(borderWidth.value, color.value, RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ExposedDropdownMenuBoxのテキストフィールド部分
            BasicTextField(
                value = if (selectedPrefecture.isBlank()) {
                    // A blank selection, including one made only of spaces, shows the first array
                    // entry as a placeholder, dimmed by the text color below.
                    prefectures[0]
                } else {
                    selectedPrefecture
                },
                onValueChange = NoOpStringCallback,
                // フォーカス状態に合わせて展開状態を切り替える
                modifier = Modifier
                    .weight(1F)
                    .onFocusChanged(remember { FocusExpandListener(expanded) }),
                readOnly = true,
                textStyle = TextStyle(
                    color = if (selectedPrefecture.isNotBlank()) {
                        // Text is full black only once a prefecture is chosen, and the placeholder
                        // uses the disabled alpha.
                        colorResource(id = R.color.black)
                    } else {
                        MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                    },
                    fontSize = 16.sp
                )
            )
            // The arrow points up while the menu is open, and it is drawn at 8 dp.
            Image(
                if (expanded.value) {
                    painterResource(R.drawable.ic_baseline_arrow_drop_up_24)
                } else {
                    painterResource(R.drawable.ic_baseline_arrow_drop_down_24)
                }, contentDescription = "Trailing Icon",
                modifier = Modifier.size(8.dp),
                colorFilter = ColorFilter.tint(color.value)
            )
        }

        // ExposedDropdownMenuBoxのドロップダウンメニュー部分
        ExposedDropdownMenu(
            expanded = expanded.value,
            // ユーザーがメニュー (TextField以外の部分) をタップしたときに呼ばれます。
            onDismissRequest = DismissMenuAction(focusManager, expanded),
        ) {
            // Items appear in sorted order, which can differ from the array order whose first
            // entry is the placeholder.
            PrefectureMenuContent(prefectures, onClickPrefecture, focusManager, expanded)
        }
    }
}
