/*
 * Turns the repository's order-detail Resource into the screen's LiveData. The overlay stream is
 * passed through unchanged. The header, the page list and the bottom button are each derived by a
 * Transformations.map over the same resource stream. Each mapping yields content only for a
 * SUCCESS resource and yields null or an empty list otherwise, so loading and error states clear
 * the page. fetchData just forwards to the repository, and the derived streams recompute only
 * while they are observed.
 */
package app.order.summary.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.order.summary.repo.SummaryRepository
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.summary.data.GenericOrderDetailResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel

class SummaryViewModel(
    private val curator: SnippetMapper,
    private val repo: SummaryRepository,
) : ViewModel(), OrderSummaryContract {

    private val overlayLiveData: LiveData<NitroOverlayData>

    private val headerDataLiveData: LiveData<NavigationHeaderData?>

    private val pageDataLiveData: LiveData<List<UniversalRvData>>

    private val bottomButtonLiveData: LiveData<ButtonData?>

    init {
        overlayLiveData = repo.getOverlayLiveData()
        headerDataLiveData =
            Transformations.map(repo.getResourceLiveData(), HeaderDataMapper)
        pageDataLiveData = Transformations.map(
            repo.getResourceLiveData(),
            object : Function<Resource<GenericOrderDetailResponse>?, List<UniversalRvData>> {
                override fun apply(input: Resource<GenericOrderDetailResponse>?): List<UniversalRvData> {
                    val rvData: MutableList<UniversalRvData> = ArrayList<UniversalRvData>()
                    if (input?.status == Resource.Status.SUCCESS) {
                        // A null results list is mapped as an empty one.
                        val snippetList: List<UniversalRvData> = curator.mapSnippets(input.data?.results.orEmpty())
                        // If the mapped snippets are empty, no title is added either, so the page
                        // stays empty. For example, 4 snippets give a list of 5 with the title
                        // first.
                        if (snippetList.isNotEmpty()) {
                            // The title row reuses the response header's title data, so the header
                            // title also appears at the top of the list.
                            val textData = ZTextViewItemRendererData(
                                ZTextViewItemData(
                                    ZTextData.create(
                                        27, input.data?.headerData?.titleData,
                                        color = R.color.color_black
                                    )
                                )
                            ).apply {
                                spacingConfiguration = DineUtils.getSpacingConfiguration(
                                    com.zomato.library.nutrition.R.dimen.sushi_spacing_page_side,
                                    com.zomato.library.nutrition.R.dimen.sushi_spacing_page_side,
                                    R.dimen.sushi_spacing_femto,
                                    R.dimen.sushi_spacing_between_large
                                )
                            }
                            rvData.add(textData)
                            rvData.addAll(snippetList)
                        }
                    }
                    return rvData
                }
            })
        bottomButtonLiveData = Transformations.map(
            repo.getResourceLiveData(),
            BottomButtonMapper
        )
    }

    /**
     * Results arrive later through the repository's streams, not through this call.
     */
    override fun fetchData() {
        repo.fetchData()
    }

    /**
     * The cast only drops nullability from the type. Observers still receive null whenever the
     * resource is not a success.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHeaderData(): LiveData<NavigationHeaderData> {
        return headerDataLiveData as LiveData<NavigationHeaderData>
    }

    override fun getPageDataLD(): LiveData<List<UniversalRvData>> {
        return pageDataLiveData
    }

    /**
     * Widens the element type to nullable; the repository's stream itself is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getOverlayLiveData(): LiveData<NitroOverlayData?> {
        return overlayLiveData as LiveData<NitroOverlayData?>
    }

    override fun getButtonLiveData(): LiveData<ButtonData?> {
        return bottomButtonLiveData
    }

    /**
     * Shows the response's bottom button only on success, and emits null for loading or error so
     * the button is cleared.
     */
    private object BottomButtonMapper :
        Function<Resource<GenericOrderDetailResponse>?, ButtonData?> {
        override fun apply(input: Resource<GenericOrderDetailResponse>?): ButtonData? {
            if (input?.status == Resource.Status.SUCCESS) {
                return input.data?.bottomButton
            }
            return null
        }
    }

    /**
     * Emits the response header on success and null for loading or error.
     */
    private object HeaderDataMapper :
        Function<Resource<GenericOrderDetailResponse>?, NavigationHeaderData?> {
        override fun apply(input: Resource<GenericOrderDetailResponse>?): NavigationHeaderData? {
            if (input?.status == Resource.Status.SUCCESS) {
                return input.data?.headerData
            }
            return null
        }
    }
}
