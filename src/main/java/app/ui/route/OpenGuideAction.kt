/*
 * A callback that starts GuideActivity with an explicit Intent built from the context it holds.
 */
package app.ui.route

import android.content.Context
import android.content.Intent
import com.melvozo.hikararemotecontroller.activity.GuideActivity

internal class OpenGuideAction(
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(Intent(context, GuideActivity::class.java))
    }
}
