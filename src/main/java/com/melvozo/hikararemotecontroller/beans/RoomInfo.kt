/*
 * Immutable holder for a single room id, compared by that value.
 */
package com.melvozo.hikararemotecontroller.beans

data class RoomInfo(val roomId: String)
