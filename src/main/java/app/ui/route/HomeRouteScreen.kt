package app.ui.route

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.controller.HomeRoute
import com.melvozo.hikararemotecontroller.activity.ComposeActivity

/** The home screen as a route: its tabs open each sub-route in a new ComposeActivity. */
@Composable
fun HomeRouteScreen() {
    val context = LocalContext.current
    HomeRoute(onNavigate = { route ->
        context.startActivity(Intent(context, ComposeActivity::class.java).putExtra("route", route))
    })
}
