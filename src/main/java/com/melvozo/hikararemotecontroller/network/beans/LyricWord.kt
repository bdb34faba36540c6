/*
 * A word with its start time, compared by value: two words are equal when text and start time both
 * match, and hashCode combines those same two fields.
 */
package com.melvozo.hikararemotecontroller.network.beans

class LyricWord(val text : String, val startTime : Long) {

    override fun toString() = "LyricWord(startTime=$startTime, text=$text)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LyricWord) return false
        return startTime == other.startTime && text == other.text
    }

    override fun hashCode() = startTime.hashCode() * 31 + text.hashCode()
}
