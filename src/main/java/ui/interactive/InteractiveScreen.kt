/*
 * Builds the interactive screen as a scaffold. Its title shows a count read from the shared
 * AppState singleton. Its body draws the view model's content and, on top of it, a message picked
 * from LocalProviders.current and the view model's state. InteractiveRoute gets the view model
 * once through Hilt and passes it down. InteractiveContent and InteractiveBody each collect the
 * same state flow, so changes to that state recompose them. RangeIndicator is a separate progress
 * bar with value and maximum labels.
 */
package ui.interactive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.melvozo.hikara_remote_controller.R
import kotlinx.coroutines.flow.asStateFlow
import app.qrscan.LocalProviders
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel
import state.AppState
import widget.TitleBar

@Composable
fun InteractiveRoute() {
    // hiltViewModel() keeps the same instance across recompositions, and this one instance is
    // passed down instead of being requested again below.
    val playbackViewModel: InteractiveViewModel = hiltViewModel()
    // The count comes from the app-wide AppState rather than the view model, and collecting it as
    // state makes the title recompose when it changes.
    val interactiveCount by AppState.getInstance().interactiveCount.asStateFlow().collectAsState()

    Scaffold(
        topBar = {
            InteractiveAreaTitle(
                interactiveCount,
            )
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                InteractiveContent(viewModel = playbackViewModel)
            }
        },
    )
}

@Composable
fun InteractiveContent(
    viewModel: InteractiveViewModel,
) {

    // The body is always emitted first, and the Box in the scaffold content stacks any message
    // emitted below on top of it.
    InteractiveBody(
        viewModel,
    )

    // When the composition local holds no provider, only the empty message is shown and the view
    // model state is not read in this branch.
    when (LocalProviders.current) {
        null -> {
            InteractiveEmptyMessage()
        }

        else -> {
            val uiState by viewModel.state.collectAsState()

            // The hint appears only while oblaFenInfo is null, and a non-null value adds nothing
            // above the body.
            when (uiState.oblaFenInfo) {
                null -> {
                    OblaFenHint()
                }
            }
        }
    }
}

@Composable
fun InteractiveBody(
    viewModel: InteractiveViewModel,
) {
    val uiState by viewModel.state.collectAsState()

    Surface {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            InteractiveContent(this, {}, viewModel.state.collectAsState(), viewModel)()
        }
    }
}

@Composable
fun OblaFenHint() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.order_song_list_02),
                fontSize = 18.sp,
            )
            Text(
                text = stringResource(R.string.order_song_list_03),
                fontSize = 13.sp,
            )
        }
    }
}

@Composable
fun InteractiveEmptyMessage() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.interactive_04),
            fontSize = 18.sp,
        )
    }
}

@Composable
fun InteractiveAreaTitle(interactiveCount: Int) {
    TitleBar(
        stringResource(id = R.string.interactive_area_title),
        stringResource(id = R.string.interactive_area_sub_title, interactiveCount),
    )
}

@Composable
fun RangeIndicator(
    modifier: Modifier,
    min: Int = 0,
    max: Int,
    value: Int,
    valueFormatter: (Int) -> String,
) {
    val diff = max - min
    // Equal min and max would make the division below divide by zero, so the composable draws
    // nothing.
    if (diff == 0) {
        return
    }
    Column(modifier = modifier) {
        // The offset from min is normalised and clamped, so with min 0 and max 200, a value of 50
        // gives 0.25 and a value of 250 gives 1.25, which is clamped to 1.
        val progress = ((value - min).toFloat() / diff).coerceIn(0.0f, 1.0f)
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp),
            color = Color(0xFF808080),
            backgroundColor = Color(0xFFC2C0C8),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // The left label shows the current value and the right label shows max, both through
            // the same formatter, and min is never labelled.
            Text(
                text = valueFormatter(value),
                modifier = Modifier.align(Alignment.CenterStart),
            )
            Text(
                text = valueFormatter(max),
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}
