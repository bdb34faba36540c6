/*
 * Shows a scrollable list of OblaFenInfo items with click and long-click callbacks, or a centered
 * message in place of the list. OblaFenList picks what to show: NoConnectionMessage when the local
 * provider value is null, EmptyOblaFenList when the list is empty, and otherwise OblaFenLazyList.
 * OblaFenLazyList computes startIndex once per composition and passes it, the whole list and both
 * callbacks to every row.
 */
package app.oblafen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.qrscan.LocalProviders
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

/**
 *  予約曲リスト（コンポーザブルな関数）
 */
@Composable
fun OblaFenList(
  modifier: Modifier,
  oblaFenList: List<OblaFenInfo>,
  onClick: (OblaFenInfo) -> Unit = {},
  onLongClick: (OblaFenInfo) -> Unit = {}
) {
  // ローカル値が無い場合、メッセージを表示
  val receivingList = LocalProviders.current
  // Checked before emptiness, so a null value shows this message even when the list is empty.
  if (receivingList == null) {
    NoConnectionMessage()
    return
  }
  // リストが空の場合、該当リストが無い旨を表示
  if (oblaFenList.isEmpty()) {
    EmptyOblaFenList()
    return
  }
  // 予約曲リスト
  OblaFenLazyList(
    modifier = modifier,
    oblaFenList = oblaFenList,
    onClick = onClick,
    onLongClick = onLongClick
  )
}

/**
 *  予約曲表示
 */
@Composable
fun OblaFenLazyList(
  modifier: Modifier,
  oblaFenList: List<OblaFenInfo>,
  onClick: (OblaFenInfo) -> Unit = {},
  onLongClick: (OblaFenInfo) -> Unit = {}
) {
  // 状態が0でない最初の曲の次のindex（該当なしの場合は0）
  val startIndex =
    oblaFenList.indexOfFirst { i -> i.status != 0 } + 1

  // Example for startIndex: statuses 0, 0, 2, 1 put the first nonzero status at index 2, so
  // startIndex is 3, and an all-zero list gives -1 + 1 = 0. rememberLazyListState keeps the scroll
  // position across recompositions.
  LazyColumn(
    modifier = modifier,
    state = rememberLazyListState()
  ) {
    // Keys and content types are derived from the same list, so their item count matches
    // oblaFenList.size.
    items(oblaFenList.size, key = OblaFenKey(oblaFenList), contentType = OblaFenContentType(oblaFenList)) { i ->
      OblaFenItemContent(
        index = i,
        startIndex = startIndex,
        oblaFenList = oblaFenList,
        onClick = onClick,
        onLongClick = onLongClick
      )
    }
  }
}

/**
 *  空の場合の表示
 */
@Composable
fun EmptyOblaFenList() {
  // Fills the available space and centers a larger title above a smaller note.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = stringResource(R.string.order_song_list_02),
        fontSize = 18.sp
      )
      Text(
        text = stringResource(R.string.order_song_list_03),
        fontSize = 13.sp
      )
    }
  }
}

/**
 *  ローカル値が無い場合のメッセージ
 */
@Composable
fun NoConnectionMessage() {
  // Fills the available space and centers a single line.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Text(
      text = stringResource(R.string.order_song_list_01),
      fontSize = 18.sp
    )
  }
}
