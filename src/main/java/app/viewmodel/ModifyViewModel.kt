/*
 * Declares a view model whose only own member is a zero constant.
 */
package app.viewmodel

class ModifyViewModel : BaseViewModel() {
    companion object {
        val DEFAULT_VALUE = 0
    }
}
