/*
 * Builds the connect screen content for the dialog argument it receives and hosts that content
 * inside SettingsScreen. The three callbacks are forwarded under new names: onNavigate becomes
 * onConnect, onSettingsClick becomes onAddUser, and onBackClick becomes onObserveJoinState. The
 * dialog argument itself is passed on as the screen's connectUiState.
 */
package app.ui.route

import app.photopicker.BaseDialogFragment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

class MainContentLambda(
    private val onNavigate: (String) -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onBackClick: () -> Unit
) : Lambda<Unit>(3),
    Function3<BaseDialogFragment, Composer, Int, Unit> {

    override fun invoke(it: BaseDialogFragment, composer: Composer, changed: Int) {
        SettingsScreen(
            false,
            composableLambda(
                composer,
                -1640421641,
                true,
                ConnectScreenContent(
                    connectUiState = it,
                    onConnect = onNavigate,
                    onAddUser = onSettingsClick,
                    onObserveJoinState = onBackClick
                )
            ),
            composer,
            48,
            1
        )
    }
}
