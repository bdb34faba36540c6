/*
 * Semantics block that, each time it runs, passes its receiver, the first element of e3.z_2.a and
 * the stored semanticsState to e3.z_2.b.a.
 */
package app.webview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsProperty(
    val semanticsState: e3.x_2
) : Function1<
        SemanticsPropertyReceiver,
        Unit> {
    override fun invoke(
        semantics: SemanticsPropertyReceiver
    ) {
        e3.z_2.b.a(
            semantics,
            e3.z_2.a[0],
            semanticsState
        )
    }
}
