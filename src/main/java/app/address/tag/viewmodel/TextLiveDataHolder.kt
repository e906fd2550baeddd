package app.address.tag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as t

class TextLiveDataHolder : TextLiveDataProvider {
    @JvmField
    val textLiveData = t<String>()

    override fun getTextLiveData(): LiveData<String> {
        return textLiveData
    }
}
