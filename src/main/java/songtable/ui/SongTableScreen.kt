package songtable.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel

@Composable
fun SongTableScreen(
    viewModel: SongTableViewModel,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSearch: (String) -> Unit
) {
    // Collecting the state makes the body recompose whenever the count changes.
    val viewState by viewModel.uiState.collectAsState()
    // The Unit key runs the load once per entry into composition. Recompositions do not restart
    // it.
    LaunchedEffect(Unit) {
        loadShareUrlCoroutine(viewModel)
    }

    SongTableBody(
        viewState = viewState,
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        onThirdAction = onThirdAction,
        onFourthAction = onFourthAction,
        onFifthAction = onFifthAction,
        onSearch = onSearch
    )
}
