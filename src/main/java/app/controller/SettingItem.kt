package app.controller

import androidx.compose.runtime.Composable
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Profile
import app.qrscan.localSecondaryValue as LocalProfile
import app.qrscan.localOptionalValue as LocalRoomId

/**
 * SettingItem
 * 의미: 모든 설정 메뉴 아이템의 공통 속성(아이콘, 제목, 표시 여부)을 정의하는 기본 클래스입니다.
 */
sealed class SettingItem(
    open val iconRes: Int,
    open val titleRes: Int
) {
    /**
     * Visible by default; subclasses override this to read composition locals.
     */
    @Composable
    open fun shouldShow(): Boolean = true

    /**
     * 재연결 설정 아이템
     */
    object ReconnectSetting : SettingItem(
        iconRes = R.drawable.ic_scan,
        titleRes = R.string.setting_reconnect
    )

    /**
     * 현재 연결 해제 설정 아이템 (연결 유지 시 노출)
     */
    object DisconnectSetting : SettingItem(
        iconRes = R.drawable.ic_disconnection,
        titleRes = R.string.setting_disconnect
    ) {
        /**
         * Disconnect is offered only while a room id is present in the composition.
         */
        @Composable
        override fun shouldShow(): Boolean = LocalRoomId.current != null
    }

    /**
     * 캐시 삭제 설정 아이템
     */
    object ClearCacheSetting : SettingItem(
        iconRes = R.drawable.ic_clean,
        titleRes = R.string.clear_cache
    )

    /**
     * 문의하기 설정 아이템
     */
    object ContactUsSetting : SettingItem(
        iconRes = R.drawable.ic_line_connect,
        titleRes = R.string.contacts_us
    )

    /**
     * 애플리케이션 정보 설정 아이템
     */
    object AboutSetting : SettingItem(
        iconRes = R.drawable.ic_about,
        titleRes = R.string.setting_about_me
    )

    /**
     * The internal settings page; handled by the menu but not listed in it.
     */
    object GeneralSetting : SettingItem(
        iconRes = R.drawable.ic_settings_normal,
        titleRes = R.string.setting
    )



    /**
     * 계정 삭제 설정 아이템 (VISITOR가 아닌 프로필만 노출)
     */
    object DeleteAccountSetting : SettingItem(
        iconRes = R.drawable.ic_delete_account,
        titleRes = R.string.setting_delete_account
    ) {
        /**
         * Hidden when no profile is provided or the profile is a visitor.
         */
        @Composable
        override fun shouldShow(): Boolean {
            val profile = LocalProfile.current
            return profile is Profile && profile.type != Profile.TYPE.VISITOR
        }
    }
}
