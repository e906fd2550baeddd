package com.library.zomato.ordering.crystalrevolution.repository

import androidx.lifecycle.MutableLiveData
import app.crystal.CrystalActionCallback
import app.crystal.interaction.CrystalInteractionService
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalPageInitModel
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.zomato.commons.network.Resource

/**
 * The crystal (order tracking) page's data: each load asks the interaction service for the page and
 * publishes it as a resource; postback actions publish their answers separately. The deeplink
 * parameters the page was opened with go along with every load.
 */
class CrystalPageRepository(
    val interactionService: CrystalInteractionService,
    val initModel: CrystalPageInitModel?
) : CrystalActionCallback {

    val crystalLiveData = MutableLiveData<Resource<CrystalResponse>>()
    val actionResponseLiveData = MutableLiveData<CrystalActionResponse>()

    /**
     * A background load (a poll or a push) publishes no loading state, so the page keeps showing
     * what it has until the answer comes.
     */
    fun loadCrystal(
        tabId: String,
        canShowAppRating: Boolean,
        hasRatedApp: Boolean,
        source: String,
        postbackParams: String,
        background: Boolean
    ) {
        if (!background) {
            crystalLiveData.value = Resource.loading()
        }
        val params = initModel?.deeplinkParams?.let { HashMap<String?, String?>(it) }
        interactionService.loadAppRatingBlocker(tabId, canShowAppRating, hasRatedApp, source, postbackParams, params, this)
    }

    fun performPostback(postbackParams: String, getParams: String) {
        interactionService.handlePostback(postbackParams, getParams, this)
    }

    override fun onCrystalResponse(response: CrystalResponse) {
        crystalLiveData.postValue(Resource.success(response))
    }

    override fun onCrystalResponseFailure(throwable: Throwable?) {
        crystalLiveData.postValue(Resource.error(throwable?.message))
    }

    override fun onActionResponse(response: CrystalActionResponse) {
        actionResponseLiveData.postValue(response)
    }
}
