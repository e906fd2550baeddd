package app.privolia.intro

import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData

class IntroContentViewModel(private val introContentApiInteractor: IntroRepository) {

    /**
     * Receives results from IntroContentResultHandler.
     */
    val resourceLiveData = MutableLiveData<Resource<IntroContentResponse>>()

}
