package com.melvozo.hikararemotecontroller.beans

import xa.b_2

/**
 * The type code is serialised under "type", which TvMessageExtUtils reads to choose the subclass.
 */
abstract class TvMessageExt(@b_2("type") private val type: Int)
