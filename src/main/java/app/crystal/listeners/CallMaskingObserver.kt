/*
 * Shared singleton observer that casts each emitted value to a nullable CallMaskingData; the cast
 * throws for other non-null types.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import androidx.lifecycle.Observer

class CallMaskingObserver : Observer<Any?> {

    companion object {
        @JvmField
        val instance: CallMaskingObserver = CallMaskingObserver()
    }

    override fun onChanged(data: Any?) {
        val cast = data as CallMaskingData?
    }
}
