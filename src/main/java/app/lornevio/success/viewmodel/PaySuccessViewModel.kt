/*
 * Turns the payment-success repository's resource stream into a flat list of recycler-view
 * snippets and a page title for the success screen. pageItems is derived from
 * repository.resultLiveData with Transformations.map, so the mapping runs again for every resource
 * the repository emits, and only while pageItems has an active observer. On success, each section
 * in the response is matched by type and built into a bordered card, a rating snippet or an action
 * button, and these are appended in response order. Error and loading statuses pass through as new
 * resources with no data. pageTitle is written as a side effect of that same mapping, and the
 * nested Factory hands the repository to the view model when a ViewModelProvider creates it.
 */
package app.lornevio.success.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.lorneVio.success.models.LorneVioActionButton
import com.application.zomato.lorneVio.success.models.LorneVioPaymentDetail
import com.application.zomato.lorneVio.success.models.LorneVioRatingSection
import com.application.zomato.lorneVio.success.models.LorneVioSuccessData
import com.application.zomato.lorneVio.success.models.LorneVioSuccessResInfoSection
import com.application.zomato.lorneVio.success.models.LorneVioSuccessUserPaySection
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingData
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.TextLottieSnippetDataType1
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPaySuccessVerifyData
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayTextSnippetType3Data
import com.library.zomato.ordering.dine.commons.snippets.lottieSnippet.LottieSnippetData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.ComposableRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.analytics5.ConsumableEvent
import app.lornevio.success.repository.LorneVioSuccessRepository
import app.lornevio.success.factory.LorneVioSuccessSnippetFactory
import com.application.zomato.R

/**
 * The repository must expose resultLiveData before this class is built, because pageItems reads it
 * during construction. The snippet list is not stored anywhere; each emission rebuilds it from
 * scratch.
 */
class PaySuccessViewModel(val repository: LorneVioSuccessRepository) : ViewModel() {

    val messageEvent = MutableLiveData<ConsumableEvent<String>>()

    /**
     * Written only by the pageItems mapping, and only when the response title text is non-empty. A
     * missing or empty title keeps whatever value was set before.
     */
    val pageTitle = MutableLiveData<String?>()

