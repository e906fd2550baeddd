/*
 * Turns cart page data into the ordered rows of one recycler list: a donation options block with a
 * toggle title, a separator, a details block of input fields, an optional citizenship checkbox,
 * then information rows. A block is left out when its source is null, but the separator is always
 * added. Title rows go through addTitleRow, which skips a title and subtitle with no text. The
 * information rows are the page data's own objects, styled in place rather than copied.
 */
package ralrerio.cart.logic

import com.application.zomato.ralrerio.cartPage.data.model.DonationOptionsData
import com.application.zomato.ralrerio.cartPage.data.model.RalreRioCartPageData
import com.application.zomato.ralrerio.cartPage.data.model.InputTextDataWithPostKey
import com.application.zomato.ralrerio.cartPage.view.ZDonationOptionsData
import com.application.zomato.ralrerio.cartPage.view.ZInputTypeFIData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.PostKeyHolder
import app.ui.snippet.listener.SelectableItem
import app.utils.ResourceHelper
import com.application.zomato.R

class CartPageMapperImpl : CartPageMapper {
    override fun buildCartItems(pageData: RalreRioCartPageData): List<UniversalRvData> =
        mutableListOf<UniversalRvData>().apply {
            val mappedDonationOptions = pageData.donationOptions?.let { donationOptionsData ->
                mutableListOf<UniversalRvData>().apply {
                    // Passing true gives this title a button with a suffix icon on a black
                    // background; the details block title below gets no button.
                    addTitleRow(
                        this,
                        donationOptionsData.titleData,
                        donationOptionsData.subtitleData,
                        true
                    )
                    // Entries that aren't DonationOptionsData map to null and are dropped by
                    // mapIndexedNotNull, so the result can be shorter than itemList.
                    donationOptionsData.itemList?.let { optionsList ->
                        addAll(
                            optionsList.mapIndexedNotNull { index, universalRvData ->
                                val isLastIndex = index == optionsList.size - 1
                                (universalRvData as? DonationOptionsData)?.let { donationOptionsData ->
                                    val title = ZTextData.create(
                                        24,
                                        donationOptionsData.titleData,
                                        colorTypeResId = com.zomato.ui.lib.R.color.sushi_black
                                    )
                                    val subtitle = ZTextData.create(
                                        13,
                                        donationOptionsData.subtitleData,
                                        colorTypeResId = com.zomato.ui.lib.R.color.sushi_grey_800
                                    )
                                    val image = ZImageData.fromImageData(
                                        donationOptionsData.imageData
                                    )

                                    // The same entry is also passed as its selection state and its
                                    // post key, so it must implement SelectableItem and
                                    // PostKeyHolder, or the hard casts throw ClassCastException.
                                    ZDonationOptionsData(
                                        title,
                                        subtitle,
                                        image,
                                        universalRvData as SelectableItem,
                                        universalRvData as PostKeyHolder,
                                        isLastIndex
                                    ).apply {
                                      extractAndSaveBaseTrackingData(universalRvData)
                                    }
                                }
                            }
                        )
                    }
                }
            }
            addAll(mappedDonationOptions.orEmpty())
            // The separator is added even when every block is empty, so the result never has fewer
            // than one row.
            add(SeparatorItemData().apply {
                separatorType = 5
                sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            })
            val mappedDonationContainer =
                pageData.donationDetailsContainer?.run {
                    mutableListOf<UniversalRvData>().apply {
                        addTitleRow(this, title, null, false)
                        itemsList?.let {
                            // Each item becomes one input row that holds its inputTextData paired
                            // with its postKey.
                            addAll(it.map { ZInputTypeFIData(
                                InputTextDataWithPostKey(
                                    it.inputTextData,
                                    it.postKey
                                )
                            ) })
                        }
                    }
                }
            addAll(mappedDonationContainer.orEmpty())
            // The checkbox row is added as given, with no mapping.
            pageData.citizenShipCheckbox?.let {
                add(it)
            }
            val mappedDonationInfoData = pageData.donationInformation?.itemsList?.let {
                // onEach sets textData and layoutConfigData on each item and returns the same
                // list. These objects inside pageData are therefore changed and then added as
                // rows, and a second call sets the same values again.
                val donationInfoContainer = it.onEach {
                    it.textData =
                        ZTextData.create(
                            22,
                            it.titleData,
                            colorTypeResId = R.color.sushi_grey_400
                        )

                    it.layoutConfigData =
                        // (the zeros stood for the sides left at their default, dimen_0)
                        LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_alone)
                }
                donationInfoContainer
            }
            addAll(mappedDonationInfoData.orEmpty())
        }

    // Adds nothing when both the title and the subtitle are blank.
    fun addTitleRow(
        list: MutableList<UniversalRvData>?,
        title: TextData?,
        subtitle: TextData?,
        hasToggle: Boolean
    ) {
        if (title?.text.isNullOrBlank() && subtitle?.text.isNullOrBlank()) {
            return
        }
        // A null list makes the call do nothing. When only the subtitle has text, the row is still
        // added, with the blank title passed through.
        list?.add(
            TitleRvData(
               title,
                subtitle,
                textData = ZTextData.create(
                    26,
                    title
                ),
                buttonData = if (hasToggle) {
                    ButtonData().apply {
                        suffixIcon = IconData("e8a4")
                        bgColor = ColorData("black", null)
                    }
                } else {null},
                layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_macro)
            ))
    }
}
