/*
 * No-op callback object, usable wherever a () -> Unit handler is required.
 */
package songtable.ui

internal data object EmptyActionLambda : () -> Unit {
    override fun invoke() = Unit
}