    // Maps the repository response into the snippets shown on the page
    val pageItems: LiveData<Resource<List<UniversalRvData>>> =
        Transformations.map(repository.resultLiveData, { resource ->
            when (resource.status) {
                // The response payload is read only in this branch. Every snippet for the page is
                // built here, within a single mapping call.
                Resource.Status.SUCCESS -> {
                    // This is a nullable cast, so null data gets through and produces no sections.
                    // An empty list then becomes an error resource below.
                    val data = resource.data as LorneVioSuccessData?
                    data?.pageTitle?.text?.let {
                        // Skipping empty text stops a blank string from replacing a title that an
                        // earlier emission already set.
                        if (it.isNotEmpty()) {
                            pageTitle.value = it
                        }
                    }
                    // A fresh factory is made for each emission; no factory state carries over
                    // between responses.
                    val snippetFactory = LorneVioSuccessSnippetFactory()
                    // Collects the top-level rows in the order the sections arrive. Each section
                    // adds zero or more rows here.
                    val itemList = ArrayList<UniversalRvData>()
                    // A null sectionItems list behaves the same as an empty one. Nothing is added,
                    // and the result becomes an error.
                    data?.sectionItems?.forEach { sectionItem ->
                        val sectionItemList = ArrayList<UniversalRvData>()
                        // The when has no else branch, so a section of any other type adds nothing
                        // and is silently dropped from the page.
                        when(sectionItem) {
                            is LorneVioSuccessResInfoSection -> {
                                // Holds the inner snippets of this one card. The card is added
                                // even if every optional part below is missing, in which case it
                                // wraps an empty list.
                                val sectionItems = ArrayList<UniversalRvData>()

                                // The factory can return null for a header, and then the card
                                // simply starts with the next snippet.
                                snippetFactory.createInfoHeader(
                                    sectionItem.resInfoHeader
                                )?.let { resHeaderData ->
                                    sectionItems.add(resHeaderData)
                                }
                                // Builds a text-plus-animation block with a 13 pre-title, a 25
                                // title and a 13 subtitle. A fallback image is only created when
                                // the details carry one.
                                if (sectionItem.resPayDetails != null){
                                    val resPayDetails = sectionItem.resPayDetails
                                    sectionItems.add(
                                        TextLottieSnippetDataType1(
                                            preTitle = ZTextData.create(
                                                textSize = 13,
                                                textColorId = android.R.attr.textColorSecondary,
                                                textData = resPayDetails?.preTitle
                                            ),
                                            title = ZTextData.create(
                                                textSize = 25,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = resPayDetails?.title
                                            ),
                                            subtitle = ZTextData.create(
                                                textSize = 13,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = resPayDetails?.subtitle
                                            ),
                                            animationUrl = resPayDetails?.showAnimation,
                                            fallBackImage = resPayDetails?.image?.let {
                                                // Uses a transparent fallback colour, so nothing
                                                // visible is drawn behind the image while it loads
                                                // or if it fails.
                                                ZImageData.fromImageData(
                                                    data = it,
                                                    fallBackColorRes = R.color.color_transparent
                                                )
                                            }
                                        )
                                    )
                                }

                                // The payment amount row fills the first and third text slots at
                                // size 33 from title and subtitle2. The second slot is left at its
                                // default.
                                sectionItem.paymentDetail?.let { paymentItem ->
                                    sectionItems.add(
                                        ZomatoPayTextSnippetType3Data(
                                            textData1 = ZTextData.create(
                                                textSize = 33,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = paymentItem.title
                                            ),
                                            textData3 = ZTextData.create(
                                                textSize = 33,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = paymentItem.subtitle2
                                            ),
                                            layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_macro,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )

                                    )
                                }
                                // Same layout as the payment row above, built from the tip's title
                                // and subtitle2. The only difference is the first spacing
                                // argument: femto here, page side for payment.
                                sectionItem.tipDetails?.let { tipItem ->
                                    sectionItems.add(
                                        ZomatoPayTextSnippetType3Data(
                                            textData1 = ZTextData.create(
                                                textSize = 33,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = tipItem.title
                                            ),
                                            textData3 = ZTextData.create(
                                                textSize = 33,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = tipItem.subtitle2
                                            ),
                                            layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_femto,
                                                R.dimen.sushi_spacing_macro,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )

                                    )
                                }
                                // Transaction row uses title at 25 and subtitle1 at 23 in the
                                // first and second text slots. The third slot is left empty,
                                // unlike the payment and tip rows.
                                sectionItem.transactionDetails?.let {transactionItem->
                                    sectionItems.add(
                                        ZomatoPayTextSnippetType3Data(
                                            textData1 = ZTextData.create(
                                                textSize = 25,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = transactionItem.title
                                            ),
                                            textData2 = ZTextData.create(
                                                textSize = 23,
                                                textColorId = android.R.attr.textColorPrimary,
                                                textData = transactionItem.subtitle1
                                            ),
                                            layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_base,
                                                R.dimen.sushi_spacing_micro,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )
                                    )
                                }

                                // Local copy so the null check below applies to a single read of
                                // verifyData.
                                val verifyDetail = sectionItem.verifyData
                                // The verify block reuses the section's border colour, so it
                                // matches the card stroke set below. Its title has no text colour
                                // id and uses the default.
                                if(verifyDetail != null) {
                                    sectionItems.add(
                                        ZomatoPaySuccessVerifyData(
                                            title = ZTextData.create(
                                                textSize = 12,
                                                textData = verifyDetail.title
                                            ),
                                            verifyImage = ZImageData.fromImageData(
                                                data = verifyDetail.image,
                                                fallBackColorRes = R.color.color_transparent
                                            ),
                                            singleButtonData = verifyDetail.button,
                                            borderColorData = sectionItem.borderColorData,
                                            layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_base,
                                                R.dimen.sushi_spacing_base,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )
                                    )
                                }


                                // Wraps the collected snippets in one composable card. The card's
                                // stroke and background come from the section's colours, and it
                                // gets no extra spacing configuration.
                                sectionItemList.add(
                                    ComposableRvData(
                                        listItems = sectionItems,
                                        strokeColor = ZColorData.create(sectionItem.borderColorData),
                                        bgColor = ZColorData.create(sectionItem.sectionBgColor),
                                        radius = R.dimen.dimen_point_five,
                                        verticalPadding = R.dimen.sushi_corner_radius_large
                                    )
                                )
                            }
                            is LorneVioSuccessUserPaySection -> {
                                // Inner snippet list for the user payment card, built the same way
                                // as the restaurant card above.
                                val sectionItems = ArrayList<UniversalRvData>()
                                // A null header is skipped, as in the restaurant section.
                                snippetFactory.createInfoHeader(sectionItem.userInfoHeader)?.let {
                                    sectionItems.add(it)
                                }
                                // Payment rows always appear in this fixed order: promo, credit,
                                // then the user's payment. The order does not depend on the order
                                // of fields in the response.
                                sectionItem.promoDetails?.let { item ->
                                    sectionItems.add(
                                        snippetFactory.createPaymentDetail(item)
                                    )
                                }

                                // Credit details use the same factory row as promo, so both share
                                // one layout.
                                sectionItem.zCreditDetails?.let { item ->
                                    sectionItems.add(
                                        snippetFactory.createPaymentDetail(item)
                                    )
                                }
                                // Last of the three payment rows; any disclaimer and discount
                                // banner follow it.
                                sectionItem.userPaymentDetail?.let { item ->
                                    sectionItems.add(
                                        snippetFactory.createPaymentDetail(item)
                                    )
                                }
                                // A disclaimer is only shown when its title is non-null; the title
                                // is wrapped as the middle field of a LorneVioPaymentDetail whose
                                // other two fields are null, so it reuses the payment row layout.
                                sectionItem.disclaimer?.let{item ->
                                    item.title?.let { disclaimer->
                                        sectionItems.add(
                                            snippetFactory.createPaymentDetail(
                                                LorneVioPaymentDetail(
                                                    null,
                                                    disclaimer,
                                                    null
                                                )
                                            )
                                        )
                                    }
                                }

                                // The discount banner uses a 34-size title and, when present, is
                                // always the last snippet in this card.
                                sectionItem.discountDetail?.let {
                                    sectionItems.add(
                                        LottieSnippetData(
                                            animate = it.animate,
                                            text = ZTextData.create(
                                                textSize = 34,
                                                textData = it.title
                                            ),
                                            layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_micro,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )
                                    )
                                }

                                // Unlike the restaurant card, this card carries an extra top
                                // margin from the factory. This separates it from the section
                                // before it.
                                sectionItemList.add(
                                    ComposableRvData(
                                        listItems = sectionItems,
                                        strokeColor = ZColorData.create(sectionItem.borderColorData),
                                        bgColor = ZColorData.create(sectionItem.sectionBgColor),
                                        radius = R.dimen.dimen_point_five,
                                        verticalPadding = R.dimen.sushi_corner_radius_large,
                                        spacingConfiguration = snippetFactory.createSpacingConfiguration(
                                            topMargin = R.dimen.sushi_spacing_extra
                                        )
                                    )
                                )

                            }
                            is LorneVioRatingSection -> {
                                // The rating snippet is only shown when the section has a non-empty title
                                sectionItem.title?.let { title ->
                                    title.text?.let { titleText ->
                                        if (titleText.isNotEmpty()) {
                                            // Passes the whole title object rather than only the
                                            // checked text, so any other fields on it reach the
                                            // text data too.
                                            val ratingTitle = ZTextData.create(
                                                textSize = 24,
                                                textData = sectionItem.title
                                            )
                                            // Forwarded unchanged; the rating snippet decides what
                                            // the click does.
                                            val clickAction = sectionItem.clickAction

                                            val minRating = sectionItem.minRating
                                            val rating = sectionItem.rating
                                            // Editable only when the value is exactly 1. For
                                            // example, 1 gives true, while 0, 2 or null all give
                                            // false.
                                            val isEditable = sectionItem.editable?.let {
                                                it == 1
                                            } ?: false

                                            // Gives the rating block a loose top margin, since it
                                            // is added directly to the page and not inside a card.
                                            val spacingConfiguration =
                                                snippetFactory.createSpacingConfiguration(
                                                    topMargin = R.dimen.sushi_spacing_loose
                                                )


                                            // Added straight to the section rows, with no card
                                            // wrapping, unlike the two payment sections.
                                            sectionItemList.add(
                                                LorneVioRatingData(
                                                    title = ratingTitle,
                                                    clickAction = clickAction,
                                                    minRating = minRating,
                                                    rating = rating,
                                                    editable = isEditable,
                                                    spacingConfiguration = spacingConfiguration
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            is LorneVioActionButton -> {
                                // The button gets a URL only when the click action's data is a
                                // deeplink. Any other action type, or a missing one, leaves the
                                // URL null. The image URL and title text are read with safe calls
                                // and may also be null.
                                val buttonData = ActionButtonData(
                                    sectionItem.image?.url,
                                    null,
                                    sectionItem.title?.text,
                                    (sectionItem.clickAction?.actionData as?
                                            DeeplinkActionData)?.url,
                                    null,
                                    null,
                                    null,
                                    snippetFactory.createSpacingConfiguration()

                                )
                                // Copies tracking data from the section onto the button, so it
                                // must run before the button is added and shown.
                                buttonData.extractAndSaveBaseTrackingData(sectionItem)
                                sectionItemList.add(
                                    buttonData
                                )
                            }
                        }

                        // Each section adds at most one row: a card, a rating snippet or a button.
                        // A rating section with an empty title adds none.
                        itemList.addAll(sectionItemList)
                    }
                    // A response without any snippets is reported as an error
                    if (itemList.isEmpty()) {
                        // Reports an error with no message when nothing could be built. For
                        // example, a response with only one rating section whose title is empty
                        // reaches this line.
                        Resource.error()
                    } else {
                        // Carries the rows in response order, one per recognised section that
                        // produced output.
                        Resource.success(itemList)
                    }
                }
                Resource.Status.ERROR -> {
                    // Forwards only the message; any data in the error resource is dropped.
                    Resource.error(resource.message)
                }
                Resource.Status.LOADING -> {
                    // A fresh loading resource with no items, so a loading emission never carries
                    // a stale list.
                    Resource.loading()
                }
            }
        })


    /**
     * Lets a ViewModelProvider build this view model with a repository, since the no-argument
     * default factory could not supply one.
     */
    class Factory(private val repository: LorneVioSuccessRepository) : ViewModelProvider.NewInstanceFactory() {
        // Always returns a PaySuccessViewModel whatever modelClass is requested. The cast to T is
        // unchecked at this point, so the caller must ask for this class.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PaySuccessViewModel(repository) as T
        }
    }

}
