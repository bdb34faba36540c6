/*
 * Builds a dialog from stacked pieces. TitledDialog opens a platform Dialog and passes everything
 * to ScaffoldSection, which draws a rounded Surface holding a centered title row and the caller's
 * content, then a circular close button below it. The same onClick callback is wired to dismiss
 * requests and to the close button, so one handler closes the dialog both ways. ActionButton is a
 * separate full-width button meant for use inside that content.
 */
package app.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.meltedex.ImportButton

object PageComponents {
    @Composable
    fun CloseBar(onClick: () -> Unit) {
        // Centers the close button horizontally across the full available width.
        Box(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center)) {
            // Clip comes before clickable, so the touch ripple stays inside the 40 dp circle. The
            // 17 dp top padding separates the button from the panel above.
            Surface(
                modifier =
                    Modifier
                        .padding(top = 17.dp)
                        .size(40.dp)
                        .clip(shape = CircleShape)
                        .clickable(onClick = onClick),
                shape = CircleShape,
                content = ComposableSingletons.CloseIcon,
            )
        }
    }

    /**
     * Declared as a named object rather than a lambda literal, so TitledDialog's default onClick
     * is one shared instance that does nothing.
     */
    object DefaultOnClick : () -> Unit {
        override fun invoke() {}
    }

    @Composable
    fun TitledDialog(
        title: String,
        onClick: () -> Unit = DefaultOnClick,
        isDisabled: Boolean = false,
        content: @Composable ColumnScope.() -> Unit = ComposableSingletons.EmptyContent,
    ) {
        // Back presses and outside taps call the same onClick. Because usePlatformDefaultWidth is
        // false, the width comes from ScaffoldSection instead of the platform default.
        Dialog(
            onDismissRequest = onClick,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            ScaffoldSection(title, onClick, isDisabled, content)
        }
    }

    @Composable
    fun ActionButton(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        // The button may grow taller but never shrinks below 45 dp. RoundedCornerShape(5) means 5
        // percent of the shorter side, so a 45 dp tall button gets corners of about 2.25 dp.
        ImportButton(
            modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = ActionButtonHeight),
            enabled = enabled,
            shape = RoundedCornerShape(5),
            text = text,
            onClick = onClick,
        )
    }

    @Composable
    fun ScaffoldSection(
        title: String,
        onClick: () -> Unit = DefaultOnDismiss,
        isDisabled: Boolean = false,
        content: @Composable ColumnScope.() -> Unit = ComposableSingletons.BlankContent,
    ) {
        // When isDisabled is true, the column takes all available width. Otherwise it is fixed at
        // DialogWidth, which is 310 dp.
        Column(
            modifier =
                if (isDisabled) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.width(DialogWidth.dp)
                },
        ) {
            // ContentPadding is a shape: its corners are rounded at 10 percent of the Surface's
            // shorter side.
            Surface(shape = ContentPadding) {
                Column {
                    InfoRow(
                        title = title,
                        modifier =
                            Modifier
                                .padding(horizontal = CloseBarEdgePadding, vertical = SectionVerticalPadding)
                                .fillMaxWidth(),
                        onClose = onClick,
                    )

                    // Caller content runs in this inner Column's scope, below the title and inside
                    // the rounded Surface.
                    content()
                }
            }

            // Placed outside the Surface, so the close button sits beneath the panel rather than
            // on it.
            CloseBar(onClick)
        }
    }

    @Composable
    fun InfoRow(
        title: String,
        modifier: Modifier = Modifier,
        onClose: () -> Unit,
    ) {
        // The title is centered within the row, which ScaffoldSection pads 20 dp horizontally and
        // 16 dp vertically.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = title,
                fontSize = 20.sp,
            )
        }
    }

    /**
     * Stored as a Float and converted with .dp where it is used, giving 310 dp.
     */
    private const val DialogWidth = 310f
    private val TopCornerShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
    private const val CornerPercent = 10

    private val ContentPadding = RoundedCornerShape(CornerPercent)
    private val SectionVerticalPadding = 16.dp
    private val CloseBarEdgePadding = 20.dp
    private val ActionButtonHeight = 45.dp
}
