/*
 * Draws the settings page. SettingsScreen wraps SettingsList in a Scaffold with an empty top bar,
 * and SettingsList shows each SettingsViewModel item as a clickable fixed-height SettingsCard
 * labelled by that item's getLabel(). Taps flow back up through onSettingItemClicked.
 * SettingsScreen acts only on InternalSetting05Item, turning it into a route string for
 * onSettingsStringClicked, and ignores every other item.
 */
package settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Thin gray border drawn around every card, so adjacent rows appear separated by lines.
 */
val dividerColor = BorderStroke(0.1.dp, Color(74, 74, 74))

@Composable
fun SettingsList(
    viewModel: SettingsViewModel,
    onSettingItemClicked: (SettingItem) -> Unit,
) {
    LazyColumn {
        val settings = viewModel.items
        items(settings) { item ->
            SettingsCard(
                onClick = { onSettingItemClicked(item) },
            ) {
                Text(
                    text = item.getLabel(),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color(0xFFF5F5F5),
                    fontSize = 20.sp,
                )
            }
        }
    }
}
@Composable
fun SettingsScreen(
    onSettingsStringClicked: (String) -> Unit = {},
) {
    Scaffold(
        topBar = { TopAppBar(title = {}) },
    ) {
        Box(modifier = Modifier.padding(it)) {
            // viewModel() returns the same SettingsViewModel across recompositions for the current
            // ViewModelStoreOwner.
            val viewModel: SettingsViewModel = viewModel()
            SettingsList(
                viewModel = viewModel,
                onSettingItemClicked = { item ->
                    if (item is InternalSetting05Item) {
                        // The page name goes into the path as upper-case hex of its UTF-8 bytes
                        val bytes = "internal.html".toByteArray(Charsets.UTF_8)
                        val hex = StringBuilder()
                        // The 13 bytes of internal.html become 26 hex digits, beginning 69 6E 74
                        // for i, n, t and ending 6D 6C for m, l.
                        for (byte in bytes) {
                            hex.append("%02X".format(byte))
                        }
                        // The resulting route is web/696E7465726E616C2E68746D6C/true, because
                        // String plus appends the Char '/' and then the Boolean as text.
                        onSettingsStringClicked("web/" + hex.toString() + '/' + true)
                    }
                },
            )
        }
    }
}
@Composable
fun SettingsCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable(onClick = onClick),
        border = dividerColor,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp),
        ) {
            content()
        }
    }
}
