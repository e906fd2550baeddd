package app.address.tag.viewmodel

import androidx.lifecycle.LiveData
import n7.r.t

class TextLiveDataHolder : TextLiveDataProvider {
    @JvmField
    val textLiveData = t<String>()

    override fun getTextLiveData(): LiveData<String> {
        return textLiveData
    }
}
