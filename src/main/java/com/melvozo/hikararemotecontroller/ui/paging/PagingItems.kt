/*
 * Gives paging UI slots an item count and a way to retry loading.
 */
package com.melvozo.hikararemotecontroller.ui.paging

interface PagingItems {
    fun getItemCount(): Int
    
    fun retry()
}
