/*
 * Maps the shows contract's load state into recycler rows and an overlay description for a show
 * listing screen. Both LiveData fields are Transformations.map over getLoadState(), and row
 * content is read from getSections, getCollectionTitle and getCollectionItems at the time of each
 * emission. fetchData runs in init and again from the overlay's retry listener. Rows live in one
 * ArrayList that is cleared and refilled in place.
 */
package app.galvotro.viewmodels

import androidx.lifecycle.LiveData
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import app.utils.ResourceAccessor
import app.galvotro.cart.ShowsContract
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.CollectionRvData
import com.application.zomato.galvotro.rvdata.ShowRvData
import com.application.zomato.galvotro.rvdata.TextItemData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.DummySpaceItem
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShowDetailsViewModel(private val repository: ShowsContract,
                           private val resourceManager: ResourceAccessor) : ViewModel() {

    /**
     * Ignores modelClass and always returns a ShowDetailsViewModel through an unchecked cast.
     */
    class Factory(private val repository: ShowsContract, private val resourceManager: ResourceAccessor) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = ShowDetailsViewModel(repository,
                resourceManager) as T
    }

    private val rvItemsList = ArrayList<UniversalRvData>()

    // Branches follow the declaration order of LoadState.
    val rvItems: LiveData<List<UniversalRvData>> = androidx.lifecycle.Transformations.map(repository.getLoadState(), androidx.arch.core.util.Function {
        // A null state, or any ordinal above 4, leaves the list unchanged.
        when (it?.ordinal) {
            0 -> {
                rvItemsList.clear()
            }
            1 -> {
                rvItemsList.clear()

                // These two spacer instances are added repeatedly, so the list holds the same
                // objects at several positions.
                val sidePadding = DummySpaceItem(resourceManager.getColor(R.dimen.nitro_side_padding),
                        R.color.sushi_color_home_grid)
                val selfCenterPadding = DummySpaceItem(resourceManager.getColor(R.dimen.nitro_vertical_padding_4)
                        , R.color.color_white)

                // For each section the order is spacer, title, separator, one ShowRvData per show,
                // then the white spacer; a null section list adds nothing here.
                repository.getSections()?.forEach {
                    rvItemsList.add(sidePadding)

                    rvItemsList.add(TextItemData(um.I2(it.title), 2).apply {
                        bottomPadding = 0
                        setBackgroundColor(R.color.color_white)
                    })

                    rvItemsList.add(SeparatorItemData().apply {
                        separatorType = 7
                    })

                    // Inside this lambda, it is the show item, which shadows the section.
                    it.data?.forEach {
                        rvItemsList.add(ShowRvData(um.I2(it.title), um.I2(it.subtitle), um.I2(it.infoText), um.I2(it.image)))
                    }

                    rvItemsList.add(selfCenterPadding)

                }

                repository.getCollectionTitle()?.let {
                    rvItemsList.add(TextItemData(it, 2).apply {
                        setBackgroundColor(R.color.sushi_color_home_grid)
                    })
                }

                // A null item list adds no carousel, but an empty list still adds an empty
                // HorizontalRvData.
                repository.getCollectionItems()?.map {
                    CollectionRvData(um.I2(it.title), um.I2(it.subtitle), um.I2(it.image), um.I2(it.buttonTitle),
                            um.I2(it.deeplink))
                }?.let {
                    rvItemsList.add(HorizontalRvData(it))
                }

                // Two side spacers close the list after the collection.
                rvItemsList.add(sidePadding)
                rvItemsList.add(sidePadding)
            }
            2, 3, 4 -> {
                rvItemsList.clear()
            }
            else -> {}
        }

        return@Function rvItemsList
    })

    val overlayData: LiveData<NitroOverlayData> = androidx.lifecycle.Transformations.map(repository.getLoadState(), androidx.arch.core.util.Function {
        var overlayData = NitroOverlayData().apply {
            setSizeType(1)
        }

        var ncvData = SnippetStyle()

        // Unlike the booking overlay, state 0 also sets progress bar type 1, and any ordinal above
        // 4 keeps the default overlay type.
        when (it?.ordinal) {
            0 -> {
                overlayData.progressBarType = 1
                overlayData.overlayType = 2
            }
            1 -> {
                overlayData.overlayType = 0
            }
            2 -> {
                overlayData.overlayType = 1
                ncvData.sortOrder = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            }
            3 -> {
                overlayData.overlayType = 1
                ncvData.sortOrder = 0
            }
            4 -> {
                overlayData.overlayType = 1
                ncvData.sortOrder = 2
            }
            else -> {}
        }

        overlayData.noContentViewData = ncvData
        // A fresh retry listener is built for every emission, each calling fetchData on the same
        // contract.
        overlayData.ncvRefreshClickListener = ShowDetailsRetryListener(repository)

        return@Function overlayData
    })

    init {
        repository.fetchData()
    }

}
