/*
 * Builds a text-entry dialog: a titled dialog holding a centered, borderless TextField and an
 * action button. The text lives in one MutableState<TextFieldValue>, created once for each
 * initialValue. SetValueLambda writes edits into it, while SubmitIfNotEmpty (keyboard Done) and
 * SubmitAction (button) read it when they fire and pass the text to onSubmit. A derived flag
 * enables the button only for non-empty text, and a launched effect focuses the field once after a
 * short delay. SelroVexTextField is the field itself: a fixed 300 by 40 dp box with a thin
 * underline.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R
import kotlinx.coroutines.delay

@Composable
fun YoutubeSelroVexRenameDialog(
    initialValue: String = "",
    onDismiss: () -> Unit = NoOpAction,
    onSubmit: (String) -> Unit = IgnoreStringLambda,
    composer: Composer? = null,
    changed: Int = 0,
    defaultFlags: Int = 0
) {
    // Keyed on initialValue, so a different initial value resets the text. The cursor starts at
    // the end: "Mix" gives a collapsed selection at 3.
    val valueState = remember(initialValue) {
        mutableStateOf(
            TextFieldValue(
                text = initialValue,
                selection = TextRange(initialValue.length)
            )
        )
    }

    // derivedStateOf makes readers recompose only when emptiness flips, not on every keystroke.
    // Typing "a" and then "ab" changes it once.
    val isEnabled by remember(valueState) { derivedStateOf { valueState.value.text.isNotEmpty() } }
    // Remembered so the same requester survives recomposition and stays attached to the field.
    val focusRequester = remember { FocusRequester() }

    // Request focus on the text field shortly after the dialog is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the delay and the focus request run once when the dialog enters
        // composition, not on each recomposition.
        delay(50)
        focusRequester.requestFocus()
    }

    // onDismiss becomes the dialog's onClick handler.
    PageComponents.TitledDialog(
        onClick = onDismiss,
        title = stringResource(R.string.youtube_import_14)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(34.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A non-empty initialValue selects youtube_import_29 and an empty one
            // youtube_import_15, so the label depends on whether the dialog opened with existing
            // text.
            val buttonText = stringResource(
                if (initialValue.isNotEmpty())
                    R.string.youtube_import_29
                else
                    R.string.youtube_import_15
            )

            // buttonModifier ends up on the TextField inside SelroVexTextField, so the focus
            // requester targets the text input itself.
            SelroVexTextField(
                buttonModifier = Modifier.focusRequester(focusRequester),
                value = valueState.value,
                onValueChange = remember(valueState) { SetValueLambda(valueState) },
                onSubmit = remember(valueState, onSubmit) { SubmitIfNotEmpty(valueState, onSubmit) }
            )

            // The button relies on enabled = isEnabled to block empty submissions, because
            // SubmitAction itself does not check.
            PageComponents.ActionButton(
                text = buttonText,
                enabled = isEnabled,
                onClick = remember(onSubmit, valueState) { SubmitAction(valueState, onSubmit) }
            )
        }
    }
}

@Composable
fun SelroVexTextField(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSubmit: () -> Unit,
    composer: Composer? = null,
    changed: Int = 0,
    defaultFlags: Int = 0
) {
    // The caller's modifier is chained ahead of the fixed 300 by 40 dp size, and the field is
    // centered in the box.
    Box(
        modifier = modifier.width(300.dp).height(40.dp),
        contentAlignment = Alignment.Center
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = buttonModifier.fillMaxWidth().wrapContentHeight(unbounded = true),
            textStyle = LocalTextStyle.current.copy(
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(autoCorrect = false),
            keyboardActions = KeyboardActions(onDone = remember(onSubmit) { DismissLambda(onSubmit) }),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalContentColor.current,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Underline drawn along the bottom of the field
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color.LightGray,
            thickness = 0.5.dp
        )
    }
}

// No-op defaults for the dialog callbacks
private object NoOpAction : Function0<Unit> { override fun invoke() {} }
/**
 * A shared singleton default, like NoOpAction, so an omitted onSubmit simply discards the
 * submitted text.
 */
private object IgnoreStringLambda : Function1<String, Unit> { override fun invoke(it: String) {} }
