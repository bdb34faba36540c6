/*
 * Base for TV extension messages, whose serialized "type" integer selects the concrete subclass
 * when reading.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.annotations.SerializedName as b_2

abstract class TvMessageExt(@b_2("type") private val type: Int)
