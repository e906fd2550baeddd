/*
 * Lets an object save its state into a Bundle and restore it.
 */
package edition.callbacks

import android.os.Bundle

interface BundleStateHolder {

    fun saveState(): Bundle

    fun restoreState(state: Bundle)

}
