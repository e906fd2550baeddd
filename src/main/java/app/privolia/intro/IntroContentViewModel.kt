package app.privolia.intro

import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData

class IntroContentViewModel(private val introContentApiInteractor: IntroRepository) {

    /**
     * Receives results from IntroContentResultHandler.
     */
    val resourceLiveData = MutableLiveData<Resource<IntroContentResponse>>()

    /**
     * Loads the intro content again: observers see it loading, with the content they had, and then
     * the result that IntroContentResultHandler sets.
     */
    fun refresh() {
        resourceLiveData.value = Resource.loading(resourceLiveData.value?.data)
        introContentApiInteractor.fetchIntro(IntroContentResultHandler(this))
    }
}
