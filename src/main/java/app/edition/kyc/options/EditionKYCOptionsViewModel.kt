/*
 * Turns the repository's fetch results into several LiveData streams for a KYC options screen:
 * form data, a card list, location and banner. It also turns its submit results into a
 * post-response stream. When the card list is mapped, each card's info title, info subtitle,
 * address and bullet texts are measured, the largest line count per section is taken across all
 * cards, and that count is written back onto every card along with the layout's visible-card
 * count. Selection state lives in plain mutable fields that callers set before calling
 * submitOption, which builds a post request and sends it through the FormViewModel wrapper. Form
 * validation and JSON conversion are handed to a FormDataCollector.
 */
package app.edition.kyc.options

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.form.interaction.FormDataCollector
import app.form.viewmodel.FormViewModel
import app.ui.theme.ThemeAttributeUtils
import app.utils.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.options.EditionKYCOptionsGetRequestModel
import com.zomato.library.edition.options.EditionKYCOptionsGetResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.library.edition.options.EditionOptionPostRequestModel
import com.zomato.library.edition.options.EditionRequestLocationModel
import com.zomato.ui.android.R.attr
import com.zomato.ui.lib.utils.getCalculatedViewWidth
import com.zomato.ui.lib.utils.getMaxLineCount
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.model.EditionFormValidationModel
import edition.repository.EditionMapper

/**
 * The single repository passed in feeds every LiveData below, and both EditionMapper methods are
 * forwarded to cardListMapper.
 */
class EditionKYCOptionsViewModel(private val repo: KycOptionsFormRepository) : ViewModel(), EditionMapper {
    /**
     * Does the validation and JSON work for the two EditionMapper overrides at the end of the
     * class.
     */
    private val cardListMapper: FormDataCollector = FormDataCollector()
    /**
     * Set as a side effect of mapping cardListLiveData, from kycCardData.activePosition.
     * Transformations.map only runs while its result has an active observer, so this stays unset
     * until the card list is observed. It becomes null when the response or its card data is
     * missing.
     */
    var activePosition: Int? = null
    var selectedPosition: Int? = null

