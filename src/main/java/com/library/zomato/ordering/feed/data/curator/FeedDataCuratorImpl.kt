/*
 * Turns feed snippet responses into the flat list of UniversalRvData rows a recycler view shows,
 * and builds a single comment row from locally stored user data. curateData passes each
 * SnippetResponseData to getRvDataListFromSnippet, which wraps it in optional top and bottom
 * separators and dispatches by snippet type. Item lists go through handleItemListResponseFlow,
 * feed posts recurse into their child snippets after stamping post identifiers on them, and any
 * other type is mapped by castToRvData. Item lists get spans and background colours written onto
 * their items first, then are laid out as a grid or a horizontal carousel, with an optional title
 * bar and bottom button around them. The only state kept is screenType, which is handed to some
 * creators and decides whether empty-comment overlays and a "view more comments" button appear.
 */
package com.library.zomato.ordering.feed.data.curator

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import app.utils.Prefs
import app.utils.ResourceHelper
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.kit.core.contract.common.rvitem.RvItemData as GridItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.snippet.style.SnippetStyle
import java.util.ArrayList

/**
 * screenType is passed into several FeedCurationUtil creators and compared with 1 to decide on the
 * empty-comment overlay and the "view more comments" button.
 */
class FeedDataCuratorImpl(private val screenType: Int) : FeedDataCurator {

    /**
     * Maps one snippet model to a row by its runtime type, and the first matching branch wins.
     * layoutData reaches only the two view-pager banner branches. The result is null when a
     * creator yields nothing or when the banner result fails the safe cast back to its pager type,
     * and callers drop nulls. A type not listed here is kept only if it already is a
     * UniversalRvData.
     */
    private fun castToRvData(data: Any?, layoutData: LayoutData? = null): UniversalRvData? {
        return when (data) {
            is ViewPagerSnippetType3Data -> FeedCurationUtil.createBannerOrNull(data, layoutData) as? ViewPagerSnippetType3Data
            is ViewPagerSnippetType4Data -> FeedCurationUtil.createBannerOrNull(data, layoutData) as? ViewPagerSnippetType4Data
            is FeedSnippetType3Data -> FeedCurationUtil.createFeedType3Data(data, screenType)
            is FeedSnippetType4Data -> FeedCurationUtil.createFeedType4Data(data)
            is FeedSnippetType9Data -> FeedCurationUtil.createFeedType9Data(data)
            is FeedSnippetType11Data -> FeedCurationUtil.createFeedType11Data(data)
            is FeedSnippetType12Data -> FeedCurationUtil.createFeedType12Data(data)
            is HorizontalButtonsSnippetData -> FeedCurationUtil.createHorizontalButtonsSnippetData(data)
            is SectionHeaderData -> FeedCurationUtil.createSectionHeaderData(data)
            is TruncatedTextSnippetData -> FeedCurationUtil.createTruncatedTextSnippetData(data, screenType)
            is TextSnippetType1Data -> {
                // Only the title of the text snippet is carried into the row, and its other fields
                // are not used.
                FeedCurationUtil.createZTextViewItemRendererData(data.titleData)
            }
            is HorizontalTagsSnippetData -> FeedCurationUtil.createHorizontalTagsSnippetData(data, screenType)
            is ImageCollageSnippetData -> FeedCurationUtil.createImageCollageSnippetData(data)
            is SnippetConfigSeparator -> {
                // A separator snippet is replaced by its separator type object, which becomes the
                // row itself.
                val spaceData = data.snippetConfigSeparatorType
                spaceData
            }
            else -> data as? UniversalRvData
        }
    }

    /**
     * Returns a header only when the list has non-empty title text or a non-empty title image URL,
     * and null otherwise. listActionVisibility is the same LiveData instance that
     * getCarouselLayoutItems later hands to the list action.
     */
    private fun checkAndAddGetTitleBar(
        snippetItemListData: SnippetItemListResponse<*>,
        bgColor: ColorData?,
        listActionVisibility: MutableLiveData<Boolean>?
    ): TitleRvData? {
        return if (!TextUtils.isEmpty(snippetItemListData.titleData?.text) || !TextUtils.isEmpty(
                snippetItemListData.titleImage?.url
            )
        ) {
            TitleRvData(
                snippetItemListData.titleData,
                snippetItemListData.subtitleData,
                bgColor,
                snippetItemListData.rightButton,
                snippetItemListData.titleImage,
                false,
                null,
                0f,
                listActionVisibility,
                snippetItemListData.verticalSubtitles
            )
        } else {
            null
        }
    }

