/*
 * Holds multi-select state in snapshot objects: enabled and inverted flags, plus a key list that
 * holds excluded keys rather than chosen ones when inverted. Derived states recompute
 * all-selected, per-key selection and a count, so readers update on any change.
 */
package app.ui.multiselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectionState(
    limit: Int,
    enabled: Boolean,
    inverted: Boolean,
) {
    val enabled = mutableStateOf(enabled)
    val inverted = mutableStateOf(inverted)
    val allSelected = derivedStateOf { AllSelectedPredicate(this)() }
    val selectedKeys = SnapshotStateList<Any>()
    private val limit = mutableStateOf(limit)
    private val remainingCount = derivedStateOf { RemainingCountCalculator(this)() }

    private class AllSelectedPredicate(
        private val state: SelectionState,
    ) : () -> Boolean {
        override fun invoke(): Boolean =
            if (state.isInverted()) {
                state.selectedKeys.isEmpty()
            } else {
                // When inverted, everything is selected if nothing is excluded. Otherwise a
                // positive limit must equal the list size, so with limit 0 this is never true.
                state.limit.value > 0 && state.selectedKeys.size == state.limit.value
            }
    }

    private class IsSelectedPredicate(
        private val state: SelectionState,
        private val key: Any,
    ) : () -> Boolean {
        override fun invoke(): Boolean =
            if (!state.isInverted()) {
                state.selectedKeys.contains(key)
            } else {
                !state.selectedKeys.contains(key)
            }
    }

    private class RemainingCountCalculator(
        private val state: SelectionState,
    ) : () -> Int {
        /**
         * Yields the selected count in both modes: with limit 10, inverted and 3 excluded, it
         * gives 7.
         */
        override fun invoke(): Int =
            if (!state.isInverted()) {
                state.selectedKeys.size
            } else {
                state.limit.value - state.selectedKeys.size
            }
    }

    @Composable
    fun selectedState(key: Any): State<Boolean> =
        remember(key) { derivedStateOf(IsSelectedPredicate(this, key)) }

    fun reset() {
        enabled.value = false
        inverted.value = false
        this.selectedKeys.clear()
    }

    fun getRemainingCount(): Int =
        remainingCount.value

    fun isEnabled(): Boolean {
        return enabled.value
    }

    fun isInverted(): Boolean {
        return inverted.value
    }

    fun toStringList(): List<String> = selectedKeys.map { it.toString() }
}
