/*
 * Holds the parsed lines of a lyric and joins their text into one string.
 */
package com.melvozo.hikararemotecontroller.network.beans

data class LyricInfo(private val lineList : List<LyricLine>) {

    fun getText() : String {
        val sText = StringBuilder()
        lineList.forEachIndexed { lineIndex, line ->
            if (lineIndex > 0) sText.append('\n')
            sText.append(line.getText())
        }
        return sText.toString()
    }
}
