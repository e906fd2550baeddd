/*
 * Turns the two Resource streams held by the repository object into separate LiveData values for
 * the redeem screen: the overlay, list, footer title, submit button, loading state, alert dialog
 * and error message. Each exposed value is a Transformations.map over either responseLiveData (the
 * fetched screen) or postResponseLiveData (the submit result), so views only observe them and
 * never write them. fetchRewards starts the fetch and marks it as loading. Form validation and
 * JSON building are forwarded unchanged to a FormDataCollector, and a nested factory supplies the
 * repository when the framework creates the view model.
 */
package edition.redeem.observers

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import com.zomato.library.edition.redeem.EditionRedeemResponse
import com.zomato.library.edition.redeem.EditionRedeemViewModelRedeemOverlayClosure1x1
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.utils.ResourceUtils
import edition.EditionKit
import app.edition.overlay.EditionOverlayHelper
import edition.model.EditionFormValidationModel
import app.edition.form.interaction.FormDataCollector
import edition.repository.EditionMapper

class RedeemViewModel2(val repository: RedeemViewModel) : ViewModel(), EditionMapper {

    /**
     * Receives every EditionMapper call below; this class adds no form logic of its own.
     */
    val delegate = FormDataCollector()
    val resultLiveData = MutableLiveData<EditionFormValidationModel>()

    /**
     * Emits the curated list only on SUCCESS, while LOADING and ERROR both emit null, so observers
     * see null rather than an empty list while nothing is ready.
     */
    val itemsLiveData = Transformations.map(repository.responseLiveData, ItemsMapper())
    /**
     * Drives the full-screen overlay from the fetch state: it is shown while loading, replaced by
     * an error overlay on failure and hidden on success.
     */
    val overlayLiveData = Transformations.map(repository.responseLiveData) { response ->
        when (response.status) {
            Resource.Status.LOADING -> {
                EditionOverlayHelper.utils.createLoadingOverlayData(true)
            }

            Resource.Status.ERROR -> {
                // The message falls back in order: the resource's own message, then the message
                // inside any returned data, then the generic string. For example, an error with no
                // message but with data.message set shows data.message. The view model itself is
                // passed to the overlay closure.
                EditionOverlayHelper.utils.createErrorOverlayData(
                    -1,
                    response.message ?: response.data?.message
                    ?: ResourceUtils.getString(R.string.something_went_wrong_generic),
                    "",
                    EditionRedeemViewModelRedeemOverlayClosure1x1(this)
                )
            }

            Resource.Status.SUCCESS -> {
                EditionOverlayHelper.utils.createLoadingOverlayData(false)
            }
        }
    }
    /**
     * Title and button both map every status other than SUCCESS to null, so a refetch that returns
     * to LOADING emits null for both.
     */
    val titleLiveData = Transformations.map(repository.responseLiveData, FooterTitleMapper())
    val buttonLiveData = Transformations.map(repository.responseLiveData, SubmitButtonMapper())
    /**
     * The four post-response streams read the same submit result but map it independently. This
     * one is true only for a SUCCESS whose transactionStatus is "success" or the pending form
     * value.
     */
    val loadingLiveData = Transformations.map(repository.postResponseLiveData, PendingStatusMapper())
    val alertDialogLiveData = Transformations.map(repository.postResponseLiveData, AlertDialogMapper())
    val loadingStateLiveData = Transformations.map(repository.postResponseLiveData, LoadingStateMapper())
    val errorMessageLiveData = Transformations.map(repository.postResponseLiveData, ErrorMessageMapper())

    fun fetchRewards() {
        // Posting LOADING first makes the overlay and mappers emit their loading state before the
        // request returns; postValue hands the value to the main thread.
        repository.responseLiveData.postValue(Resource.loading())
        // The repository is handed to the callback, and anything posted to responseLiveData
        // reaches every mapper above.
        repository.service.getRedeem(EditionKit.requestParams).enqueue(RedeemResponseCallback(repository))
    }

    override fun toFormValidation(list: List<UniversalRvData>): EditionFormValidationModel {
        return delegate.toFormValidation(list)
    }

    override fun toJsonString(hashMap: java.util.HashMap<String, Any>): String {
        return delegate.toJsonString(hashMap)
    }

    private class FooterTitleMapper : Function<Resource<EditionRedeemResponse>, TextData?> {
        override fun apply(resource: Resource<EditionRedeemResponse>): TextData? {
            return when (resource.status) {
                Resource.Status.SUCCESS -> resource.data?.footerTextData?.title
                else -> null
            }
        }
    }

    private class SubmitButtonMapper : Function<Resource<EditionRedeemResponse>, ButtonData?> {
        override fun apply(resource: Resource<EditionRedeemResponse>): ButtonData? {
            return when (resource.status) {
                Resource.Status.SUCCESS -> resource.data?.submitButtonData
                else -> null
            }
        }

    }

    private class AlertDialogMapper : Function<Resource<EditionRedeemPostResponse>, EditionAlertDialogData?> {
        override fun apply(resource: Resource<EditionRedeemPostResponse>): EditionAlertDialogData? {
            return when (resource.status) {
                Resource.Status.SUCCESS -> resource.data?.alertDialog
                else -> null
            }
        }

    }

    private class ItemsMapper : Function<Resource<EditionRedeemResponse>, List<UniversalRvData>?> {
        override fun apply(resource: Resource<EditionRedeemResponse>): List<UniversalRvData>? {
            return when (resource.status) {
                Resource.Status.SUCCESS -> EditionGenericListCurator.curate(resource.data?.items)
                else -> null
            }
        }

    }

    private class PendingStatusMapper : Function<Resource<EditionRedeemPostResponse>, Boolean> {
        override fun apply(resource: Resource<EditionRedeemPostResponse>): Boolean {
            return when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Example: LOADING or ERROR give false whatever the data holds, and a SUCCESS
                    // with transactionStatus "success" gives true.
                    resource.data?.transactionStatus == "success" || resource.data?.transactionStatus == EditionFormBasicPollerModel.FormStatus.PENDING.value()
                }
                else -> false
            }
        }

    }

    private class LoadingStateMapper : Function<Resource<EditionRedeemPostResponse>, NitroOverlayData?> {
        /**
         * Unlike the fetch overlay, every post status other than LOADING hides the overlay, ERROR
         * included; errors reach the user through ErrorMessageMapper instead.
         */
        override fun apply(resource: Resource<EditionRedeemPostResponse>): NitroOverlayData? {
            return when (resource.status) {
                Resource.Status.LOADING -> {
                    EditionOverlayHelper.utils.createLoadingOverlayData(true)
                }
                else -> {
                    EditionOverlayHelper.utils.createLoadingOverlayData(false)
                }
            }
        }

    }

    private class ErrorMessageMapper : Function<Resource<EditionRedeemPostResponse>, String?> {
        override fun apply(resource: Resource<EditionRedeemPostResponse>): String? {
            return when (resource.status) {
                // Uses the same fallback order as the fetch error overlay: resource message, then
                // data message, then the generic string.
                Resource.Status.ERROR -> {
                    resource.message
                        ?: resource.data?.message
                        ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                }
                else -> null
            }
        }

    }

    companion object {
        class RedeemViewModelFactory(val repository: RedeemViewModel) : ViewModelProvider.NewInstanceFactory() {
            /**
             * NewInstanceFactory by itself needs a no-argument constructor, so this override
             * builds the view model around the given repository.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RedeemViewModel2(repository) as? T ?: super.create(modelClass)
            }
        }
    }

}
