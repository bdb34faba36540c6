/*
 * Supplies the two composable slots of the about screen as stored lambdas, so they can be passed
 * wherever a slot is expected. The title slot shows the app top bar with BackHandler as its
 * navigation icon. The body slot takes padding values from its caller and stacks a spacer, the
 * logo and the about message in a horizontally centred column.
 */
package app.ui.route

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R
import app.webview.TopBars.AppTopBar
import app.webview.TopBars.BackHandler
import app.webview.TintedIcon

internal object AboutScreens {
    val aboutTitleContent: @Composable () -> Unit = {
        AppTopBar(
            title = stringResource(R.string.setting_about_me),
            navigationIcon = { BackHandler() }
        )
    }

    /**
     * TintedIcon is emitted before and outside the Column, so the caller's padding in `it` does
     * not apply to it.
     */
    val aboutMeContent: @Composable (PaddingValues) -> Unit = {
        TintedIcon()
        Column(
            modifier = Modifier.padding(it),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 50dp gap that keeps the logo off the top edge of the padded area.
            Spacer(modifier = Modifier.height(50.dp))
            // A null contentDescription makes accessibility services treat the logo as decorative.
            Image(
                painter = painterResource(R.drawable.logo_karaoke),
                contentDescription = null
            )
            // Horizontal padding of 20dp on each side keeps long message lines off the screen
            // edges.
            Text(
                text = stringResource(R.string.message_about_me),
                modifier = Modifier.padding(start = 20.dp, top = 18.dp, end = 20.dp),
                fontSize = 15.sp,
                lineHeight = 24.sp
            )
        }
    }
}
