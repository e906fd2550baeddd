/*
 * Fetches shows for the init model's eventId and type and keeps the whole response in one
 * LiveData. The getters read nested fields from its current value, so they return null before a
 * fetch succeeds, after a failure, or when a level is missing. The load state goes to LOADING and
 * then to LOADED or FAILED.
 */
package app.galvotro.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.Callback
import app.network.galvotro.ShowsService
import app.models.promo.PromoCard
import app.models.widget.WidgetSection
import com.application.zomato.galvotro.data.ShowsActivityIM
import com.application.zomato.galvotro.data.shows.ShowsResponse
import com.zomato.commons.network.LoadState

class ShowsViewModel(
    private val dataFetcher : ShowsService,
    private val initModel: ShowsActivityIM
): ShowsContract {
    private val loadState = MutableLiveData<LoadState>()
    private val showsResponse = MutableLiveData<ShowsResponse>()

    override fun getCollectionTitle(): String? {
        return showsResponse.value?.collectionListContainer?.title
    }

    override fun getCollectionItems(): List<PromoCard>? {
        return showsResponse.value?.collectionListContainer?.collections
    }

    override fun getSections(): List<WidgetSection>? {
        // sectonList is the response field that holds the sections.
        return showsResponse.value?.sectonList
    }

    override fun fetchData() {
        loadState.setValue(LoadState.LOADING)
        dataFetcher.fetchShows(
            initModel.eventId,
            initModel.type,
            object : Callback<ShowsResponse?> {
                // A null response still counts as LOADED; all getters then return null.
                override fun onSuccess(response: ShowsResponse?) {
                    showsResponse.setValue(
                        response
                    )
                    loadState.setValue(LoadState.LOADED)
                }

                override fun onFailure(throwable: Throwable?) {
                    // A failure clears the previous response, so getters return null rather than
                    // stale data while FAILED is shown.
                    showsResponse.setValue(null)
                    loadState.setValue(LoadState.FAILED)
                }
            }
        )
    }

    override fun getLoadState(): LiveData<LoadState> {
        return loadState
    }
}
