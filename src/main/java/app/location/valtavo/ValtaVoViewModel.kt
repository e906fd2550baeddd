/*
 * Drives a city's cafe picker list: it watches the repository's cities and locations LiveData,
 * turns the chosen city's locations into a flat list of row data in items, and sends cafe taps
 * back to the repository. Control flows from the cities observer to fetchData, then to
 * locationsResource.setValue, then to the locations observer, and finally to items. So fetchData
 * needs cities to exist, and otherwise it asks the repository to fetch them. The repository's
 * cityAttribute is shared state: fetchData writes it just before posting locations, and the
 * locations observer reads it for the header.
 */
package app.location.valtavo

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.snippets.selectedcafe.SelectedCafeViewModel.SelectedCafeInteraction
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel.ActionListener
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.IconConstants
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.location.activity.ValtaVoRepository
import com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData
import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData
import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResourceStatus
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.core.click.listener.ClickListener
import app.snippet.style.SnippetStyle as NoContentViewData
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction as ImageTextType1Listener
import java.util.Locale

class ValtaVoViewModel(cityId: String, repository: ValtaVoRepository) : OverlayViewModel(),
    ActionListener, SelectedCafeInteraction,
    ImageTextType1Listener {
    /**
     * Mutable because a blank id passed in is replaced by the first loaded city's id once cities
     * arrive; onAction sends whatever value it holds at tap time.
     */
    private var cityId: String
    val repository: ValtaVoRepository
    @JvmField
    val messageEvent = SingleLiveEvent<String>()
    @JvmField
    val items = MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Carries no payload; onCafeTapped fires it with null, so observers only learn that a tap
     * happened.
     */
    val refreshEvent = SingleLiveEvent<Void>()
    /**
     * Mirrors repository.loadingState unchanged; the map only exposes it as a read-only LiveData.
     */
    val loading: LiveData<Boolean>

    override fun onCafeTapped() {
        refreshEvent.setValue(null)
    }

    override fun onCafeDismissed() {}
    /**
     * Retry re-runs the whole lookup, which either reposts the city's locations or triggers a
     * fresh cities fetch.
     */
    override fun onRetryClicked() {
        fetchData()
    }

    /**
     * Ignores modelClass and builds a ValtaVoViewModel with the given city id and repository, so
     * it must only be asked for that class or the unchecked cast fails where the result is used.
     */
    class ValtaVoViewModelFactory(
        private val cityId: String,
        private val repository: ValtaVoRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ValtaVoViewModel(cityId, repository) as T
        }
    }

    init {
        this.cityId = cityId
        this.repository = repository
        loading = Transformations.map(repository.loadingState) { it }
        // Reacts to the cities list: errors and loading map to the overlay states, and success
        // resolves the city id and then loads its locations.
        repository.citiesResource
            .observeForever { cityListResource ->
                when (cityListResource.status) {
                    ResourceStatus.ERROR -> showError()
                    ResourceStatus.LOADING -> showLoading()
                    ResourceStatus.SUCCESS -> {
                        // Without a city id fall back to the first known city
                        var resolvedCityId: String? = this.cityId
                        // Example: built with cityId "" and cities [A, B] gives A's id; if the
                        // list is empty or A's id is null, the original blank id is kept.
                        if (TextUtils.isEmpty(resolvedCityId)) {
                            resolvedCityId = repository.citiesResource.value?.data?.getOrNull(0)?.id
                        }
                        this.cityId = resolvedCityId ?: this.cityId
                        // fetchData runs first so that, when the city is found, its locations are
                        // posted and turned into items before the content state is shown.
                        fetchData()
                        showContent()
                    }
                    else -> {
                    }
                }
            }
        // Rebuilds the whole row list on every successful locations update; an error shows content
        // rather than an error state, and loading shows the loader.
        repository.locationsResource
            .observeForever { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // Order of rows: one selected-city header, then for each location that has
                        // buildings a heading followed by one cafe row and one divider per
                        // building. Example: locations [L1 with 3 buildings, L2 with none] give 1
                        // + 1 + 3 × 2 = 8 rows.
                        val dataList: MutableList<UniversalRvData> = ArrayList()
                        resource.data?.let {
                            // The header shows the repository's cityAttribute name, which
                            // fetchData sets just before posting these locations, with a tick icon
                            // and an uppercased Change label.
                            val data: UniversalRvData = SelectedCafeSnippetData(
                                IconData(
                                    IconConstants.FONT_ICON_TICK_MARK.value,
                                    null,
                                    ColorData(
                                        "blue",
                                        null
                                    )
                                ),
                                ZTextData.Companion.create(
                                    25, null,
                                    repository.cityAttribute?.name ?: "", null,
                                    null, null, null, 0, R.color.sushi_grey_900,
                                    "", 0, 0, null, "", 0, 0, 0, null, 0, 0, null, null
                                ),
                                ZTextData.Companion.create(
                                    13, null, ResourceUtils.getString(R.string.change).uppercase(Locale.getDefault()),
                                    null, null, null, null, 0,
                                    R.color.sushi_grey_900, "", 0, 0, null, "", 0, 0, 0, null, 0, 0, null, null
                                ),
                                null,
                                PaddingData(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                ),
                                MarginData(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                                    null,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                ),
                                ColorData(
                                    "blue",
                                    "050"
                                ),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat(),
                                ColorData(
                                    "indigo",
                                    "100"
                                ),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
                            )
                            dataList.add(data)
                            // An empty location list keeps the header and adds the no-cafe overlay
                            // below it; a list whose locations all lack buildings keeps only the
                            // header.
                            if (!it.isEmpty()) {
                                for (location in it) {
                                    // Locations with null or empty building data are skipped
                                    // entirely, heading included.
                                    if ((location.attributes?.buildings?.data?.size ?: 0) > 0) {
                                        val spData: UniversalRvData = SnippetLeftRightTextData(
                                            ZTextData.Companion.create(
                                                23, null,
                                                location.attributes?.name?.uppercase(Locale.getDefault()), null,
                                                null, null, null, 0, R.color.sushi_grey_700,
                                                "", 0, 0, null, "", 0, 0, 0, null, 0, 0, null, null
                                            ), 0, null, 0, null,
                                            PaddingData(
                                                ResourceUtils.getDimensionPixelOffset(R.dimen.fw_spacing_28),
                                                null,
                                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                            ),
                                            0.2f, "Section Heading"
                                        )
                                        dataList.add(spData)
                                        val attributes = location.attributes
                                        if (attributes != null) {
                                            if (attributes.buildings
                                                    ?.data != null
                                            ) {

                                                for (building in attributes.buildings?.data!!) {
                                                    // Each cafe row carries the pair (location id,
                                                    // building id) and the tag CAFE, which onAction uses
                                                    // to recognise the tap and pick out both ids.
                                                    val data2: UniversalRvData = SnippetSimpleTextWithIconData(
                                                        null,
                                                        ZTextData.Companion.create(
                                                            25, null,
                                                            building.attributes?.name
                                                                ?: "", null, null, null,
                                                            null, 0, R.color.sushi_grey_900, "", 0,
                                                            0, null, "", 0, 0, 0, null, 0, 0, null, null
                                                        ), null, null, null,
                                                        PaddingData(
                                                            ResourceUtils.getDimensionPixelOffset(R.dimen.fw_spacing_16),
                                                            ResourceUtils.getDimensionPixelOffset(R.dimen.fw_spacing_16),
                                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                                        ), null, Pair(
                                                            location.id, building.id
                                                        ), "CAFE"
                                                    )
                                                    dataList.add(data2)
                                                    // A divider follows every cafe row, including the
                                                    // last one of a location.
                                                    val data3: UniversalRvData = ViewSeperatorData(
                                                        false, false, 0,
                                                        MarginData(
                                                            null, null,
                                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                                        ), ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                                                        ResourceUtils.getDrawable(R.color.color_divider), null
                                                    )
                                                    dataList.add(data3)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                dataList.add(buildNoCafeOverlay())
                            }
                        } ?: dataList.add(buildNoCafeOverlay())
                        // The list is published in one setValue, replacing the previous rows
                        // rather than merging with them.
                        items.setValue(Resource.success(dataList))
                    }
                    ResourceStatus.ERROR -> showContent()
                    ResourceStatus.LOADING -> showLoading()
                    else -> {
                    }
                }
            }
    }

    fun fetchData() {
        // Shadows the property, so the single-city override below affects only this lookup and
        // leaves the stored cityId unchanged.
        var cityId = cityId
        // With exactly one city loaded, that city is used whatever id was stored, unless its id is
        // null.
        if (repository.citiesResource.value?.data != null &&
            repository.citiesResource.value?.data?.size == 1
        ) {
            val temp = repository.citiesResource.value?.data!![0].id
            cityId = temp ?: cityId
        }
        if (repository.citiesResource.value?.data != null) {
            // Every city whose id matches is processed; if none matches, nothing is posted and the
            // list keeps its previous rows.
            for (city in repository.citiesResource.value?.data!!) {
                if (city.id == cityId) {
                    // Set before posting, because the locations observer reads cityAttribute
                    // during setValue to title the header.
                    repository.cityAttribute = city.attributes
                    val locationData = city.attributes?.locations?.data
                    if (locationData != null) {
                        repository.locationsResource.setValue(
                            Resource.Companion.success(
                                locationData
                            )
                        )
                    } else {
                        // A city without location data posts an error, which the observer turns
                        // into showContent with no new rows.
                        repository.locationsResource
                            .setValue(Resource.Companion.error())
                    }
                }
            }
        } else {
            // When cities are not loaded yet, this asks the repository to fetch them; the cities
            // observer then calls fetchData again on success.
            repository.fetchCities(
                PrivoLiaSDK.communicator.getAccuracy(),
                PrivoLiaSDK.communicator.getDistance()
            )
        }
    }

    /**
     * Builds the empty-state row shown when a city has no locations; its refresh button reruns
     * fetchData.
     */
    fun buildNoCafeOverlay(): NitroOverlayRvData {
        val overlayRvData =
            NitroOverlayRvData()
        overlayRvData.setSizeType(2)
        overlayRvData.setNcvRefreshClickListener(object : ClickListener {
            override fun onClick(view: View) {
                fetchData()
            }
        })
        overlayRvData.setOverlayType(1)
        overlayRvData.setNcvType(2)
        val data = NoContentViewData(-1)
        data.titleRes = R.drawable.ic_no_cafe
        data.subtitle = ResourceUtils.getString(R.string.msg_no_cafeteria_available)
        data.title = (ResourceUtils.getString(R.string.error_info_no_cafeteria_available))
        overlayRvData.setNoContentViewData(data)
        return overlayRvData
    }

    /**
     * Handles taps from cafe rows only: from must be the CAFE tag set on those rows, and item is
     * then the (location id, building id) pair they carry.
     */
    override fun onAction(item: Any?, type: String?, from: Any?) {
        if (from is String && "CAFE" == from) {
            val cafeData = item as Pair<String, String>
            val locationId = cafeData.first
            val buildingId = cafeData.second
            // The ids come from nullable model fields and the generic cast does not check them, so
            // null components are possible and such a tap is ignored.
            if (locationId != null && buildingId != null) {
                // The city passed is the stored property, as resolved in the cities observer.
                repository.updateCafe(cityId, locationId, buildingId)
            }
        }
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1) {}
}