    /**
     * Needs a bottom button whose text is non-empty, so a button with blank text yields null. A
     * missing type or size falls back to "solid" and "large". The static colour always comes from
     * the sushi_red_400 resource, whatever the server sends.
     */
    private fun checkAndGetBottomButton(
        snippetItemListData: SnippetItemListResponse<*>,
        bgColor: ColorData?
    ): ZButtonItemRendererData? {
        return if (snippetItemListData.bottomButton != null && !TextUtils.isEmpty(
                snippetItemListData.bottomButton?.text
            )) {
            ZButtonItemRendererData(
                ZButtonItemData(
                    heightType = -1,
                    widthType = -2,
                    buttonType = snippetItemListData.bottomButton?.type ?: "solid",
                    buttonDimension = snippetItemListData.bottomButton?.size ?: "large",
                    text = TextData(snippetItemListData.bottomButton?.text ?: ""),
                    action = snippetItemListData.bottomButton?.clickAction,
                    staticColor = ResourceHelper.getColor(R.color.sushi_red_400),
                    prefixIcon = snippetItemListData.bottomButton?.prefixIcon,
                    suffixIcon = snippetItemListData.bottomButton?.suffixIcon
                ),
                bgColor
            )
        } else {
            null
        }
    }

    /**
     * Wraps all carousel items in one horizontal row, so the returned list always holds exactly
     * one element. Each item is mapped again with castToRvData without layout data, and items that
     * map to null are dropped. A list action, if present, goes last and receives the shared
     * visibility LiveData. Example: three items, one of them mapping to null, plus a list action
     * give an inner list of three. A bgLayout switches to an overlay row instead of a plain one.
     */
    private fun getCarouselLayoutItems(
        rvDataList: List<UniversalRvData>,
        snippetItemListResponse: SnippetItemListResponse<*>,
        listActionVisibility: MutableLiveData<Boolean>?,
        bgColor: ColorData?
    ): List<UniversalRvData> {

        val horizontalUniversalRvDataList = mutableListOf<UniversalRvData>()

        val inLineHeaderData = ArrayList<UniversalRvData>()
        rvDataList.forEach {
            val item = castToRvData(it)
            if (item != null) {
                inLineHeaderData.add(item)
            }
        }
        snippetItemListResponse.listAction?.let {
            it.visibleLD = listActionVisibility
            inLineHeaderData.add(it)
        }

        val bgLayout = snippetItemListResponse.bgLayout
        if (bgLayout != null) {
            horizontalUniversalRvDataList.add(
                HorizontalOverlayRvData(
                    bgLayout,
                    inLineHeaderData,
                    bgColor
                )
            )
        } else {
            horizontalUniversalRvDataList.add(
                HorizontalRvData(inLineHeaderData, bgColor = bgColor)
            )
        }
        return horizontalUniversalRvDataList

    }

    /**
     * Builds the empty-state overlay appended after a post with no comments, using the empty
     * review drawable and the empty-state text string. The size, overlay and ncv type values are
     * fixed.
     */
    private fun getOverlayData(): UniversalOverlayData {
        val overlayData = SnippetStyle()
        val universalOverlayData = UniversalOverlayData()
        universalOverlayData.sizeType = 2
        universalOverlayData.overlayType = 1
        universalOverlayData.ncvType = 2
        overlayData.icon = R.drawable.empty_review_state
        overlayData.setTitleResId(R.string.review_detail_empty_state_text)
        universalOverlayData.noContentViewData = overlayData
        return universalOverlayData
    }

