/*
 * Converts the ticket summary's ticket data into recycler rows for a ticket screen and reports
 * through loadingState whether data is present. ticketItems is a Transformations.map over
 * getTicketData(), so each new value rebuilds the whole row list in place, pulling strings and
 * dimensions from the resource accessor and the name from getName(). A null value empties the list
 * and posts false; a non-null one posts true before the rows are built. The rows run: QR code,
 * date, time, event, venue, directions button, ticket number and price, then optional sponsor and
 * info rows.
 */
package app.galvotro.viewmodels

import androidx.lifecycle.LiveData
import app.ui.SpanTextUtils
import app.utils.ResourceAccessor
import app.galvotro.cart.TicketSummary
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.IconTextRvData
import com.application.zomato.galvotro.rvdata.QrCodeItemData
import com.application.zomato.galvotro.rvdata.TextItemData
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData
import com.zomato.ui.android.nitro.tablecell.ZListItem
import com.zomato.ui.android.recyclerViews.universalRV.models.DualTextRvDataImpl
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData

class TicketViewModel(
    val repository: TicketSummary,
    private val resourceManager: ResourceAccessor
) : ViewModel() {

    /**
     * Ignores modelClass and always returns a TicketViewModel through an unchecked cast.
     */
    class Factory(
        val repository: TicketSummary,
        private val resourceManager: ResourceAccessor
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TicketViewModel(repository, resourceManager) as T
        }
    }

    /**
     * Set with postValue from inside the mapping, so observers see the change on a later
     * main-thread pass, not at the same time as the new rows.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * One list is reused for every emission and returned as the same instance.
     */
    private val ticketItemsList = ArrayList<UniversalRvData>()

    val ticketItems: LiveData<List<UniversalRvData>> = androidx.lifecycle.Transformations.map(repository.getTicketData(), androidx.arch.core.util.Function {
        if (it != null) {
            loadingState.postValue(true)
            ticketItemsList.clear()

            // This single separator object is inserted at up to five positions, so changing it
            // affects every separator row.
            val separatorData = SeparatorItemData()
            separatorData.sidePadding = 0
            separatorData.topPadding = resourceManager.getColor(R.dimen.nitro_side_padding)
            separatorData.bottomPadding = resourceManager.getColor(R.dimen.nitro_side_padding)

            // The ticket name falls back to an empty string when getName() returns null.
            ticketItemsList.add(QrCodeItemData(null, repository.getName().orEmpty(), um.I2(it.maxAllowed), um.I2(it.qrSubtitle)))

            ticketItemsList.add(separatorData)
            // The date row and the event-name row each take their icon glyph from a string
            // resource.
            ticketItemsList.add(IconTextRvData("${"$"} ${it.startDateFormatted}", resourceManager.getString(R.string.icon_calendar)))

            // The time sits directly under the date row, with no separator between them.
            val timeTextData = TextItemData(it.timeFormatted ?: "", 4).apply {
                textViewColor = 1
                topPadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_4)
                sidePadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_16)
            }
            ticketItemsList.add(timeTextData)

            ticketItemsList.add(separatorData)
            ticketItemsList.add(IconTextRvData("${"$"} ${it.eventName}", resourceManager.getString(R.string.iconfont_t_map_pin_line)))

            val eventVenueName = TextItemData(it.eventVenueName ?: "", 4).apply {
                textViewColor = 1
                topPadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_4)
                sidePadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_16)
            }
            ticketItemsList.add(eventVenueName)

            val directionsTextButton = ZTextButtonRvData(resourceManager.getString(R.string.galvotro_get_directions)).apply {
                topPadding = resourceManager.getColor(R.dimen.nitro_padding_8)
                sidePadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_16)
                size = 2
            }
            ticketItemsList.add(directionsTextButton)

            ticketItemsList.add(separatorData)

            val userTicketText = TextItemData(resourceManager.getString(R.string.galvotro_ticket_number), 4).apply {
                textViewColor = 1
                sidePadding = 0
                bottomPadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_4)
            }
            val priceTagline = TextItemData(resourceManager.getString(R.string.total_price), 4).apply {
                sidePadding = 0
                bottomPadding = resourceManager.getColor(R.dimen.nitro_vertical_padding_4)
                textViewColor = 1
            }
            // A label row comes first, then a value row; each pairs a ticket number column with a
            // total price column.
            ticketItemsList.add(DualTextRvDataImpl(userTicketText, priceTagline))

            val ticketNumberValue = TextItemData(it.userTicketId ?: "", 7).apply {
                sidePadding = 0
            }
            val ticketPriceValue = TextItemData(um.I2(it.priceFormatted), 7).apply {
                sidePadding = 0
            }
            ticketItemsList.add(DualTextRvDataImpl(ticketNumberValue, ticketPriceValue))

            // The sponsor row appears only when both its text and its image URL are non-blank.
            if (it.sponsorText.isNullOrBlank().not() && it.sponsorImageUrl.isNullOrBlank().not()) {
                ticketItemsList.add(separatorData)
                ticketItemsList.add(ZListItemRvData().apply {
                    titleText = it.sponsorText
                    titleColor = resourceManager.getInteger(R.color.z_text_color)
                    bottomPadding
                    imageUrl = it.sponsorImageUrl
                    imageSize = ZListItem.ImageSize.MEDIUM
                })
            }

            if (it.infoText.isNullOrBlank().not()) {
                ticketItemsList.add(separatorData)

                val infoText = TextItemData(um.I2(it.infoText), 4).apply {
                    // The text color is parsed only when a color string is given; otherwise the
                    // item keeps its default.
                    if (it.infoTextColor.isNullOrBlank().not()) {
                        textColorValue = SpanTextUtils.parseColorSafe(it.infoTextColor)
                    }
                }
                ticketItemsList.add(infoText)
            }
        } else {
            loadingState.postValue(false)
            ticketItemsList.clear()
        }

        return@Function ticketItemsList
    })

}
