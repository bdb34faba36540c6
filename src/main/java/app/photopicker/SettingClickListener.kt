package app.photopicker

/**
 * The permission dialogs' "setting" button: it opens the app's system settings page.
 */
typealias SettingClickListener = DismissDialogListener
