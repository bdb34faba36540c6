package com.melvozo.hikararemotecontroller.ui.paging

/** The paging list view model as the catalogue view models name it. */
typealias PagingListBase<T> = PagingListBaseViewModel<T>
