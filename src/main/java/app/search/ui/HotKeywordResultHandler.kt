/*
 * Callback for a hot-keyword list result. It stores the list in a companion field shared by all
 * view models, then publishes it to this instance's observable hotKeywords.
 */
package app.search.ui

import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword
import com.melvozo.hikararemotecontroller.network.beans.ListResult
import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel

class HotKeywordResultHandler(val viewModel: SearchViewModel) : (ListResult<HotSearchKeyword>) -> Unit {
    override fun invoke(it: ListResult<HotSearchKeyword>) {
        SearchViewModel.hotSearchKeywords = it.list
        viewModel.hotKeywords.value = SearchViewModel.hotSearchKeywords
    }

}
