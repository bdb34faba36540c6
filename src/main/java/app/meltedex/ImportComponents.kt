/*
 * Builds the URL import bar: a row with a single-line URL field and a square import button, driven
 * by text the caller owns. ImportContent reads and writes the text in an ImportState, and
 * ImportForm lays out the field and the button. UrlTextField keeps its own TextFieldValue so the
 * cursor survives recomposition, while the outer string stays the source of truth. Edits flow from
 * the field through ImportTextChangeHandler back to the state. The clear icon and the enabled
 * button appear only while the text is non-empty.
 */
package app.meltedex

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.melvozo.hikara_remote_controller.R

/**
 * Shared sizes for the import row: 14 dp of horizontal and 11 dp of vertical padding, and a field
 * height equal to the 38 dp import button so both line up in the row.
 */
val contentPadding = PaddingValues(14.dp, 11.dp, 14.dp, 11.dp)
val fieldHeight = 38.dp
val fieldShape = RoundedCornerShape(6.dp)
val fieldElevation = 0.dp
val textFontSize = 14.sp

/**
 * 导入按钮
 */
@Composable
fun ImportButton(enabled: Boolean, onClick: () -> Unit)
{
    // The disabled state gets a transparent background, so only the icon shows; the 8 dp padding
    // leaves a 22 dp icon area inside the 38 dp square.
    Button(onClick = onClick, Modifier.size(38.dp), enabled, shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary, disabledBackgroundColor = Color.Transparent),
        contentPadding = PaddingValues(8.dp)) {
        Icon(painterResource(R.drawable.bt_import), "import")
    }
}

/**
 * URL编辑框
 */
@Composable
fun UrlTextField(modifier: Modifier, url: String,
    onClear: () -> Unit, onChange: (String) -> Unit)
{
    // Holds the text and selection across recompositions; url seeds it only on first composition,
    // so later url changes are merged in below rather than reinitialising it.
    val textInput = remember { mutableStateOf(TextFieldValue(url)) }
    // keep the cursor at the end when the url is replaced from outside
    val text = textInput.value.copy(url, if (url != textInput.value.text) TextRange(url.length) else textInput.value.selection)

    // The surface draws the only visible rounded box, because the text field inside has a
    // transparent background and hidden indicators.
    Surface(modifier.fillMaxWidth().height(fieldHeight), fieldShape, color = MaterialTheme.colors.surface, contentColor = contentColorFor(MaterialTheme.colors.surface), elevation = fieldElevation) {
        // The handler is rebuilt whenever url or onChange changes, so it always compares against
        // the current url; changes that only move the selection update textInput without calling
        // onChange.
        TextField(text, remember(textInput, url, onChange) { ImportTextChangeHandler(url, onChange, textInput) },
            Modifier.padding(end = 15.dp).fillMaxWidth().wrapContentHeight(unbounded = true),
            textStyle = LocalTextStyle.current.copy(fontSize = textFontSize),
            placeholder = {
                Icon(painterResource(R.drawable.bt_search), null,
                    modifier = Modifier.padding(horizontal = 3.dp, vertical = 10.dp), tint = Color.Gray)
            },
            keyboardOptions = KeyboardOptions(autoCorrect = false),
            singleLine = true, maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalContentColor.current,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                placeholderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)))

        // The clear icon overlays the right end of the field, where the field keeps 15 dp free;
        // clearing makes url empty, which also hides the icon.
        if (url.isNotEmpty()) {
            Image(painterResource(R.drawable.bt_delete), null,
                Modifier.wrapContentSize(Alignment.CenterEnd).padding(end = 10.dp).size(18.dp).clip(CircleShape).clickable(onClick = onClear))
        }
    }
}

/**
 * The field takes whatever width is left after the 38 dp button and the 10 dp gap; the button is
 * enabled only while the text is non-empty.
 */
@Composable
fun ImportForm(url: String, onUrlChange: (String) -> Unit, onClear: () -> Unit, onImport: () -> Unit)
{
    Row(Modifier.padding(contentPadding), Arrangement.spacedBy(10.dp), Alignment.CenterVertically) {
        UrlTextField(Modifier.weight(1f), url, onClear, onUrlChange)
        ImportButton(url.isNotEmpty(), onImport)
    }
}

@Composable
internal fun ImportContent(state: ImportState = rememberImportState(), onImport: (url: String) -> Unit)
{
    val url = state.text.value
    // The import lambda reads state.text.value at click time, not the url captured at composition,
    // so it always gets the latest text; clearing sets the empty string, which disables the
    // button.
    ImportForm(url, { state.text.value = it }, { state.text.value = "" }) { onImport(state.text.value) }
}

/**
 * The state lives as long as this call site stays in the composition, so the text survives
 * recomposition but starts empty again if the call site is removed and added back.
 */
@Composable
internal fun rememberImportState(): ImportState = remember { ImportState() }
