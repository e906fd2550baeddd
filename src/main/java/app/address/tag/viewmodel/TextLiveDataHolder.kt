/*
 * Holds a MutableLiveData that can be written through the @JvmField field, while the provider
 * getter returns it as read-only LiveData.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TextLiveDataHolder : TextLiveDataProvider {
    @JvmField
    val textLiveData = MutableLiveData<String>()

    override fun getTextLiveData(): LiveData<String> {
        return textLiveData
    }
}
