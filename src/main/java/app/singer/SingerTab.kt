/*
 * Defines three singer tabs, each pairing a numeric id from 1 to 3 with a string resource for its
 * title.
 */
package app.singer

import androidx.annotation.StringRes
import com.melvozo.hikara_remote_controller.R

abstract class SingerTab(val id: Int, @StringRes val titleRes: Int) {
    object FirstTab : SingerTab(id = 1, titleRes = R.string.singer_01)

    object SecondTab : SingerTab(id = 2, titleRes = R.string.singer_02)

    object ThirdTab : SingerTab(id = 3, titleRes = R.string.singer_03)
}
