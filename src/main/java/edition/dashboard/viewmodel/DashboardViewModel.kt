/*
 * Exposes dashboard screen state as LiveData derived from four repository result streams: primary,
 * secondary, tertiary and quaternary. fetchPrimary and fetchSecondary post LOADING into their
 * streams and enqueue requests whose callbacks later post SUCCESS or ERROR. Every observable field
 * here is built from those streams with Transformations.map or MediatorLiveData. Some mappers also
 * write shared fields (items, sectionIds and the two failure flags), so those writes happen only
 * as results arrive and only while the derived LiveData is observed. refreshAll clears the failure
 * flags and restarts both fetches.
 */
package edition.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.edition.overlay.EditionOverlayHelper
import app.utils.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.EditionDashboardCurator
import com.zomato.library.edition.dashboard.EditionDashboardViewModelSpecialInlinedApplyLambda4x1
import com.zomato.library.edition.dashboard.EditionDashboardViewModelSpecialInlinedApplyLambda5x1
import com.zomato.library.edition.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.EditionApiConstants
import edition.dashboard.model.DashboardMeta
import edition.model.EditionGenericBannerData

class DashboardViewModel : ViewModel() {

    /**
     * Each view model creates its own repository, whose result streams are the single source for
     * every derived field below.
     */
    val repository = EditionDashboardRepository()
    /**
     * Holds the last curated list produced by primaryItems or tertiaryItems, whichever succeeded
     * most recently, and stays null until one of them maps a SUCCESS while observed.
     */
    var items: List<UniversalRvData>? = null
    var pageState: DashboardMeta? = DashboardMeta()
    /**
     * Reset to a new empty list each time primaryItems or tertiaryItems curates a successful
     * result.
     */
    var sectionIds: ArrayList<String> = ArrayList()
    /**
     * Read when each request model is built, so it must be set before fetchPrimary or
     * fetchSecondary is called to affect that request.
     */
    var forceRefresh: Boolean = false
    var pageSource: String? = null

    val pageStateData: MediatorLiveData<DashboardMeta?> = MediatorLiveData()
    val creditLimitData: LiveData<EditionCreditLimitData?>
    val bannerData: LiveData<EditionGenericBannerData?>

    var listResponse: EditionGenericListResponse? = null
    val errorData: LiveData<EditionDashboardErrorModel?>
    val cardSectionData: LiveData<EditionDashboardCardBoxModel?>

    val isLoading: LiveData<Boolean>
    val isSecondaryLoading: LiveData<Boolean>
    val isSecondaryRefreshing: LiveData<Boolean>
    val tertiaryStatusFlag: LiveData<Boolean>
    val isQuaternaryLoading: LiveData<Boolean>

    val secondaryError: LiveData<EditionDashboardErrorModel?>
    val pageTitle: LiveData<TextData?>

    val overlayData: MutableLiveData<NitroOverlayData>

    /**
     * Updated by the overlay mediator's sources, with each flag written by the source of the
     * opposite name, and cleared together by refreshAll.
     */
    var primaryFailed: Boolean = false
    var secondaryFailed: Boolean = false

    /**
     * Built from secondaryResult; on SUCCESS, null entries are dropped before curation, and the
     * curated list is also stored in items. Any other status emits null.
     */
    val primaryItems: LiveData<List<UniversalRvData>?> = Transformations.map(repository.secondaryResult) {
        if (it.status == Resource.Status.SUCCESS) {
            EditionDashboardCurator.curateDashboardItems(it.data?.items?.filterNotNull()).also {
                this.items = it
                sectionIds = ArrayList()
            }
        } else {
            null
        }
    }

    /**
     * Same as primaryItems but fed by tertiaryResult, so whichever of the two emits SUCCESS last
     * determines items.
     */
    val tertiaryItems: LiveData<List<UniversalRvData>?> = Transformations.map(repository.tertiaryResult) {
        if (it.status == Resource.Status.SUCCESS) {
            EditionDashboardCurator.curateDashboardItems(it.data?.items?.filterNotNull()).also {
                this.items = it
                sectionIds = ArrayList()
            }
        } else {
            null
        }
    }

    /**
     * Curates quaternaryResult the same way but, unlike the two lists above, leaves items and
     * sectionIds untouched.
     */
    val secondaryItems: LiveData<List<UniversalRvData>?> = Transformations.map(repository.quaternaryResult) {
        if (it.status == Resource.Status.SUCCESS) {
            EditionDashboardCurator.curateDashboardItems(it.data?.items?.filterNotNull())
        } else {
            null
        }
    }

    init {

        // Scans the primary items in order and emits the card image of the first card-snippet
        // entry. It emits null when none match, when the first match has no snippet, or when the
        // status is not SUCCESS.
        creditLimitData = Transformations.map(repository.primaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.items?.forEach { item ->
                    val data = item?.data
                    if (data is EditionGenericListDeserializer.EditionDashboardCardSnippetData) {
                        return@map data.cardSnippet?.cardImageModel
                    }
                }
            }
            null
        }

