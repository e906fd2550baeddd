/*
 * Loads promo codes from PromoRepository and turns them into recycler rows, while also reacting to
 * taps on promo cards. loadPromoCodes fetches on the IO dispatcher. It then either posts the rows
 * built by PromoCurator to promoList or switches the overlay to a no-content state. Card taps push
 * the tapped FwPromoData through one of two single-shot events. ViewModelFactory builds instances
 * with their repository and curator.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.overlay.OverlayViewModel
import app.ordering.sdk.core.promo.contract.PromoCurator
import app.ordering.sdk.core.promo.contract.PromoListContract
import app.ordering.sdk.core.promo.contract.PromoSelectionContract
import app.ordering.sdk.core.promo.repository.PromoRepository
import app.ordering.sdk.core.promo.repository.model.PromoResponse
import app.promo.ui.item.PromoItemView.PromoItemListener
import app.utils.ListUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FawPromoViewModelImpl(val repo: PromoRepository,
                            val curator: PromoCurator
) : OverlayViewModel(), PromoListContract, PromoItemListener,
        PromoSelectionContract {
    override val promoList=MutableLiveData<List<UniversalRvData?>?>()
    override val selectedPromo: SingleLiveEvent<Any?> =
            SingleLiveEvent()
    override val promoDetail: SingleLiveEvent<Any?> =
            SingleLiveEvent()

    override fun onViewMoreClicked(data: FwPromoData?) {
        selectedPromo.value=data
    }

    override fun loadPromoCodes() {
        showProgress(true)
        // Work runs off the main thread, so promoList is updated with postValue rather than value;
        // a null result from getPromoCodes leaves the screen as it is.
        viewModelScope.launch(Dispatchers.IO){

            repo.getPromoCodes()?.let {
                // Statuses other than SUCCESS and ERROR fall into the empty else and change
                // nothing.
                when(it.status){
                    Resource.Status.SUCCESS ->{

                        showRetry(true)
                        (it.data as? PromoResponse)?.let {
                            // an empty first section means there is nothing to show
                            if(it.page?.sections?.getOrNull(0)?.promos
                                            ?.let { promos -> ListUtils.isEmpty(promos) }==true){
                                showNoContent(true, createNoContentStyle(subtitle = ResourceHelper.getString(R.string.no_promo_code_available)))
                            }else{
                                // Also reached when page or sections are null or sections is
                                // empty: getOrNull(0) then yields null, null==true is false, and
                                // the whole response goes to the curator.
                                promoList.postValue(curator.toRvData(it))
                            }
                        } ?: kotlin.run {
                            showNoContent(true, createNoContentStyle(subtitle = ResourceHelper.getString(R.string.no_promo_code_available)))
                        }


                    }

                    Resource.Status.ERROR->{


                        showNoContent(true, createNoContentStyle(subtitle = ResourceHelper.getString(R.string.no_promo_code_available)))
                    }

                    else ->{

                    }
                }
            }

        }
    }


    override fun onApplyClicked(data: FwPromoData?) {
       promoDetail.value=data
    }

    class ViewModelFactory(private val repository: PromoRepository,
                           private val curator: PromoCurator
    ) : ViewModelProvider.Factory {
        /**
         * Returns a FawPromoViewModelImpl whatever modelClass asks for, so the unchecked cast to T
         * holds only when this class or a supertype is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FawPromoViewModelImpl(repository, curator) as T
        }
    }

}
