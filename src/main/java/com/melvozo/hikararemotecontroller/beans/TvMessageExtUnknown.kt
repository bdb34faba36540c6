/*
 * Single shared fallback with type 0, returned whenever a message cannot be identified.
 */
package com.melvozo.hikararemotecontroller.beans

object TvMessageExtUnknown : TvMessageExt(0)
