/*
 * Drives the support topics page. fetchSupportData marks the repository's LiveData as loading and
 * starts a fetch whose callback writes the result back into it. listItems maps each new state into
 * a page state and, on success, a list of header, divider and topic rows. A tapped topic arrives
 * through onAction, which picks one of three one-shot events from the number of topics it holds
 * and their type. Companion builders create the row data with fixed styles.
 */
package f.a.b.a.support.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.utils.ResourceUtils
import app.overlay.OverlayViewModel
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel.ActionListener
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.support.model.SupportTopic
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.IconConstants
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SupportViewModel constructor(private val repository: SupportRepository, private val supportKey: String?) : OverlayViewModel(), ActionListener {

    companion object {
        /**
         * Uses base spacing on all four sides and a white background.
         */
        fun buildHeader(title: String): SnippetTwoTextData {
            return SnippetTwoTextData(
                    ZTextData.create(type = 26, text = title, textColor = R.color.sushi_black),
                    background = ResourceUtils.getDrawable(R.color.sushi_white),
                    padding = PaddingData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
            )
        }

        fun buildDivider(): ViewSeperatorData {
            return ViewSeperatorData(
                    marginData = MarginData(startMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            endMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)),
                    separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                    separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_200)
            )
        }

        /**
         * The topic object itself is stored as contentId, and every row carries the same key text.
         */
        fun buildTopicItem(title: String, data: Any): SnippetSimpleTextWithIconData {
            return SnippetSimpleTextWithIconData(
                    contentId = data,
                    title = ZTextData.create(type = 14, text = title, textColor = R.color.sushi_grey_800),
                    rightIcon = IconData(
                            _code = IconConstants.FONT_ICON_RIGHT_ARROW.value,
                            color = ColorData("grey", "300")
                    ),
                    padding = PaddingData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)),
                    key = "List Title"
            )
        }
    }

    /**
     * Carries the topic's category, or an empty string, together with all its topics.
     */
    val topicsEvent = SingleLiveEvent<Pair<String?, ArrayList<SupportData>>>()
    /**
     * Carries supportKey together with the single topic.
     */
    val topicEvent = SingleLiveEvent<Pair<String?, SupportData>>()
    /**
     * Carries supportKey when the only topic is of type Contact.
     */
    val contactEvent = SingleLiveEvent<String>()

    // maps the topics response to list items and updates the page state
    val listItems: LiveData<List<UniversalRvData>?> = Transformations.map(repository.responseLiveData) { resource ->
        when (resource.status) {
            // ERROR and LOADING only switch the page state and fall through to the final null, so
            // observers receive null rather than the previous list.
            Resource.Status.ERROR -> showError()
            Resource.Status.LOADING -> showLoading()
            Resource.Status.SUCCESS -> {
                val resultList = arrayListOf<UniversalRvData>()
                // For example, two topics give a header, a divider, then a row and a divider for
                // each topic, six items in all.
                resource.data?.data?.let { list ->
                    buildHeader(ResourceUtils.getString(R.string.how_may_we_help)).let {
                        resultList.add(it)
                    }
                    resultList.add(buildDivider())
                    list.forEach {
                        // A missing category gives a row with an empty title.
                        buildTopicItem(it.category
                                ?: "", it).apply {
                            resultList.add(this)
                            resultList += buildDivider()
                        }
                    }
                    // Content is shown only when the response has data; a success without data
                    // shows the error state but still returns an empty list.
                    showContent()
                } ?: run {
                    showError()
                }
                return@map resultList
            }
        }
        null
    }

    /**
     * Retry reruns the whole fetch, starting again from the loading state.
     */
    override fun onRetryClicked() {
        fetchSupportData()
    }

    fun fetchSupportData() {
        // Loading is set before the fetch so the page updates at once; the callback later replaces
        // it with the result.
        repository.responseLiveData.value = Resource.loading()
        repository.supportDataFetcher.fetchTopics(SupportResponseCallback(repository))
    }

    /**
     * Actions that are not a SupportTopic are ignored.
     */
    override fun onAction(action: Any?, title: String?, key: Any?) {
        (action as? SupportTopic)?.let {
            // Contact is matched case-sensitively and only when there is exactly one topic; a
            // single topic of any other type goes to topicEvent instead.
            if (it.topics?.size == 1 && it.topics?.get(0)?.faqType.equals("Contact", ignoreCase = false)) {
                contactEvent.value = supportKey
                return
            }

            if (it.topics?.size == 1) {
                topicEvent.value = Pair(supportKey, it.topics!![0])
                return
            }

            // Reaching here with null topics throws; an empty topics list also lands
            // here.
            topicsEvent.value = Pair(it.category ?: "", it.topics!!)
        }
    }

    /**
     * Ignores modelClass and always returns a SupportViewModel cast to T.
     */
    class SupportViewModelFactory(private val repository: SupportRepository, private val supportKey: String?): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SupportViewModel(repository, supportKey) as T
        }
    }

}
