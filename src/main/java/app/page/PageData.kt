package app.page

import a3.ModifierScope
import g2.DataModifier

data class PageData(val page: Int) : DataModifier {

    /**
     * Ignores the incoming data and replaces it with this PageData instance.
     */
    override fun ModifierScope.modifyData(data: Any?): Any? = this@PageData
}
