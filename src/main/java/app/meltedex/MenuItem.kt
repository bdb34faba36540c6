/*
 * Lists the fixed menu entries as a sealed class. Each entry pairs a label string id, an icon
 * drawable id and a background tint, all read by MenuItemRow.
 */
package app.meltedex

import androidx.compose.ui.graphics.Color
import com.melvozo.hikara_remote_controller.R

sealed class MenuItem(val labelRes: Int, val iconRes: Int, val tint: Color) {
    object EditItem : MenuItem(R.string.youtube_import_11, R.drawable.ic_youtube_import_edit,  Color(0xFF4A4A4A))
    object MoveItem : MenuItem(R.string.youtube_import_13, R.drawable.ic_youtube_import_move,  Color(0xFF2F8CF9))
    object DeleteItem : MenuItem(R.string.youtube_import_12, R.drawable.ic_youtube_import_delete,  Color(0xFFF6314C))
}
