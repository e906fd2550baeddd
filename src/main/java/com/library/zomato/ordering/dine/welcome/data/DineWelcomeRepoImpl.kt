/*
 * Loads the welcome page with Retrofit and reports loading, success or error through pageDataLD.
 * fetchPageData first posts loading, then builds a form body from the init model's queryMap and
 * enqueues the call. onDestroy cancels the pending call, and the failure callback then skips
 * posting an error.
 */
package com.library.zomato.ordering.dine.welcome.data

import androidx.lifecycle.MutableLiveData
import app.dine.network.DineApiService
import app.network.callbacks.BaseApiCallback
import app.common.ZUtil
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class DineWelcomeRepoImpl(val initModel: DineWelcomeInitModel) : DineWelcomeRepo {

    override val pageDataLD: MutableLiveData<Resource<DineWelcomePageData>> = MutableLiveData()

    private val dineService: DineApiService = RetrofitHelper.createService(DineApiService::class.java)

    /**
     * Holds only the latest call, so a second fetch replaces it and onDestroy cancels just that
     * one.
     */
    private var pageDataCall: Call<DineWelcomePageData>? = null

    override fun fetchPageData() {
        pageDataLD.postValue(Resource.loading())
        pageDataCall = dineService.getWelcomePage(
            ZUtil.getFormBuilderFromHashMap(
                initModel.queryMap
            ).build()
        )
        pageDataCall?.enqueue(object : BaseApiCallback<DineWelcomePageData>() {
            override fun onFailureImpl(call: Call<DineWelcomePageData>?, t: Throwable?) {
                if (call?.isCanceled != true) {
                    pageDataLD.value = Resource.error()
                }
            }

            override fun onResponseImpl(
                call: Call<DineWelcomePageData>?,
                response: Response<DineWelcomePageData>?
            ) {
                // A null response, a null body, or a status other than exactly "success" all
                // become Resource.error().
                pageDataLD.value = response?.body()
                    ?.takeIf { it.status == "success" }
                    ?.let { Resource.success(it) }
                    ?: Resource.error()
            }
        })
    }

    override fun onDestroy() {
        pageDataCall?.cancel()
    }
}
