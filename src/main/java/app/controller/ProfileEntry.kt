package app.controller

/** A settings-menu entry, under the name the menu's selection callbacks use. */
typealias ProfileEntry = SettingItem
