/*
 * Supplies the sheet's visibility as LiveData and receives the submitted instructions together
 * with the allergy information.
 */
package app.cart.ui.sheet

import androidx.lifecycle.LiveData

interface SpecialInstructionsSource {
    fun getVisibleLiveData(): LiveData<Boolean>
    fun onInstructionsSubmitted(instructions: String, allergyInfo: String)
}