        // First banner snippet in the secondary items wins; otherwise null.
        bannerData = Transformations.map(repository.secondaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.items?.forEach { item ->
                    val data = item?.data
                    if (data is EditionGenericListDeserializer.EditionGenericBannerSnippetData) {
                        return@map data.bannerData
                    }
                }
            }
            null
        }

        // Emits a generic error model only on ERROR; LOADING or SUCCESS emits null, which clears
        // any earlier error.
        errorData = Transformations.map(repository.primaryResult) {
            if (it.status == Resource.Status.ERROR) {
                return@map EditionDashboardErrorModel(
                    null,
                    TextData(ResourceHelper.getString(R.string.error_generic))
                )
            }
            return@map null
        }

        // Mirrors creditLimitData but reads secondaryResult and returns the card section model of
        // the first card snippet.
        cardSectionData = Transformations.map(repository.secondaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.items?.forEach { item ->
                    val data = item?.data
                    if (data is EditionGenericListDeserializer.EditionDashboardCardSnippetData) {
                        return@map data.cardSnippet?.cardSectionModel
                    }
                }
            }
            null
        }

        isLoading = Transformations.map(repository.primaryResult) {
            it.status == Resource.Status.LOADING
        }

        // Computes exactly the same value as isSecondaryRefreshing from the same source.
        isSecondaryLoading = Transformations.map(repository.secondaryResult) {
            it.status == Resource.Status.LOADING
        }

        secondaryError = Transformations.map(repository.secondaryResult) {
            if (it.status == Resource.Status.ERROR) {
                return@map EditionDashboardErrorModel(
                    null,
                    TextData(ResourceHelper.getString(R.string.error_generic))
                )
            }
            return@map null
        }

        isSecondaryRefreshing = Transformations.map(repository.secondaryResult) {
            it.status == Resource.Status.LOADING
        }

        // true when the status is the constant at position 2 of Resource.Status
        tertiaryStatusFlag = Transformations.map(repository.tertiaryResult) {
            it.status.ordinal == 2
        }

        isQuaternaryLoading = Transformations.map(repository.quaternaryResult) {
            it.status == Resource.Status.LOADING
        }

        // The title is cleared to null during LOADING and ERROR, not only on SUCCESS.
        pageTitle = Transformations.map(repository.primaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.pageTitle
            } else {
                null
            }
        }

        // Three sources feed one page state, so the latest SUCCESS among primary, tertiary and
        // quaternary results wins. Because postValue is used, the value reaches observers on a
        // later main-thread pass.
        pageStateData.addSource(repository.primaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                pageStateData.postValue(it.data?.toPageState())
            }
        }
        pageStateData.addSource(repository.tertiaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                pageStateData.postValue(it.data?.toPageState())
            }
        }
        pageStateData.addSource(repository.quaternaryResult) {
            if (it.status == Resource.Status.SUCCESS) {
                pageStateData.postValue(it.data?.toPageState())
            }
        }

        val overlayMediator = MediatorLiveData<NitroOverlayData>()

        // Records whether the latest primary status is ERROR and posts the error overlay once both
        // flags are true. For example, if the secondary result fails first and the primary result
        // fails afterwards, the overlay is posted from this source.
        overlayMediator.addSource(repository.primaryResult) {
            secondaryFailed = it.status == Resource.Status.ERROR
            if (primaryFailed && secondaryFailed) {

                overlayMediator.postValue(EditionOverlayHelper.utils.createErrorOverlayData(
                    -1,
                    ResourceHelper.getString(R.string.error_generic),
                    "",
                    EditionDashboardViewModelSpecialInlinedApplyLambda4x1(this)
                ))
            }
        }

        // Counterpart of the source above: a later non-ERROR secondary status clears its flag, so
        // the overlay needs both latest statuses to be ERROR.
        overlayMediator.addSource(repository.secondaryResult) {
            primaryFailed = it.status == Resource.Status.ERROR
            if (primaryFailed && secondaryFailed) {

                overlayMediator.postValue(EditionOverlayHelper.utils.createErrorOverlayData(
                    -1,
                    ResourceHelper.getString(R.string.error_generic),
                    "",
                    EditionDashboardViewModelSpecialInlinedApplyLambda5x1(this)
                ))
            }
        }

        // Exposed as the mutable mediator so refreshAll can post a loading overlay directly into
        // it.
        overlayData = overlayMediator

    }

    /**
     * LOADING is posted before the request is enqueued, so observers see loading first; the
     * request carries only forceRefresh and pageSource.
     */
    fun fetchPrimary() {
        val requestModel = EditionDashboardRequestModel(null, null, null, null, null, null, null, forceRefresh, pageSource)
        repository.primaryResult.postValue(Resource.loading())
        // Enqueues the request; the callback posts the outcome to the primary result
        repository.apiService.postDashboard(EditionApiConstants.primaryDashboardEndpoint, requestModel)
            .enqueue(PrimaryDashboardCallback(repository))
    }

    fun fetchSecondary() {
        val requestModel = EditionDashboardRequestModel(null, null, null, null, null, null, null, forceRefresh, pageSource)
        repository.secondaryResult.postValue(Resource.loading())
        // Enqueues the request; the callback posts the outcome to the secondary result
        repository.apiService.postDashboardSummary(EditionApiConstants.secondaryDashboardEndpoint, requestModel)
            .enqueue(SecondaryDashboardCallback(repository))
    }

    /**
     * Clearing both flags first keeps a stale failure from combining with a new one, and the
     * loading overlay is posted before either request starts.
     */
    fun refreshAll() {
        primaryFailed = false
        secondaryFailed = false
        overlayData.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))
        fetchPrimary()
        fetchSecondary()
    }

    /**
     * Copies six response fields into a fresh DashboardMeta for pageStateData; each call returns a
     * new instance.
     */
    fun EditionDashboardResponse.toPageState() = run {
        DashboardMeta().apply {
            success = isMoreAvailable
            code = startSequence
            status = startDate
            message = startFile
            errorTitle = transactionType
            errorSubtitle = dateID
        }
    }

}
