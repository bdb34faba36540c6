/*
 * Wraps a paged list response, accepting several key names for the list and total.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

data class ListResult<out T>(
    @SerializedName(value = "list", alternate = ["data", "array", "a"])
    private val _list: List<T>? = null,

    @SerializedName(value = "totalNumber", alternate = ["allCount"])
    private val totalNumber: Int = 0,

    @SerializedName("np")
    private val np: Int = 0,
) : Result() {

    val list: List<T> get() {
        // A missing list reads as an empty one.
        return _list ?: emptyList()
    }

    val hasMore: kotlin.Boolean get() {
        // False only when np is not 1 and the page is empty.
        return 1 == np || list.isNotEmpty()
    }
}
