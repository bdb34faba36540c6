/*
 * A callable predicate for filter that keeps InteractiveList groups whose type equals targetId.
 */
package ui.interactive

class TargetIdPredicate(private val targetId: Int) : ((InteractiveList) -> Boolean) {
    // targetIdにあてはまるオブジェクトをfilterする条件関数
    override fun invoke(il: InteractiveList) = il.type == targetId
}
