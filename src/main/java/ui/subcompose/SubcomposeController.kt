/*
 * Holds the state of a subcompose layout and composes a child slot for each new slot id. Three
 * updater lambdas run against the layout node. stateUpdater is the only place state is stored, so
 * requireState fails until it has run; policyUpdater then sets the composition context, and
 * contentUpdater installs the measure policy. subcompose composes content for an unknown id into a
 * reused slot from createSlot when one is offered, or else into a new slot appended to the root,
 * and returns a handle for that id.
 */
package ui.subcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.h2_2

class SubcomposeController(
    val slotReusePolicy: SlotReusePolicy,
) {

    constructor() : this(h2_2.O)

    private var state: SubcomposeState? = null

    /**
     * Reuses the state already stored on the node, or creates one with this controller's policy
     * and stores it there, so later runs find the same state.
     */
    val stateUpdater: (SlotComposition, SubcomposeController) -> Unit = { node, _ ->
        val compositeState = node.compositeState ?: SubcomposeState(
            applier = node,
            policy = slotReusePolicy,
        ).also {
            node.compositeState = it
        }
        state = compositeState
        requireState().ensureConsistent()

        // Switching the policy disposes or reuses every slot from the first one on
        val currentState = requireState()
        if (currentState.policy !== slotReusePolicy) {
            currentState.policy = slotReusePolicy
            currentState.disposeFrom(0)
        }
    }

    val policyUpdater: (SlotComposition, CompositionContext) -> Unit = { _, context ->
        requireState().compositionContext = context
    }

    /**
     * The measure policy captures the state's key at the time the content is set.
     */
    val contentUpdater: (SlotComposition, @Composable () -> Unit) -> Unit = { node, content ->
        val subcomposeState = requireState()
        node.measurePolicy = SlotMeasurePolicy(subcomposeState, content, subcomposeState.key)
    }

    fun requireState(): SubcomposeState {
        return requireNotNull(state) {
            "SubcomposeLayoutState is not attached to SubcomposeLayout"
        }
    }

    fun subcompose(
        slotId: Any?,
        content: @Composable () -> Unit,
    ): SlotHandle {
        val state = requireState()
        state.ensureConsistent()
        // An id already in slotsByKey is not composed again; only a handle for it is returned.
        if (!state.slotsByKey.contains(slotId)) {
            // getOrPut means that a pending slot for the same id is used again instead of being
            // created twice.
            state.pendingSlots.getOrPut(slotId) {
                state.createSlot(slotId)?.also {
                    // Move the reused slot to the end of the root's children
                    val currentIndex = state.applier.children.indexOf(it)
                    val childCount = state.applier.children.size
                    val root = state.applier
                    root.ignoreRemeasureRequests = true
                    root.move(currentIndex, childCount, 1)
                    root.ignoreRemeasureRequests = false
                    // slotCount grows by one whether the slot was reused or newly inserted.
                    state.slotCount++
                } ?: run {
                    val childCount = state.applier.children.size
                    val newSlot = SlotComposition(2, true, 0)
                    val root = state.applier
                    root.ignoreRemeasureRequests = true
                    root.insertAt(childCount, newSlot)
                    root.ignoreRemeasureRequests = false
                    state.slotCount++
                    newSlot
                }
            }.also {
                state.compose(it, slotId, content)
            }
        }
        return SlotHandle(state, slotId)
    }

    interface LayoutCallbacks {
        fun slotCount(): Int
        fun measureSlot(constraints: Long, slotId: Int)
        fun reset()
    }
}
