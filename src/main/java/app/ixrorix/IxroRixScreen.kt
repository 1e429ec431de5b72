/*
 * Renders the paged schedule as a lazy list of item cards and forwards card taps to a Router.
 * Content collects viewModel.scheduleState into lazy paging items. It draws only ItemState.Item
 * entries, each preceded by an 8dp spacer, then ends with a 16dp trailing spacer.
 */
package app.ixrorix

import widget.SpacerLayout
import app.cart.ui.ItemCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import shop.ItemState

object IxroRixScreen {
  @Composable
  fun Content(
    viewModel: IxroRixViewModel,
    router: Router,
    modifier: Modifier = Modifier,
  ) {
    val scheduleItems = viewModel.scheduleState.collectAsLazyPagingItems()
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The caller's modifier applies to the LazyColumn, not to the outer Column.
      LazyColumn(modifier = modifier) {
        items(scheduleItems.itemCount) { index ->
          val item = scheduleItems[index]
          if (item is ItemState.Item) {
            SpacerLayout(
              modifier = Modifier.height(8.dp),
            )
            ItemCard(
              data = item.data,
              modifier = Modifier.fillMaxWidth(),
              onClick = { _, programId ->
                router.onProgramSelected(programId)
              }
            )
          }
        }
        item {
          SpacerLayout(
            modifier = Modifier.height(16.dp),
          )
        }
      }
    }
  }

  data class UiState(
    val viewItems: List<Any> = emptyList(),
  )

  /**
   * NavigatingRouter implements this by navigating to the program detail.
   */
  interface Router {
    fun onProgramSelected(programId: String)
  }
}
