package com.melvozo.hikararemotecontroller.beans

import xa.b_2

/**
 * Fixed type 2 must match EXT_MESSAGE_EXIT in the registry.
 */
data class TvMessageExtExit(
    @b_2("id") private val id: String? = null,
) : TvMessageExt(2)
