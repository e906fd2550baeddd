/*
 * Drives the address screen: loadAddress and saveAddress post a loading Resource and then enqueue
 * a request whose callback writes the outcome into the repository's LiveData. Every public
 * LiveData here is derived from those two holders. Several map transformations give the page data,
 * the list sections, the banner and the next action. A mediator turns the status changes into
 * overlay states. As with any map or MediatorLiveData, these derived values are computed only
 * while something observes them. So errorMessage is filled only while getOverlayData() has an
 * active observer.
 */
package app.edition.address.viewmodel

import androidx.lifecycle.LiveData
import app.edition.address.repository.AddressPostResponseCallback
import app.edition.address.repository.AddressRepository
import app.edition.address.repository.AddressResponseCallback
import app.edition.overlay.EditionOverlayHelper
import app.edition.router.EditionDeepLinkRouter
import app.utils.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.library.edition.R
import com.zomato.library.edition.address.models.EditionAddressGetRequest
import com.zomato.library.edition.address.models.EditionAddressPostRequest
import com.zomato.library.edition.address.models.EditionAddressResponse
import com.zomato.library.edition.address.viewmodels.EditionAddressViewModelListSectionClosure1x1x1x1
import com.zomato.library.edition.address.viewmodels.EditionAddressViewModelSpecialInlinedApplyLambda1x1
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EditionAddressViewModel : ViewModel() {

    private val repository = AddressRepository()

    /**
     * Chooses which address is requested; null makes loadAddress fall back to "home".
     */
    var addressType: String? = null

    /**
     * Yields null for loading and error states, not just for an empty response, so observers must
     * treat null as "nothing to show yet".
     */
    val addressResponse: LiveData<EditionAddressResponse?> = Transformations.map(repository.addressLiveData) { if (it.status == Status.SUCCESS) it.data else null }

    /**
     * Rebuilds the whole list on every update. The message banner, if present, comes first with
     * its spacing set; then each address item is added in server order.
     */
    val addressSections: LiveData<List<UniversalRvData>> = Transformations.map(repository.addressLiveData) {
        val dataList = mutableListOf<UniversalRvData>()
        it.data?.messageBannerData?.also { data -> data.spacingConfiguration = EditionAddressViewModelListSectionClosure1x1x1x1().also { dataList.add(data) } }
        it.data?.addressDataList?.forEach { data -> dataList.add(data) }
        return@map dataList
    }

    /**
     * A banner is built only on SUCCESS with non-null bannerData. Its background colour is used
     * both as the snippet colour and as the container fill, along with the stroke and corner
     * radius. Text is right-aligned.
     */
    val bannerData: LiveData<EditionImageTextSnippetType2Data?> = Transformations.map(repository.addressLiveData) {
        var bannerData: EditionImageTextSnippetType2Data? = null
        if (it.status == Status.SUCCESS && it.data?.bannerData != null) {
            bannerData = it.data?.bannerData?.let { banner ->
                EditionImageTextSnippetType2Data(banner.titleData, banner.subtitleData, banner.imageData, TextData.ALIGNMENT.right, null, banner.bgColor, ContainerViewData(banner.bgColor, banner.strokeColor, banner.cornerRadiusModel, true, false), null, null)
            }
        }
        bannerData
    }

    /**
     * Null whenever the save Resource carries no data or no next action.
     */
    val nextAction : LiveData<EditionActionItemData?> = Transformations.map(repository.addressPostLiveData) { it.data?.nextAction }

    /**
     * Written only by ErrorMessageObserver when a save fails; load failures go to the overlay
     * instead.
     */
    val errorMessage = MutableLiveData<String>()

    private val overlayData = MediatorLiveData<NitroOverlayData?>()

    fun getOverlayData(): LiveData<NitroOverlayData?> {
        return overlayData
    }

    /**
     * Each source gets its own observer, so a failed load and a failed save are shown differently.
     */
    init {
        overlayData.addSource(repository.addressLiveData, OverlayStateObserver(overlayData, this))
        overlayData.addSource(repository.addressPostLiveData, ErrorMessageObserver(overlayData, this))
    }

    fun loadAddress() {
        val addressType = addressType ?: "home"
        // Loading is posted before the request is enqueued, so the loading overlay comes before
        // any result the callback posts.
        repository.addressLiveData.postValue(Resource.loading())
        repository.api.postAddress(EditionDeepLinkRouter.addressPageUrl, EditionAddressGetRequest(addressType)).enqueue(AddressResponseCallback(repository))
    }

    fun saveAddress(data: EditionAddressPostRequest) {
        repository.addressPostLiveData.postValue(Resource.loading())
        repository.api.postAddressUpdate(EditionDeepLinkRouter.addressSubmitUrl, data).enqueue(AddressPostResponseCallback(repository))
    }

    /**
     * Maps load states onto the full-screen overlay. Any failure becomes an error overlay, using
     * the generic string when the Resource has no message. The overlay also receives a callback
     * built with this view model.
     */
    internal class OverlayStateObserver(private val mediator: MediatorLiveData<NitroOverlayData?>, private val viewModel: EditionAddressViewModel) : Observer<Resource<*>> {

        override fun onChanged(resource: Resource<*>) {
            when (resource.status) {
                Status.LOADING -> mediator.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))

                Status.SUCCESS -> mediator.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))

                Status.ERROR -> mediator.postValue(EditionOverlayHelper.utils.createErrorOverlayData(
                        -1,
                        resource.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                        "",
                        EditionAddressViewModelSpecialInlinedApplyLambda1x1(viewModel)
                    )
                )

                else -> mediator.postValue(null)
            }
        }
    }

    /**
     * Maps save states onto the overlay. Unlike a load failure, a save failure clears the overlay
     * and posts the message to errorMessage.
     */
    internal class ErrorMessageObserver(private val mediator: MediatorLiveData<NitroOverlayData?>, private val viewModel: EditionAddressViewModel) : Observer<Resource<*>> {

        override fun onChanged(resource: Resource<*>) {
            when (resource.status) {
                Status.LOADING -> mediator.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))

                Status.SUCCESS -> mediator.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))

                Status.ERROR -> {
                    viewModel.errorMessage.postValue(resource.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic))
                    mediator.postValue(null)
                }

                else -> mediator.postValue(null)
            }
        }
    }
}
