/*
 * Adds nothing to PagingListBaseViewModel, so subclasses still supply loadPage.
 */
package com.melvozo.hikararemotecontroller.ui.paging

abstract class PagingListViewModel<T : Any> : PagingListBaseViewModel<T>()
