package app.page

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

object PageSource : NestedScrollConnection {

    /**
     * Ignores both arguments and always returns Offset.Zero.
     */
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return Offset.Zero
    }

    /**
     * Passes [available] through only for a fling (side effect); any other source yields zero.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        var page = available

        // Every source except a fling discards available, so consumed never affects the result.
        if (source != NestedScrollSource.SideEffect) {
            page = Offset.Zero
        }

        return page
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return available
    }

    /**
     * Starts from Velocity.Zero regardless of available; onPostFling passes the given value instead.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }
}
