package app.ui.kana

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Last list item: keeps the end of the list clear of the system bars
internal val itemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
}