    /**
     * Flattens one response into rows in a fixed order: the top separator, then the body rows,
     * then the bottom separator. Because FeedPostData children recurse through here, each child
     * keeps its own separators.
     */
    private fun getRvDataListFromSnippet(data: SnippetResponseData, addOverlay: Boolean): List<UniversalRvData> {

        val rvDataList = ArrayList<UniversalRvData>()
        val snippetData = data.snippetData
        val layoutData = data.layoutData
        data.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { separator ->
            rvDataList.add(separator)
        }
        when (snippetData) {
            is SnippetItemListResponse<*> -> {
                rvDataList.addAll(handleItemListResponseFlow(data, snippetData))
            }
            is FeedPostData -> {
                // A child that implements PostIdentifiable gets the parent post's ids and tracking
                // list before it is converted, so rows built from it can refer back to the post. A
                // child that is BaseTrackingData also extracts tracking data from the parent.
                snippetData.items?.forEach {
                    if (it.snippetData is PostIdentifiable) {
                        (it.snippetData as? PostIdentifiable)?.apply {
                            postId = snippetData.postId
                            reviewId = snippetData.reviewId
                            feedPostTrackingDataList = snippetData.trackingDataList
                            resId = snippetData.resId
                            experienceId = snippetData.experienceId
                        }
                    }

                    if (it.snippetData is BaseTrackingData) {
                        (it.snippetData as? BaseTrackingData)?.extractAndSaveBaseTrackingData(snippetData)
                    }
                    // Children are converted with the same addOverlay flag, so nested posts can
                    // add overlays of their own.
                    rvDataList.addAll(getRvDataListFromSnippet(it, addOverlay))
                }

                // The overlay is added only when requested, on screenType 1, and only when
                // commentCount is exactly 0.
                if (addOverlay) {
                    if (screenType == 1 && snippetData.commentCount == 0) {
                        rvDataList.add(getOverlayData())
                    }
                }
            }
            else -> {
                // Any other snippet becomes at most one row. This is the only path that passes
                // layoutData, which the banner types use.
                val rvData = castToRvData(snippetData, layoutData)
                if (rvData != null) {
                    rvDataList.add(rvData)
                }
            }
        }
        data.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { separator ->
            rvDataList.add(separator)
        }
        return rvDataList
    }

    /**
     * Concatenates each response's rows in input order, so an empty input gives an empty result.
     */
    private fun getRvDataListFromSnippetList(list: List<SnippetResponseData>, addOverLay: Boolean): List<UniversalRvData> {
        val rvDataList = ArrayList<UniversalRvData>()
        list.forEach {
            rvDataList.addAll(getRvDataListFromSnippet(it, addOverLay))
        }
        return rvDataList
    }

    /**
     * Produces the header, body and footer rows for an item-list snippet. setSpanAndBgColor runs
     * first so the items already carry span config and background when they are cast. A null
     * itemList gives an empty result even when a title or bottom button exists.
     */
    private fun handleItemListResponseFlow(
        data: SnippetResponseData,
        snippetItemListResponse: SnippetItemListResponse<*>
    ): List<UniversalRvData> {
        val rvDataList = ArrayList<UniversalRvData>()

        setSpanAndBgColor(data, snippetItemListResponse)
        snippetItemListResponse.itemList?.let {
            // A LiveData is created only when a list action exists, so the title bar and the
            // action share visibility state. Otherwise both receive null.
            val listActionVisibility: MutableLiveData<Boolean>? = when {
                snippetItemListResponse.listAction != null -> MutableLiveData()
                else -> null
            }
            // A "white" background type, compared ignoring case, becomes null for the header,
            // carousel and button rows. The items themselves still get the original colour in
            // setSpanAndBgColor.
            val bgColor = when {
                "white".equals(snippetItemListResponse.bgColor?.type, true) -> null
                else -> snippetItemListResponse.bgColor
            }
            checkAndAddGetTitleBar(snippetItemListResponse, bgColor, listActionVisibility)?.let {
                rvDataList.add(it)
            }

            val layoutData = data.layoutData
            // A grid layout adds each item as its own row, flagged as a grid item, and leaves out
            // the list action. Any other layout type, or missing layout data, goes to the
            // carousel.
            if (layoutData?.layoutType == "grid") {
                it.forEach {
                    if (it is GridItem) {
                        it.isGridItem = true
                    }
                    castToRvData(it)?.let {
                        rvDataList.add(it)
                    }
                }
            } else {
                rvDataList.addAll(getCarouselLayoutItems(it as List<UniversalRvData>, snippetItemListResponse, listActionVisibility, bgColor))
            }

            checkAndGetBottomButton(snippetItemListResponse, bgColor)?.let {
                rvDataList.add(it)
            }
        }

        return rvDataList
    }

