/*
 * Builds the profile and settings screen in Compose. AvatarSelectorHost turns Android actions (the
 * avatar picker fragment, confirmation dialogs, a view intent, connection rescans) into lambdas
 * and passes them to AvatarSelectorContent. AvatarSelectorContent lays out the profile card, menu,
 * back row and logout row in a scrolling column. The profile card shows only while ProfileStore's
 * observed value is non-null. Menu, back and logout rows all reuse AvatarSelectorScreen, a 50dp
 * clickable bordered strip, so they share one look. The host casts its context to
 * FragmentActivity, so it must run inside one.
 */
package app.controller

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.connection.ConnectionState
import app.connection.LocalConnectionManager
import app.data.AppLinks
import app.core.ProfileStore
import app.photopicker.AvatarPickerFragment
import app.theme.EditProfileColor
import app.viewmodel.ModifyViewModel
import coil.compose.AsyncImage
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.view.TopBar
import app.webview.TopBars

/**
 * A thin grey border shared by every AvatarSelectorScreen row, so stacked rows are drawn with
 * separator lines between them.
 */
val themeBrush: BorderStroke = BorderStroke(0.1.dp, Color(74, 74, 74))

/**
 * A full-width row whose whole surface calls onBack when tapped. The caller's modifier is applied
 * before the size and the click handler, so caller padding lies outside the tappable strip. For
 * example, EditProfileButton's 35dp top and 50dp bottom padding give 135dp in total, but only the
 * inner 50dp responds to taps. Content goes in a Box filling the surface, top-start by default.
 */
@Composable
fun AvatarSelectorScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = NoOpBack,
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable(onClick = onBack),
        border = themeBrush
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}

/**
 * MenuList shows these rows in this order. Each row is still hidden while its shouldShow() returns
 * false.
 */
val settingMenuItems: List<SettingItem> = listOf(
    SettingItem.ReconnectSetting,
    SettingItem.DisconnectSetting,
    SettingItem.ContactUsSetting,
    SettingItem.AboutSetting,
    SettingItem.DeleteAccountSetting
)

/**
 * Connects the content composable to activity-level actions. Callers supply the navigation
 * callbacks, and any they omit do nothing.
 */
