/*
 * Attaches a page number to a Compose layout child as parent data.
 */
package app.page

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

data class PageData(val page: Int) : ParentDataModifier {

    /**
     * Discards any incoming parentData and returns this instance, so the parent layout reads this
     * page number.
     */
    override fun Density.modifyParentData(parentData: Any?): Any? = this@PageData
}