    /**
     * Changes each item in place. LayoutConfigHolder items get a span config built from
     * layoutData, and BackgroundColorItem items get the response's raw bgColor, "white" included.
     * A null layoutData or bgColor skips that step, and items implementing neither interface are
     * left as they are.
     */
    private fun setSpanAndBgColor(data: SnippetResponseData, snippetItemListResponse: SnippetItemListResponse<*>) {
        val layoutData = data.layoutData
        val bgColorLocally = snippetItemListResponse.bgColor
        snippetItemListResponse.itemList?.forEach {
            if (layoutData != null) {
                (it as? LayoutConfigHolder)?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(layoutData)
            }

            if (bgColorLocally != null) {
                (it as? BackgroundColorItem)?.apply {
                    this.bgColor = bgColorLocally
                }
            }
        }
    }

    /**
     * Builds a comment row from the username and thumbnail URL stored in Prefs, with empty strings
     * when they are absent. Its menu is a next-page action sheet offering edit and delete buttons,
     * with action types "edit_comment" and "delete_comment".
     */
    override fun curateCommentData(comment: String, commentId: String, postId: String): UniversalRvData {
        val senderName = TextData(Prefs.getString("username", ""))
        val bodyText = TextData(comment)
        val senderThumbData = ImageData(url = Prefs.getString("thumbUrl", ""))

        val actionSheetList = ArrayList<ActionSheetButtonData>()

        val editText = TextData(ResourceHelper.getString(R.string.edit_text))
        val editIcon = IconData("e88b")
        val editClickData = ActionItemData("edit_comment")
        actionSheetList.add(ActionSheetButtonData(editText, clickAction = editClickData, icon = editIcon))

        val deleteText = TextData(ResourceHelper.getString(R.string.delete_text))
        val deleteIcon = IconData("e84c")
        val deleteClickData = ActionItemData("delete_comment")
        actionSheetList.add(ActionSheetButtonData(deleteText, clickAction = deleteClickData, icon = deleteIcon))

        val actionSheetData = NextPageActionSheetData().also {
            it.items = actionSheetList
        }

        // The meta click has no action type of its own and only carries the edit and delete action
        // sheet.
        val commentMetaClickData = ActionItemData(null, actionSheetData)


        // commentId and postId are the only caller-supplied identifiers, and the two false flags
        // and the null fields are fixed for every locally built comment.
        val snippetData = FeedSnippetType11Data(
            senderName,
            bodyText,
            null,
            senderThumbData,
            null,
            commentId,
            commentMetaClickData,
            false,
            false,
            null,
            postId
        )

        // The creator always gets 1 as its second argument, regardless of this instance's
        // screenType.
        return FeedCurationUtil.createFeedType11Data(snippetData, 1)
    }

    /**
     * A null list gives an empty result. The "view more comments" text button is appended after
     * all rows only when there are more comments, overlays are requested and screenType is 1.
     */
    override fun curateData(list: List<SnippetResponseData>?, hasMoreComments: Boolean, addOverlay: Boolean): List<UniversalRvData> {
        val rvDataList = ArrayList<UniversalRvData>()
        list?.let {
            val getRvDataListFromSnippetList = getRvDataListFromSnippetList(it, addOverlay)
            rvDataList.addAll(getRvDataListFromSnippetList)

            if (hasMoreComments && addOverlay) {
                if (screenType == 1) {
                    rvDataList.add(
                        ZButtonItemRendererData(
                            ZButtonItemData(
                                heightType = -2,
                                widthType = -2,
                                buttonType = "text",
                                text = TextData(ResourceHelper.getString(R.string.view_more_comments)),
                                action = ActionItemData("more_comments"),
                                layoutConfigData = LayoutConfigData(paddingTop = R.dimen.size_40),
                                fontTextColour = ColorData("red", "400")
                            )
                        )
                    )
                }
            }
        }

        return rvDataList
    }
}
