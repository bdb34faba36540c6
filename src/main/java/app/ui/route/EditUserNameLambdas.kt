/*
 * Provides the composable parts of the user-name edit screen: a top bar with back handling, the
 * form content, the confirm label and the field hint. The content seeds one nickname state from
 * the stored profile and shares it between the field, clear, submit and save callbacks. A one-time
 * effect leaves the screen once the view model reports success.
 */
package app.ui.route

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvozo.hikara_remote_controller.R
import app.viewmodel.StatusViewModel
import app.core.ProfileStore.loadProfile
import app.webview.TintedIcon
import app.webview.TopBars

/**
 * 存放 EditUserNameScreen 使用的 lambda，使用 Object 管理。
 */
object EditUserNameLambdas {

    // 顶部默认栏并处理返回操作
    val defaultTopBarLambda: @Composable () -> Unit = {
        TopBars.BackHandler()
    }

    // 顶部显示用户姓名
    val userNameLabelLambda: @Composable () -> Unit = {
        TopBars.AppTopBar(
            title = stringResource(R.string.user_name),
            actions = defaultTopBarLambda
        )
    }

    /**
     * observeAsState(false) keeps the spinner hidden until isBusy first emits; the spinner Box is
     * emitted after the Column and only while busy.
     */
    val editUserNameContentLambda: @Composable (PaddingValues) -> Unit = { padding ->
        val viewModel: StatusViewModel = viewModel()

        val showProgress by viewModel.isBusy.observeAsState(false)

        TintedIcon()

        Column(
            modifier = Modifier.padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 使用 remember 记录昵称，避免重组时重置
            val nickname = remember { mutableStateOf(loadProfile()?.name ?: "") }

            // Delegated read, so typing or clearing recomposes the field and re-checks whether
            // saving is enabled.
            val text by nickname

            // Read here because composition locals cannot be read inside the LaunchedEffect
            // coroutine; the dispatcher owner may be null.
            val lifecycleOwner = LocalLifecycleOwner.current
            val context = LocalContext.current
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current

            // The Unit key runs this once when the content enters composition, so recomposition
            // adds no further observers.
            LaunchedEffect(Unit) {
                UserNameObserveJob(viewModel, lifecycleOwner, backDispatcher).observe()
            }

            // The setter and clear callbacks are remembered per state, so recomposition keeps the
            // same instances.
            NicknameComponents.UserNameField(
                text,
                remember(nickname) { StringStateSetter(nickname) },
                remember(nickname) { ClearTextAction(nickname) },
                SubmitUserNameAction(viewModel, context, nickname)
            )
            // Disabled while the text is empty, for example when no profile was loaded, until the
            // user types a name.
            NicknameComponents.ActionButton(
                enabled = text.isNotEmpty(),
                onClick = SaveNicknameAction(viewModel, context, nickname)
            )
        }

        if (showProgress) {
            Box(
                modifier = Modifier.fillMaxSize()           // 填滿父空間（通常是Scaffold內容區）
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // 确认修改按钮文字
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm_modification))
    }

    // 输入框提示文字
    val userNameHintLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.hint_user_name))
    }
}