    /** The position of the card or option picked last; the same value as selectedPosition. */
    var maxLinesOverride: Int?
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /**
     * Wraps the same repository. submitOption sends its requests through this, and their results
     * come back on repo.postResults().
     */
    val optionsRepository: FormViewModel<EditionKYCOptionsGetRequestModel, EditionKYCOptionsGetResponseModel, EditionOptionPostRequestModel, EditionKYCOptionsPostResponseModel> = FormViewModel(repo)
    /**
     * Emits the response only for a SUCCESS resource, so loading and error states map to null.
     */
    val formLiveData: LiveData<EditionFormGetResponseModel?> = Transformations.map(repo.getResults(), GetResponseMapper)
    /**
     * No status check here, so any resource that carries response data yields cards. A null
     * resource or missing data gives an empty list.
     */
    val cardListLiveData: LiveData<List<UniversalRvData>> = Transformations.map(repo.getResults()) { resource ->
        if (resource == null) return@map emptyList()
        val data = resource.data as? EditionKYCOptionsGetResponseModel
        activePosition = data?.kycCardData?.activePosition
        return@map data?.let {
            val layoutConfig = data.kycCardData?.layoutConfig
            data.kycCardData?.kycCardList?.let { list ->
                // Every card gets the largest line count found for its section, so all cards line up
                var maxLinesAddress: Int = -1
                var maxLinesInfoTitle: Int = -1
                var maxLinesInfoSubTitle: Int = -1
                var maxLinesBulletContainer: Int = -1
                list.forEach { itemData ->
                    val infoTitle = ResourceUtils.getContext()?.let { context ->
                        itemData.infoSection?.titleData?.text?.let { text ->
                            val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            // The width handed to getMaxLineCount is the base spacing plus a
                            // margin of the same dimension.
                            val maxWidth = (context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) + marginHorizontal).toFloat()
                            ThemeAttributeUtils.getTypefaceFromAttr(ResourceUtils.getContext(), attr.fontFamilyMedium)?.let { typeface ->
                                context.getMaxLineCount(
                                    mutableListOf(text),
                                    0.9f,
                                    maxWidth,
                                    typeface,
                                    ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                                )
                            }
                        }
                    }
                    if (infoTitle != null && infoTitle > maxLinesInfoTitle) {
                        maxLinesInfoTitle = infoTitle
                    }
                    // Measured the same way as the title, but at the smaller sushi_textsize_300
                    // size.
                    val infoSubTitle = ResourceUtils.getContext()?.let { context ->
                        itemData.infoSection?.subtitleData?.text?.let { text ->
                            val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            val maxWidth = (context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) + marginHorizontal).toFloat()
                            ThemeAttributeUtils.getTypefaceFromAttr(ResourceUtils.getContext(), attr.fontFamilyMedium)?.let { typeface ->
                                context.getMaxLineCount(
                                    mutableListOf(text),
                                    0.9f,
                                    maxWidth,
                                    typeface,
                                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
                                )
                            }
                        }
                    }
                    if (infoSubTitle != null && infoSubTitle > maxLinesInfoSubTitle) {
                        maxLinesInfoSubTitle = infoSubTitle
                    }
                    // The address width adds sushi_spacing_extra between two base spacings, and
                    // the text is measured at the 500 size.
                    val address = ResourceUtils.getContext()?.let { context ->
                        itemData.addressSection?.titleData?.text?.let { text ->
                            val maxWidth = (context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra) +
                                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)).toFloat()
                            ThemeAttributeUtils.getTypefaceFromAttr(ResourceUtils.getContext(), attr.fontFamilyMedium)?.let { typeface ->
                                context.getMaxLineCount(
                                    mutableListOf(text),
                                    0.9f,
                                    maxWidth,
                                    typeface,
                                    ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                                )
                            }
                        }
                    }
                    if (address != null && address > maxLinesAddress) {
                        maxLinesAddress = address
                    }
                    // All non-null bullet titles of one card go into a single getMaxLineCount
                    // call, so each card contributes one bullet count. A card without bullets
                    // passes an empty list.
                    val bulletLineCount = ResourceUtils.getContext()?.let { context ->
                        val bulletListTitles = itemData.bulletSection?.bulletList?.map { data ->
                            data.titleData?.text
                        }?.filterNotNull() ?: mutableListOf()
                        val bulletListMargin: Int = context.resources.getDimensionPixelSize(R.dimen.size_64)
                        // This reads the card's visibleCards before the second loop overwrites it
                        // from layoutConfig. When it is null, the width starts at 0 and only the
                        // margins added below remain.
                        var bulletListWidth: Int = when (val itemVisibleCount = itemData.visibleCards) {
                            null -> 0
                            else -> context.getCalculatedViewWidth(2, itemVisibleCount.toFloat())
                        }
                        // Adds the size_64 margin and one base spacing on top of the computed view
                        // width.
                        bulletListWidth += bulletListMargin
                        bulletListWidth += context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        ThemeAttributeUtils.getTypefaceFromAttr(ResourceUtils.getContext(), attr.fontFamilyMedium)?.let { typeface ->
                            context.getMaxLineCount(
                                bulletListTitles,
                                0.9f,
                                bulletListWidth.toFloat(),
                                typeface,
                                ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                            )
                        }
                    }
                    if (bulletLineCount != null && bulletLineCount > maxLinesBulletContainer) {
                        maxLinesBulletContainer = bulletLineCount
                    }
                }
                // This pass must come after the first, because a maximum is only known once every
                // card has been measured. Example: address counts of 2, null and 3 give every card
                // an addressMaxLines of 3. If every count was null, the value stays -1 and is
                // written as null.
                list.forEach { itemData ->
                    itemData.addressMaxLines =
                        if (maxLinesAddress == -1) null else maxLinesAddress
                    itemData.infoTitleMaxLines =
                        if (maxLinesInfoTitle == -1) null else maxLinesInfoTitle
                    itemData.infoSubTitleMaxLines =
                        if (maxLinesInfoSubTitle == -1) null else maxLinesInfoSubTitle
                    itemData.bulletContainerMaxLines =
                        if (maxLinesBulletContainer == -1) null else maxLinesBulletContainer
                    // Replaced by the layout config's value, or by null when layoutConfig is
                    // missing.
                    itemData.visibleCards = layoutConfig?.visibleCards
                }
            }
            // Returns the same card objects that were just changed in place.
            data.kycCardData?.kycCardList ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Ignores status and takes the location model from any resource that carries response data.
     */
    val locationLiveData: LiveData<EditionRequestLocationModel?> = Transformations.map(repo.getResults(), LocationDataMapper)
    var pendingRequestId: String? = null
    /**
     * Sent with the post request. When both this and selectedOptionId are null, a single-selection
     * submit is skipped.
     */
    var selectedSubOptionId: String? = null
    var selectedOptionId: String? = null
    val postResponseLiveData: LiveData<EditionKYCOptionsPostResponseModel?> =
        Transformations.map(repo.postResults(), PostResponseMapper)
    /**
     * Receives null when submitOption skips a single-selection submit because nothing is selected.
     * No request is sent in that case.
     */
    val postResultSignal: MutableLiveData<Unit?> = MutableLiveData()
    /**
     * Carries banner data only from a SUCCESS resource.
     */
    val bannerLiveData: LiveData<EditionTitleBGModel?> =
        Transformations.map(repo.getResults(), BannerDataMapper)

    /**
     * Returns the options response itself as the form model, but only when the status is SUCCESS;
     * otherwise it returns null.
     */
    private object GetResponseMapper :
        Function<Resource<EditionKYCOptionsGetResponseModel>, EditionFormGetResponseModel?> {
        override fun apply(input: Resource<EditionKYCOptionsGetResponseModel>): EditionKYCOptionsGetResponseModel? {
            return (input.data as? EditionKYCOptionsGetResponseModel).takeIf {
                input.status == Resource.Status.SUCCESS
            }
        }
    }

    /**
     * Unlike the other mappers, this accepts a null resource, and it does not look at status.
     */
    private object LocationDataMapper :
        Function<Resource<EditionKYCOptionsGetResponseModel>?, EditionRequestLocationModel?> {
        override fun apply(input: Resource<EditionKYCOptionsGetResponseModel>?): EditionRequestLocationModel? {
            return (input?.data as? EditionKYCOptionsGetResponseModel)?.locationModel
        }
    }

    /**
     * Status is checked before the data is touched, so a loading or error resource yields null
     * even if it carries data.
     */
    private object BannerDataMapper :
        Function<Resource<EditionKYCOptionsGetResponseModel>, EditionTitleBGModel?> {
        override fun apply(input: Resource<EditionKYCOptionsGetResponseModel>): EditionTitleBGModel? {
            return input.takeIf { it.status == Resource.Status.SUCCESS }?.data?.let {
                (it as? EditionKYCOptionsGetResponseModel)?.bannerData
            }
        }
    }

    /**
     * Same pattern as GetResponseMapper, applied to post results.
     */
    private object PostResponseMapper :
        Function<Resource<EditionKYCOptionsPostResponseModel>, EditionKYCOptionsPostResponseModel?> {
        override fun apply(input: Resource<EditionKYCOptionsPostResponseModel>): EditionKYCOptionsPostResponseModel? {
            return (input.data as? EditionKYCOptionsPostResponseModel).takeIf {
                input.status == Resource.Status.SUCCESS
            }
        }
    }

    /**
     * Example: with singleSelection true and both selected ids null, postResultSignal gets null
     * and nothing is posted. With singleSelection false, a non-null optionId is posted together
     * with whatever selected ids exist, including nulls. A null optionId outside the skipped case
     * sends nothing and raises no signal.
     */
    fun submitOption(singleSelection: Boolean, optionId: String?) {
        var model: EditionOptionPostRequestModel? =
            if (singleSelection && selectedOptionId == null && selectedSubOptionId == null) {
                postResultSignal.postValue(null)
                null
            } else {
                optionId?.let {
                    EditionOptionPostRequestModel(it, selectedOptionId, selectedSubOptionId)
                }
            }
        model?.let { optionsRepository.submitPost(it) }
    }

    /**
     * Forwards to the shared FormDataCollector with no extra logic.
     */
    override fun toFormValidation(list: List<UniversalRvData>): EditionFormValidationModel {
        return cardListMapper.toFormValidation(list)
    }

    /**
     * Forwards to the same collector; the map is passed through unchanged.
     */
    override fun toJsonString(hashMap: HashMap<String, Any>): String {
        return cardListMapper.toJsonString(hashMap)
    }

    companion object {
        /**
         * Lets ViewModelProvider build this view model with its repository. It falls back to the
         * base factory only when the cast gives null.
         */
        class ViewModelFactory(private val repo: KycOptionsFormRepository) :
            ViewModelProvider.NewInstanceFactory() {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                EditionKYCOptionsViewModel(repo) as? T ?: super.create(modelClass)
        }
    }
}
