/*
 * Combines three boolean LiveData sources into one value that is true only when the account name,
 * the account number and the bank selection are all valid. Each source gets an observer tagged
 * with an index; the observer writes the matching flag and then re-emits the AND of all three.
 * Sources are observed only while this mediator has active observers.
 */
package app.payments.bank.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class FormValidityLiveData(accNameLD: LiveData<Boolean>, accNumberLD: LiveData<Boolean>, bankSelectedLD: LiveData<Boolean>) : MediatorLiveData<Boolean>() {
    private var nameValid: Boolean = false
    private var numberValid: Boolean = false
    private var bankValid: Boolean = false

    private class FormFieldObserver : Observer<Boolean> {

        constructor(formValidityLiveData: FormValidityLiveData, index: Int) {
            this.formValidityLiveData = formValidityLiveData
            this.index = index
        }

        public override fun onChanged(newValue: Boolean?) {
            // A null emission is ignored, so the flag keeps its last value.
            if (newValue != null) {
                when (index) {
                    0 -> formValidityLiveData.nameValid = newValue
                    1 -> formValidityLiveData.numberValid = newValue
                    2 -> formValidityLiveData.bankValid = newValue
                    else -> {
                    }
                }
                formValidityLiveData.setValue(formValidityLiveData.nameValid && formValidityLiveData.numberValid && formValidityLiveData.bankValid)
            }
        }

        private var formValidityLiveData: FormValidityLiveData
        private var index: Int

    }

    init {
        addSource(accNameLD, FormFieldObserver(this, 0))
        addSource(accNumberLD, FormFieldObserver(this, 1))
        addSource(bankSelectedLD, FormFieldObserver(this, 2))
        // Starts false and stays false until every source has reported true.
        setValue(false)
    }
}
