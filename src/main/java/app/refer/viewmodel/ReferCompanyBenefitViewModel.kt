/*
 * Turns the repository's benefit-intro results into list rows and overlay states for a benefit
 * screen. Construction subscribes to benefitLiveData. Each success rebuilds the header image model
 * and then a heading row followed by one benefit row per content entry, while error and loading
 * only switch the overlay. fetchBenefitsIfEmpty starts a request only while no rows have been
 * shown, and retry goes through it.
 */
package app.refer.viewmodel

import android.view.Gravity
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import app.refer.header.ReferHeaderModel
import app.snippet.twotext.PaddingData
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.BR
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitIntroContainer
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitIntroContent
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitResponse
import com.library.tonguestun.faworderingsdk.refercompany.view.snippetreferheader.SnippetReferHeaderData
import com.library.tonguestun.faworderingsdk.viewrender.snippetbenefitinfo.SnippetBenefitInfoData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import refer.company.data.ReferCompanyBenefitCallback
import refer.company.data.ReferCompanyRepository

class ReferCompanyBenefitViewModel(
    private val repository: ReferCompanyRepository
) : OverlayViewModel() {

    /**
     * Rows for the list, replaced as a whole on each successful response that has intro content.
     */
    val items = MutableLiveData<List<UniversalRvData>>()
    val actionEvent = SingleLiveEvent<Void>()
    /**
     * This class only ever sets it to true, after rows are published, and pairs that with a
     * BR.loaded notification.
     */
    var isLoaded = false
        @Bindable get
    /**
     * Its data is assigned directly rather than through setItem, so notifyChange has to be called
     * by hand after each assignment.
     */
    val headerModel = ReferHeaderModel()

    init {
        // observeForever delivers every update whatever the lifecycle state, so results are
        // handled as soon as the view model exists.
        repository.benefitLiveData.observeForever { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val itemList = mutableListOf<UniversalRvData>()
                    // A null payload, or one without introContent, falls through to showNoContent.
                    val response = resource.data as ReferCompanyBenefitResponse?
                    response?.introContent?.let { introContainer: ReferCompanyBenefitIntroContainer ->
                        headerModel.headerData =
                            SnippetReferHeaderData(imageUrl = introContainer.image)
                        headerModel.notifyChange()
                        // let without a safe call runs even when heading is null, so a heading row
                        // (size 25, start-aligned) is always the first row.
                        introContainer.heading.let {
                            itemList.add(
                                SnippetTwoTextData(
                                    title = ZTextData.create(
                                        zSize = 25,
                                        text = it,
                                        textColorRes = R.color.sushi_grey_800
                                    ),
                                    titleGravity = Gravity.START,
                                    padding = PaddingData(
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    )
                                )
                            )
                        }
                        // Each content entry adds one benefit row with its title and image. A null
                        // content list leaves only the heading row.
                        introContainer.content?.forEach { content: ReferCompanyBenefitIntroContent ->
                            itemList.add(
                                SnippetBenefitInfoData(
                                    ZTextData.create(
                                        zSize = 14,
                                        text = content.title,
                                        textColorRes = R.color.sushi_grey_800
                                    ),
                                    imageUrl = content.image,
                                    padding = PaddingData(
                                        topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        startPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        endPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    )
                                )
                            )
                        }
                        // The overlay switches to content before the rows are posted, and isLoaded
                        // is raised only after them.
                        showContent()
                        items.value = itemList
                        isLoaded = true
                        notifyPropertyChanged(BR.loaded)
                    } ?: run {
                        showNoContent()
                    }
                }

                // Error and loading change only the overlay and leave the current rows as they
                // were.
                Resource.Status.ERROR -> showError()
                Resource.Status.LOADING -> showLoading()
            }
        }
    }

    /**
     * Retry reuses the empty check, so it refetches only when no rows are shown.
     */
    override fun onRetryClicked() {
        fetchBenefitsIfEmpty()
    }

    fun fetchBenefitsIfEmpty() {
        // Null and empty both count as empty. For example, after an error on the first load items
        // is still null, so the request is sent again.
        if ((items.value?.size ?: 0) <= 0) {
            // Loading is posted first so the observer shows the loading overlay before the fetch
            // starts.
            repository.benefitLiveData.value = Resource.loading()
            repository.dataFetcher.fetchBenefits(ReferCompanyBenefitCallback(repository))
        }
    }

    class ViewModelFactory(
        private val repository: ReferCompanyRepository
    ) : ViewModelProvider.Factory {
        /**
         * Returns a ReferCompanyBenefitViewModel on the given repository for any modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReferCompanyBenefitViewModel(repository) as T
        }
    }
}
