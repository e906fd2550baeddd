/*
 * Adapts the repository's page resources into LiveData the screen can use. The repository's page
 * stream feeds two outputs: a mediator that turns each successful resource into view-level page
 * data, and an overlay stream mapped through OverlayRetryListener. Clicked actions are posted to
 * actionLD, fetchPageData delegates to the repository, and onCleared calls the repository's
 * onDestroy.
 */
package dine.welcome.viewmodel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.welcome.data.DineWelcomeRepo
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import com.library.zomato.ordering.dine.welcome.data.ZDineTableSanitizationPageData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomeDisclaimerData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImplOverlayLDClosure1x1
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DineWelcomeViewModelImpl(val repository: DineWelcomeRepo) : ViewModel(),
    DineWelcomeViewModel {

    /**
     * Converts only SUCCESS resources that carry data. Other statuses, and a SUCCESS with null
     * data, post nothing, so pageDataLD keeps its last value.
     */
    class ViewModelPageObserver(
        private val mediator: MediatorLiveData<ZDineWelcomePageData?>,
        private val viewModel: DineWelcomeViewModelImpl
    ) : Observer<Resource<DineWelcomePageData>> {
        override fun onChanged(resourcePage: Resource<DineWelcomePageData>) {
            when (resourcePage.status) {
                Resource.Status.SUCCESS -> {
                    val pageData = resourcePage.data ?: return
                    val headerTitle = ZTextData.create(
                        24,
                        resourcePage.data?.headerData?.title,
                        colorId = R.color.sushi_grey_400
                    )

                    val headerSubtitle = ZTextData.create(
                        27,
                        resourcePage.data?.headerData?.subtitle,
                    )

                    val logo = ZImageData.fromImageData(
                        pageData.logo,
                        fallBackColorRes = R.color.color_transparent
                    )

                    // Only the first panel is used, and only if its snippet is a
                    // ViewPagerSnippetType3Data; anything else leaves the carousel null. Missing
                    // flags default to auto-scroll on and cross hidden, and values sent by the
                    // server are kept. Every item is marked as having a non-scrollable parent.
                    // These changes are made in place on the repository's own object.
                    val carouselData =
                        pageData.panelDataList?.getOrNull(0)?.snippetData as? ViewPagerSnippetType3Data
                    carouselData?.let {
                        if (it.shouldAutoScroll == null) it.shouldAutoScroll = true
                        if (it.shouldShowCross == null) it.shouldShowCross = false
                        it.items?.forEach { item ->
                            item?.hasNonScrollableParent = true
                        }
                    }
                    // Yields the converted disclaimer, or null when the conversion returns null.
                    val disclaimerData = run {
                        val cloneData = ZDineWelcomeDisclaimerData.getFromNetworkData(
                            pageData.disclaimerData
                        )
                        if (cloneData == null) return@run null
                        cloneData
                    }
                    val primaryButtonData = pageData.primaryButtonData
                    val secondaryButtonData = pageData.secondaryButtonData
                    // Sanitization data is converted only when present; a non-null value makes
                    // PageDataObserver open the sanitization sheet.
                    val sanitizationPageData =
                        pageData.sanitizationPageData?.let { network ->
                            ZDineTableSanitizationPageData.getFromNetworkData(network)
                        }

                    // postValue delivers on the main thread; if several posts happen before
                    // delivery, only the last one is dispatched.
                    mediator.postValue(
                        ZDineWelcomePageData(
                            headerTitle = headerTitle,
                            headerSubtitle = headerSubtitle,
                            logo = logo,
                            carouselData = carouselData,
                            disclaimerData = disclaimerData,
                            primaryButtonData = primaryButtonData,
                            secondaryButtonData = secondaryButtonData,
                            sanitizationPageData = sanitizationPageData,
                            blockerData = pageData.blockerData
                        )
                    )
                }

                else -> {
                    //no op
                }
            }
        }
    }

    /**
     * Receives values only through ViewModelPageObserver; the mediator observes the repository
     * only while pageDataLD has active observers.
     */
    override val pageDataLD: MediatorLiveData<ZDineWelcomePageData?> = MediatorLiveData()
    override val actionLD: MutableLiveData<ActionItemData> = MutableLiveData()

    /**
     * The mapped stream observes repository.pageDataLD only while overlayLD is observed, and
     * applies OverlayRetryListener to every resource, whatever its status.
     */
    override val overlayLD: LiveData<NitroOverlayData> = Transformations.map(
        repository.pageDataLD,
        OverlayRetryListener(this)
    )


    init {
        //handling split of response
        pageDataLD.addSource(
            repository.pageDataLD,
            ViewModelPageObserver(pageDataLD, this@DineWelcomeViewModelImpl)
        )
    }

    override fun onActionClicked(actionItem: ActionItemData?, originalJson: ButtonData?) {
        // A null action is dropped, and the original button data is not used here.
        actionItem?.let { actionLD.postValue(it) }
    }

    override fun fetchPageData() {
        repository.fetchPageData()
    }

    override fun onCleared() {
        super.onCleared()
        repository.onDestroy()
    }
}
