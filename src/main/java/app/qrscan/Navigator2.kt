/*
 * Contract for opening a named destination with string arguments, as ActivityNavigator does.
 */
package app.qrscan

interface Navigator2 {
    fun navigate(destination: String, args: List<String>)
}
