/*
 * Result handler that ignores the MelteDexResult it receives and just runs the wrapped callback.
 */
package selrovex

import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult

class ImportResultCallback(
    private val callback: () -> Unit,
) : (MelteDexResult) -> Unit {
    override fun invoke(it: MelteDexResult) {
        callback()
    }
}
