/*
 * Builds the nickname editing UI and submits a new nickname to the server. UserNameField is a
 * controlled field: the caller holds the text and receives edits, clears and the keyboard Done
 * action. ActionButton or Done then leads to saveNickname. That function checks the byte length
 * and then the allowed characters, loads the stored profile and sends the update on an IO thread.
 * On the main thread it saves the new name locally before UpdateObserver gets the result. The
 * border and corner shape are shared private values.
 */
package app.ui.route

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.StatusViewModel
import app.core.ProfileStore
import app.network.ApiClient
import app.viewmodel.UpdateObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.utf8Size
import com.melvozo.hikara_remote_controller.R
import java.util.regex.Pattern

public object NicknameComponents {
    /**
     * Color's Int constructor takes alpha last, so this is white at 100/255, about 39% opacity.
     */
    private val borderStroke = BorderStroke(0.1.dp, Color(255, 255, 255, 100))

    /**
     * The Int overload means percent, so on the 44dp-high ActionButton the corners are about 10dp
     * (23% of 44).
     */
    private val roundedCornerShape = RoundedCornerShape(23)

    @Composable
    public fun ActionButton(enabled: Boolean, onClick: () -> Unit) {
        // The size is fixed at 336x44dp, and the caller's enabled flag decides whether taps reach
        // onClick.
        Button(
            onClick = onClick,
            modifier = Modifier.size(336.dp, 44.dp),
            enabled = enabled,
            shape = roundedCornerShape,
            content = EditUserNameLambdas.confirmButtonLambda,
        )
    }

    /**
     * Lays out a Scaffold with its top bar and body taken from EditUserNameLambdas.
     */
    @Composable
    public fun LoadingIndicator() {
        Scaffold(
            topBar = EditUserNameLambdas.userNameLabelLambda,
            content = EditUserNameLambdas.editUserNameContentLambda,
        )
    }

    @Composable
    public fun UserNameField(
        userName: String,
        onNameChanged: (String) -> Unit,
        onClearText: () -> Unit,
        onOk: () -> Unit,
    ) {
        // copy changes only the font size and keeps the rest of the ambient text style.
        val textStyle = LocalTextStyle.current.copy(fontSize = 18.sp)
        // The Surface draws the translucent border, because the TextField's own indicator lines
        // are made transparent below.
        Surface(
            modifier = Modifier
                .padding(top = 25.dp, bottom = 30.dp)
                .fillMaxWidth()
                .heightIn(min = 50.dp),
            border = borderStroke,
        ) {
            // The value always comes from userName, so typing shows only after the caller stores
            // the text passed to onNameChanged.
            TextField(
                value = userName,
                onValueChange = onNameChanged,
                textStyle = textStyle,
                placeholder = EditUserNameLambdas.userNameHintLambda,
                trailingIcon = {
                    Image(
                        painter = painterResource(R.drawable.bt_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(28.dp)
                            .clickable(onClick = onClearText),
                    )
                },
                keyboardOptions = KeyboardOptions(autoCorrect = false),
                keyboardActions = KeyboardActions(onDone = { onOk() }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = LocalContentColor.current,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        }
    }

    /**
     * Checks run in order: a name that is both too long and has invalid characters shows only
     * error_message_1.
     */
    public fun saveNickname(viewModel: StatusViewModel, context: Context, nickname: String) {
        // The limit is in UTF-8 bytes. A CJK ideograph takes 3 bytes, so 6 of them (18) pass and 7
        // (21) fail, while 20 Latin letters pass.
        if (textLength(nickname) > 20) {
            Toast.makeText(context, R.string.error_message_1, Toast.LENGTH_SHORT).show()
            return
        }
        // Only CJK ideographs, Latin letters, digits and underscores are accepted
        val isValid = Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9_]+$", nickname)
        // The + quantifier means an empty nickname fails here and shows error_message_0.
        if (!isValid) {
            Toast.makeText(context, R.string.error_message_0, Toast.LENGTH_SHORT).show()
            return
        }
        // With no stored profile the function returns quietly: no toast and no request.
        val profile = ProfileStore.loadProfile() ?: return
        // doOnNext runs only when the server emits a response, so a failed request leaves the
        // local name unchanged and only UpdateObserver sees the error.
        ApiClient.applyDefaults(ApiClient.profileService.updateProfile(mapOf("userId" to profile.userId, "nickName" to nickname, "loginType" to profile.platformCode))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { profile.name = nickname; ProfileStore.saveProfile(profile) }.subscribe(UpdateObserver(viewModel))
    }
}

/** The name's length as the server counts it: its UTF-8 bytes. */
private fun textLength(text: String) = text.utf8Size()