@Composable
fun AvatarSelectorHost(
    onEditName: () -> Unit = NoOpEdit,
    onAbout: () -> Unit = NoOpPrimary,
    onGeneral: () -> Unit = NoOpSettings,
    onLogin: () -> Unit = NoOpLogin,
    onDeleteAccount: () -> Unit = NoOpDismiss
) {
    val context = LocalContext.current
    // The `as` cast throws ClassCastException outside a FragmentActivity. The activity is needed
    // for its fragment manager and for startActivity.
    val activity = context as FragmentActivity
    // The view model is handed to the upload callback, so the picker's result reaches the same
    // instance this screen uses.
    val viewModel: ModifyViewModel = viewModel()
    val connectionManager = LocalConnectionManager.current

    // Shows AvatarPickerFragment through the activity's fragment manager under a fixed tag. The
    // callback is built on each tap.
    val addImage: () -> Unit = {
        val callback = AvatarUploadCallback(viewModel)
        AvatarPickerFragment(callback)
            .show(
                activity.supportFragmentManager,
                "AvatarSelectorFragment"
            )
    }
    // Maps each SettingItem to its action. Items not matched here fall into else and do nothing.
    val onMenuSelect: (SettingItem) -> Unit = { item ->
        when (item) {
            SettingItem.AboutSetting -> onAbout()
            SettingItem.DeleteAccountSetting -> onDeleteAccount()
            SettingItem.GeneralSetting -> onGeneral()
            SettingItem.ContactUsSetting -> activity.startActivity(Intent(Intent.ACTION_VIEW, AppLinks.contactUri))
            SettingItem.DisconnectSetting -> {
                // Only the positive button disconnects. Because setCancelable is false, back
                // presses and outside taps do not close the dialog, so the user must choose a
                // button.
                AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(context.getString(R.string.title_disconnect))
                    .setMessage(context.getString(R.string.message_disconnect2))
                    .setPositiveButton(context.getString(R.string.disconnect)) { _, _ -> ConnectionState.disconnect() }
                    .setNegativeButton(context.getString(R.string.not_rescan)) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .setOnCancelListener { it.dismiss() }
                    .create()
                    .show()
            }
            SettingItem.ReconnectSetting -> {
                // With no device held, the rescan starts at once without asking.
                if (ConnectionState.device == null) {
                    connectionManager.rescan(context, false, true)
                } else {
                    // a device is still connected, ask before dropping it
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(activity.getString(R.string.title_disconnect_now))
                        .setPositiveButton(activity.getString(R.string.positive)) { _, _ ->
                            ConnectionState.disconnect()
                            // Disconnecting before the rescan leaves the same state as the
                            // null-device branch above.
                            connectionManager.rescan(context, false, true)
                        }
                        .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        .setCancelable(false)
                        .setOnCancelListener { it.dismiss() }
                        .create()
                        .show()
                }
            }
            else -> {}
        }
    }
    // Asks for confirmation first. ProfileStore.logout runs only from the positive button, and the
    // dialog can't be cancelled from outside.
    val onLogout: () -> Unit = {
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(activity.getString(R.string.logout_title))
            .setMessage(activity.getString(R.string.logout_message))
            .setPositiveButton(activity.getString(R.string.logout)) { _, _ -> ProfileStore.logout(context) }
            .setNegativeButton(activity.getString(R.string.not_rescan)) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .setOnCancelListener { it.dismiss() }
            .create()
            .show()
    }
    // NoOpSecondary is passed as the back action, so the back row does nothing on this path.
    AvatarSelectorContent(viewModel, onEditName, addImage, onMenuSelect, NoOpSecondary, onLogout)
}

@Composable
fun AvatarSelectorContent(
    viewModel: ModifyViewModel,
    onEditName: () -> Unit = NoOpEdit,
    onAvatarSelected: () -> Unit = NoOpDefault,
    onMenuSelect: (SettingItem) -> Unit = NoOpMenuSelect,
    onBack: () -> Unit = NoOpBack,
    onLogout: () -> Unit = NoOpLogin
) {
    // The Scaffold's inner padding goes on the Column, so the content starts below the top bar
    // while the Box scrolls the whole column.
    Scaffold(topBar = { TopBars.AppTopBar(stringResource(R.string.menu_05)) }) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(unbounded = true)
                    .padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A delegated property cannot be smart-cast, which is why the `!!` below follows
                // the null check.
                val profile by ProfileStore.observeAsState()

                // While the profile is null the card is left out, but the menu, back and logout
                // rows still render.
                if (profile != null) {
                    ProfileCard(
                        modifier = Modifier.padding(top = 21.dp, bottom = 15.dp),
                        profile = profile!!,
                        onEdit = onAvatarSelected,
                        onEditName = onEditName
                    )
                }
                MenuList(onSelect = onMenuSelect)

                BackButton(onClick = onBack)

                // This row shows the logout label and triggers onLogout.
                EditProfileButton(
                    modifier = Modifier.padding(top = 35.dp, bottom = 50.dp),
                    onClick = onLogout
                )
            }
        }
    }
}

/**
 * The children are tagged "name" and "edit" because NameEditLayout looks them up by those ids with
 * first{}. Renaming either tag makes measuring throw NoSuchElementException. The icon's 5dp start
 * padding comes before the 23dp size, so it occupies 28dp, but only the clipped 23dp circle is
 * clickable.
 */
@Composable
fun NameAndEditField(
    name: String,
    onEdit: () -> Unit,
) {
    Layout(
        content = {
            Text(
                name, modifier = Modifier.layoutId("name"), fontSize = 15.sp,
            )
            Image(painterResource(R.drawable.bt_xiugai), contentDescription = null,
                modifier = Modifier.layoutId("edit").padding(start = 5.dp).clip(CircleShape).size(23.dp).clickable{onEdit()}
            )
        },
        measurePolicy = NameEditLayout()
    )
}

