/*
 * Binds one keyword to its handler as a no-argument function, which hands that keyword over when
 * invoked.
 */
package app.search.ui

import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword

internal class KeywordClickLambda(
    private val onKeyword: (HotSearchKeyword) -> Unit,
    private val keyword: HotSearchKeyword,
) : () -> Unit {
    override fun invoke() {
        onKeyword(keyword)
    }
}
