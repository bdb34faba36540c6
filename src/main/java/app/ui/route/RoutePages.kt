package app.ui.route

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import selrovex.SelroVexScaffold

@Composable
fun AboutScreen() = Scaffold(topBar = AboutScreens.aboutTitleContent, content = AboutScreens.aboutMeContent)

@Composable
fun UserNameEditScreen() =
    Scaffold(topBar = EditUserNameLambdas.userNameLabelLambda, content = EditUserNameLambdas.editUserNameContentLambda)

/** The "youtube_share" page: the YouTube song book; closing it goes back. */
@Composable
fun SongTableScreen() = SelroVexScaffold(onDismiss = BackDispatchAction(LocalOnBackPressedDispatcherOwner.current))

/** The "scan" page: a scan result goes back to the caller. */
@Composable
fun ShowPlaceholder(onBack: () -> Unit) = ScanScreen(onResult = onBack)
