/*
 * Zero-argument callback that removes its wrapper from the state's items when invoked.
 */
package ui.interactive

class RemoveItemAction(
    val list: InteractiveState,
    val item: InteractiveItemWrapper
) : Function0<Unit> {
    override fun invoke() {
        list.items.remove(item)
    }
}
