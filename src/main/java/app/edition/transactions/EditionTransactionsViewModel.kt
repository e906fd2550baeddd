/*
 * Turns the repository's two response streams into what the transactions screen shows: list rows,
 * an overlay state and a page title. First-load results feed items, overlayLD and title, while
 * next-page results feed only extraItems. The request model is shared state: successful responses
 * write their paging fields into it, and the next page request sends that same object, so a page
 * request should follow the mapping of the previous response. Each mapping runs only while its
 * LiveData has an active observer.
 */
package app.edition.transactions

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.transactions.EditionTransactionRequestModel
import com.zomato.library.edition.transactions.EditionTransactionResponse
import com.zomato.library.edition.transactions.EditionTransactionsViewModelOverlayLDClosure1x1
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.edition.overlay.EditionOverlayHelper
import app.utils.ResourceHelper

class EditionTransactionsViewModel(val repo: EditionTransactionsRepository) : ViewModel() {

    /**
     * Sent as-is on every load and changed in place by applyResponse, so it holds the cursor of
     * the last mapped success.
     */
    var requestModel = EditionTransactionRequestModel()

    /**
     * Both lists use ListMapper, so every successful emission overwrites the cursor with
     * whatever data it carries.
     */
    val items: LiveData<List<UniversalRvData>?> = Transformations.map(repo.items, ListMapper(this))
    val extraItems: LiveData<List<UniversalRvData>?> = Transformations.map(repo.pageItems, ListMapper(this))

    /**
     * Only first loads drive the overlay: loading shows it, error shows the response message or a
     * generic fallback string, and success turns loading off.
     */
    val overlayLD: LiveData<NitroOverlayData> = Transformations.map(repo.items) { res ->
        when (res.status) {
            Resource.Status.LOADING -> EditionOverlayHelper.utils.createLoadingOverlayData(true)
            Resource.Status.ERROR -> EditionOverlayHelper.utils.createErrorOverlayData(
                    -1,
                    res.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                    "",
                    EditionTransactionsViewModelOverlayLDClosure1x1(this)
            )
            Resource.Status.SUCCESS -> EditionOverlayHelper.utils.createLoadingOverlayData(false)
        }
    }

    /**
     * The title comes only from first-load responses, so paging never changes it.
     */
    val title: LiveData<TextData?> = Transformations.map(repo.items, TitleMapper)

    /**
     * Sends the current request model unchanged, including any cursor fields copied from earlier
     * responses.
     */
    fun loadTransactions() {
        repo.loadTransactions(requestModel)
    }

    companion object {
        // Carries the paging cursor of the last response into the next request.
        internal fun applyResponse(viewModel: EditionTransactionsViewModel, response: EditionTransactionResponse?) {
            // A null response sets every field to null, and PaginationListener then reads the null
            // isMoreAvailable as false, which ends paging.
            viewModel.requestModel.apply {
                isMoreAvailable = response?.isMoreAvailable
                startSequence = response?.startSequence
                startDate = response?.startDate
                startFile = response?.startFile
                transactionType = response?.transactionType
                dateIdentifier = response?.dateID
            }
        }

        /**
         * Needed because NewInstanceFactory on its own can only build view models that have
         * no-argument constructors.
         */
        class ViewModelFactory(private val repo: EditionTransactionsRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionTransactionsViewModel(repo) as? T
                        ?: super.create(modelClass)
            }
        }

        object TitleMapper : Function<Resource<EditionTransactionResponse>, TextData?> {
            override fun apply(res: Resource<EditionTransactionResponse>?): TextData? {
                // Non-success states give null, which TitleObserver ignores, so the last title
                // stays on screen while reloading or after an error.
                if  (res!!.status == Resource.Status.SUCCESS) {
                    (res.data as? EditionGenericListResponse)?.let {
                        return (res.data as? EditionGenericListResponse)?.pageTitle
                    }
                    return null
                } else {
                    return null
                }
            }

        }

        /**
         * Updates the cursor only for successful responses, so loading and error leave it as is.
         */
        class ListMapper(private val viewModel: EditionTransactionsViewModel) : Function<Resource<EditionTransactionResponse>, List<UniversalRvData>?> {
            override fun apply(t: Resource<EditionTransactionResponse>?): List<UniversalRvData>? {
                if (t?.status == Resource.Status.SUCCESS) applyResponse(viewModel, t.data)
                // Loading and error emit a null list, and success turns the response items into
                // adapter rows through the curator.
                return when (t!!.status) {
                    Resource.Status.SUCCESS -> EditionGenericListCurator.curate((t.data as? EditionGenericListResponse)?.items)
                    else -> null
                }
            }
        }

    }
}
