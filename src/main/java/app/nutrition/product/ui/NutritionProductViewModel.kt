/*
 * Ties the product page UI to the repository: header and carousel streams are mapped from the
 * product resource, the overlay stream is passed through, and page rows come from a mediator fed
 * by SuccessObserver. Variant changes trigger repository reloads that flow back through these same
 * streams, while accordion taps become events on a channel.
 */
package app.nutrition.product.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.ordering.history.curation.SnippetCurator as NutritionProductCurator
import app.ordering.base.NutritionBaseViewModel
import app.location.TrackingDispatcher as NutritionTracker
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import f.b.b.a.tracking.TrackingHolder as TrackingData
import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import com.library.zomato.ordering.restaurant.data.CarouselEntity
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

class NutritionProductViewModel(private val curator: NutritionProductCurator, private val repo: NutritionProductRepository,
                                reviewUserActionObservable: ReviewUserActionObservable) : NutritionBaseViewModel(reviewUserActionObservable), NutritionProductContract, CoroutineScope {

    /**
     * Work launched on this scope runs on the Default dispatcher and is cancelled along with
     * viewModelScope when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    private val actionChannel = Channel<AccordionSnippetViewActionData>()
    private val overlayLiveData : LiveData<NitroOverlayData> = repo.getOverlayLiveData()
    /**
     * Each map observes the repository stream only while the mapped stream itself has an active
     * observer.
     */
    private val headerLiveData = Transformations.map(repo.getProductLiveData(), HeaderMapper)
    private val carouselLiveData = Transformations.map(repo.getProductLiveData(), MediaItemsMapper)
    /** The sticky header's text snippet, which the row building posts once the page has loaded. */
    internal val textSnippetLiveData = MutableLiveData<ZTextSnippetType7Data>()

    /** The curator that turns the response's snippets into page rows. */
    internal val snippetCurator: NutritionProductCurator
        get() = curator

    private val pageDataLiveData : LiveData<List<UniversalRvData>>
    override fun getActionChannel() = actionChannel

    init {
        // Rows change only on successful resources; loading and error states leave the last posted
        // rows in place.
        val mediator = MediatorLiveData<List<UniversalRvData>>().apply {
            addSource(repo.getProductLiveData(),
                    SuccessObserver(this, this@NutritionProductViewModel))
        }
        pageDataLiveData = mediator
    }

    override fun onVariantChanged(variantId: Int?, postbackData: String?) {
        repo.loadProduct(variantId, postbackData)
    }

    override fun getCarouselData(): LiveData<List<CarouselEntity>> {
        return carouselLiveData
    }

    override fun onCheckoutTap() {
        (repo.getProductLiveData().value?.data as? TrackingData)?.let {
            NutritionTracker.trackEvent(it, "checkout_tap")
        }
    }

    override fun getTextSnippetData(): LiveData<ZTextSnippetType7Data> {
        return textSnippetLiveData
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        // The shared channel has no buffer, so each expand event waits until whoever collects
        // getActionChannel receives it.
        AccordionSnippetViewActionData.emitExpandableData(type, this, actionChannel)
    }

    override fun getOverlayData() =
            overlayLiveData

    override fun getPageDataLD() =
            pageDataLiveData

    override fun getNutritionMetaData() =
            repo.getProductLiveData().value?.data?.metaData

    override fun getHeaderData() = headerLiveData
}
