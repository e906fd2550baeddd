/*
 * Shared singleton observer that casts each emitted value to a nullable AlertData.
 */
package app.crystal.listeners

import com.zomato.library.garsario.model.AlertData
import androidx.lifecycle.Observer

class AlertDataObserver: Observer<Any?> {

    companion object {
        @JvmField
        val instance = AlertDataObserver()
    }

    override fun onChanged(data: Any?) {
        // A non-null value of any other type throws ClassCastException here.
        val alertData = data as AlertData?
    }
}
