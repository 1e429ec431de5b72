/*
 * Shows a paged list of episodes backed by EpisodeListViewModel. Content reads the view model's UI
 * state and paging items, and shows a dialog that cannot be cancelled while isShowNotLoginAlert is
 * set; dismissing it calls back into the view model to clear the flag. While the first page (the
 * refresh) is loading, the area is filled with a background-coloured placeholder. Otherwise
 * ProgramList draws either an empty message or a scrolling column of episode rows, and a click
 * sends the row's program id to ProgramSelectListener.
 */
package app.episodes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.live.LiveContent
import app.episode.ui2.EpisodeRow
import app.cart.ui.ItemDivider
import app.ui.dialog.MessageDialog
import app.ui.theme.EmptyMessageTextColor
import app.ui.theme.ListBackgroundColor
import app.ui.theme.LoadingBackgroundColor

object EpisodeListScreen {

  /**
   * The only flag controls the not-logged-in dialog. It defaults to false, so no dialog shows at
   * first, and callers change it with copy() so any later fields are kept.
   */
  data class UiState(
    val isShowNotLoginAlert: Boolean = false
  )

  /**
   * Content calls this with the id of the clicked episode's program, not the episode's own id.
   */
  interface ProgramSelectListener {
    fun onProgramSelected(episodeId: String)
  }

  @Composable
  fun Content(
    viewModel: EpisodeListViewModel,
    router: ProgramSelectListener,
    modifier: Modifier = Modifier
  ) {
    // Reading value during composition subscribes Content to the MutableState, so changing the
    // flag recomposes the screen.
    val uiState = viewModel.uiState.value
    // The loadState and itemCount of these items drive the loading, empty and list branches below.
    val episodeList = viewModel.episodes.collectAsLazyPagingItems()

    if (uiState.isShowNotLoginAlert) {
      // Since cancelable is false, onDismiss is the only way to close the dialog, and it must
      // clear the flag or the dialog shows again on the next recomposition.
      MessageDialog(
        2132017549,
        2132017548,
        2132017319,
        onDismiss = viewModel::setDismissNotLoginAlert,
        cancelable = false,
      )
    }

    Column(
      modifier = modifier,
    ) {
      // Only the refresh load swaps the list for the placeholder; appending later pages keeps the
      // current rows visible.
      val isLoading = episodeList.loadState.refresh is LoadState.Loading
      if (isLoading) {
        ItemDivider(
          modifier = Modifier
            .fillMaxSize()
            .background(color = LoadingBackgroundColor, shape = RectangleShape)
        )
      } else {
        ProgramList(
          episodes = episodeList,
          router = router,
        )
      }

      if (episodeList.loadState.append is LoadState.Loading) {
        return@Column
      }
    }
  }

  @Composable
  fun ProgramList(
    episodes: LazyPagingItems<LiveContent>,
    router: ProgramSelectListener
  ) {
    val listState = rememberLazyListState()
    // A finished load with no items, such as an empty first page, shows the centered message
    // instead of the list.
    if (episodes.itemCount <= 0) {
      Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
      ) {
        Text(
          text = stringResource(2132017547),
          modifier = Modifier.align(Alignment.Center),
          color = EmptyMessageTextColor,
          fontSize = 14.sp,
          textAlign = TextAlign.Center,
        )
      }
    } else {
      // The background comes before the padding, so it fills the full width and only the rows are
      // inset by 8dp.
      LazyColumn(
        modifier = Modifier
          .fillMaxSize()
          .background(color = ListBackgroundColor, shape = RectangleShape)
          .padding(horizontal = 8.dp),
        state = listState,
      ) {
        // Reading episodes[index] also reports the access to Paging, which is what starts loading
        // further pages as the user scrolls.
        items(episodes.itemCount) { index ->
          val item = episodes[index]
          when (item) {
            is LiveContent.Episode -> {
              Spacer(
                modifier = Modifier.height(8.dp)
              )
              EpisodeRow(
                episode = item.episode,
                onClick = { router.onProgramSelected(it.program?.id ?: "") },
              )
            }
            // A null is a slot whose data has not loaded yet, and it draws nothing.
            null -> Unit
          }

        }
        // Each row is preceded by 8dp, so this trailing spacer gives the last row the same gap
        // below it.
        item {
          Spacer(
            modifier = Modifier.height(8.dp)
          )
        }
      }
    }
  }
}
