/*
 * Holds one loaded batch of items together with the key that requests the following batch.
 */
package com.melvozo.hikararemotecontroller.ui.paging

class Page<T>(val key: Any?, val list: List<T>) {
    /**
     * Two pages are equal when their lists and keys are equal; the item type is not checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Page<*>) return false

        if (list != other.list) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Page(list=$list, key=$key)"
    }
}