/**
 * A logout row: the whole 50dp strip calls onClick.
 */
@Composable
fun EditProfileButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    AvatarSelectorScreen(modifier, onClick) {
        Text(text = stringResource(id = R.string.logout), fontSize = 12.sp)
    }
}


/**
 * Shows the avatar, an edit link, the name with its edit icon, and a login-source line. Tapping
 * the avatar and tapping the edit text both call onEdit.
 */
@Composable
fun ProfileCard(
    modifier: Modifier,
    profile:Profile,
    onEdit: () -> Unit,
    onEditName: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar URI is passed to Coil as a string. The default avatar is used as both
        // placeholder and error image, so a missing or failed image still shows a picture. The
        // border is drawn before the clip, and the click handler follows the clip, so the ripple
        // stays inside the 80dp circle.
        AsyncImage(
            model = profile.avatar.toString(),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 2.dp)
                .size(80.dp)
                .border(4.dp, Color.Gray, CircleShape)
                .clip(CircleShape)
                .clickable(onClick = onEdit),
            placeholder = painterResource(R.drawable.default_avatar),
            error = painterResource(R.drawable.default_avatar)
        )
        // A separate interaction source with a null indication makes this text clickable without a
        // ripple.
        Text(
            text = stringResource(id = R.string.edit_profile),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onEdit
            ),
            color = EditProfileColor,
            fontSize = 12.sp
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Both ids start as null. FACEBOOK and LINE get the generic login text plus their
            // icon, VISITOR gets the visitor label with no icon, and any other type leaves both
            // null, so the row below is empty.
            var loginResId : Int? = null
            var iconResId : Int? = null
            when(profile.type){
                Profile.TYPE.FACEBOOK -> {
                    loginResId = R.string.login
                    iconResId = R.drawable.ic_fb
                }
                Profile.TYPE.LINE -> {
                    loginResId = R.string.login
                    iconResId = R.drawable.ic_line
                }
                Profile.TYPE.VISITOR -> {
                    loginResId = R.string.visitor_login
                }
                else -> {
                }
            }
            NameAndEditField(name = profile.name, onEdit = onEditName)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Inside run, `this` is the drawable id. The image is drawn only when an id was
                // set.
                iconResId?.run {
                    Image(
                        painterResource(
                            this
                        ), contentDescription = null,
                        modifier = Modifier.padding(end = 5.dp).size(20.dp)
                    )
                }
                loginResId?.run {
                    Text(
                        text = stringResource(id = this),
                        fontSize = 13.sp,
                        color = LocalContentColor.current.copy(alpha = 0.75f)
                    )
                }
            }
        }
    }

}

/**
 * Each menu item is a 50dp row showing its titleRes string. A tap calls onClick.
 */
@Composable
fun MenuEntry(
    item: SettingItem,
    onClick:() -> Unit
){
    AvatarSelectorScreen(onBack = onClick) {
        Text(stringResource(item.titleRes))
    }
}
@Composable
fun MenuList(
    onSelect:(SettingItem) -> Unit = NoOpMenuSelect
){
    Column(modifier = Modifier
        .fillMaxWidth()
    ){
        // AnimatedVisibility animates each row in or out as its shouldShow() result changes
        // between recompositions. `title` is the SettingItem itself.
        settingMenuItems.forEach{ title ->
            AnimatedVisibility(visible = title.shouldShow()) {
                MenuEntry(item = title,
                onClick = {
                    onSelect(title)
                })
            }
        }
    }
}

/**
 * An arrow icon in the top-start corner of a 50dp tappable row.
 */
@Composable
fun BackButton(
    onClick: () -> Unit = NoOpBack
) {
    AvatarSelectorScreen(onBack = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
