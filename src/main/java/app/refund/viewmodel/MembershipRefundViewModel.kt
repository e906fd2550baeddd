/*
 * Turns the repository's refund response into rows for a universal recycler view. content maps
 * each Resource from getRefundResponse. On success it first updates pageTitle, crossClickAction
 * and nextPageData, then turns each known section into one or more UniversalRvData rows. Loading
 * passes through, and any other status becomes an error. Because the mapping runs only while
 * content is observed, those fields change only when something observes content.
 */
package app.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.refund.common.factory.RefundItemFactory
import app.refund.common.model.RefundInfoBody
import app.refund.common.model.RefundInfoHead
import app.refund.common.repository.MembershipActionRepository
import app.refund.common.repository.RefundMembershipRepository
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipBannerSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipPageHeaderSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRefundInfoSection
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipImproveExperienceSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipSavingsSection
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class MembershipRefundViewModel(val repository: RefundMembershipRepository,
                                val actionRepo : MembershipActionRepository) : ViewModel() {

    /**
     * The map lambda runs on the main thread for each emission while content has an active
     * observer. So the later-declared pageTitle, crossClickAction and nextPageData are already
     * initialised when it runs.
     */
    val content: LiveData<Resource<List<UniversalRvData>>> = Transformations.map(repository.getRefundResponse()) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                (it.data as? RefundMembershipResponse)?.pageTitle?.text?.takeIf { it.isNotEmpty() }?.let {
                    // setValue is called directly because the lambda runs on the main thread. Only
                    // a non-empty title replaces the earlier one, and it is set before the mapped
                    // list is emitted.
                    pageTitle.value = it
                }
                (it.data as? RefundMembershipResponse)?.crossButtonClickAction?.let { crossClickAction.postValue(it) }
                // This is overwritten on every success, so a response without nextPageData resets
                // it to null.
                nextPageData = (it.data as? RefundMembershipResponse)?.nextPageData
                // Data that is not a RefundMembershipResponse, or has null sectionItems, gives an
                // empty list and so an error. Example: the sections [header, null, banner without
                // bannerData, savings] give two rows, the header row and then the savings row.
                val list = (it.data as? RefundMembershipResponse)?.let { item ->
                    mutableListOf<UniversalRvData>().apply {
                        item.sectionItems?.forEach {
                            it?.let {
                                val factory = RefundItemFactory()
                                val items = mutableListOf<UniversalRvData>()
                                // A section of any other type matches no branch and adds nothing.
                                // A header with no size falls back to 2.
                                when(it) {
                                    is CancelMembershipPageHeaderSection -> items += MemberRefundHeaderData(ZTextData.create(25, it.title),
                                            ZTextData.create(22, it.subtitle),
                                            it.image,
                                            it.size ?: 2)
                                    is CancelMembershipBannerSection -> it.bannerData?.let { banner -> items += banner }
                                    is CancelMembershipRefundInfoSection -> items += GoldRefundInfoSnippetData().apply {
                                        // head and body stay null when the section has none.
                                        // Inside them, each text field is set only when its
                                        // network value is present.
                                        head = it.head?.run {
                                            RefundInfoHead().apply {
                                                this@run.title?.let { this.title = ZTextData.create(24, it, textColor = R.color.sushi_black) }
                                                this@run.subtitle?.let { this.subtitle = ZTextData.create(11, it, textColor = R.color.sushi_grey_700) }
                                            }
                                        }
                                        body = it.body?.run {
                                            RefundInfoBody().apply {
                                                this@run.preTitle?.let { this.preTitle = ZTextData.create(22, it, textColor = R.color.sushi_grey_700) }
                                                this@run.title?.let { this.title = ZTextData.create(39, it, textColor = R.color.sushi_black) }
                                                this@run.subtitle?.let { this.subtitle = ZTextData.create(22, it, textColor = R.color.sushi_grey_700) }
                                                this@run.button?.let { this.button = it }
                                            }
                                        }
                                        bgColor = ZColorData.create(it.bgColor, defaultColor = R.color.sushi_yellow_100)
                                        strokeColor = ZColorData.create(it.borderColorData, defaultColor = R.color.sushi_yellow_500)
                                    }
                                    is RedMembershipImproveExperienceSection -> items += it.run {
                                        mutableListOf<UniversalRvData>().apply {
                                            this@run.title?.let { add(factory.createTextItem(25, it, R.color.sushi_black)) }
                                            this@run.subtitle?.let { add(factory.createTextItem(22, it, R.color.sushi_grey_500)) }
                                            this@run.actionItems?.map {
                                                val itemData = ActionButtonData(null, null, it.text, null, null, null, null, clickAction = it.clickAction, isSelected = false)
                                                itemData.extractAndSaveBaseTrackingData(it)
                                                itemData
                                            }?.let { addAll(it) }
                                        }
                                    }
                                    is RedMembershipSavingsSection -> items += ZSavingSnippetDataType1.fromNetwork(it, null)
                                }

                                addAll(items)
                            }

                        }
                    }
                } ?: emptyList()
                // A page without any items is reported as an error
                if (list.isEmpty()) Resource.error() else Resource.success(list)
            }
            // Loading carries no data. Every other status becomes an error with the source message
            // and leaves the three side fields unchanged.
            Resource.Status.LOADING -> Resource.loading()
            else -> Resource.error(it.message)
        }
    }

    var nextPageData : GoldCancellationFeedbackPageData? = null

    class Factory(private val repository: RefundMembershipRepository,
                  val actionRepo : MembershipActionRepository)
        : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a new instance on every call, whatever modelClass is; the unchecked cast holds
         * only for this class or a supertype.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MembershipRefundViewModel(repository, actionRepo) as T
    }

    /**
     * Holds no value until a success response brings a non-empty title.
     */
    val pageTitle = MutableLiveData<String>()
    val crossClickAction = MutableLiveData<ActionItemData>()
}
