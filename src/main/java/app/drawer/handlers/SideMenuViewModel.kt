/*
 * Turns one SideMenuData value, pushed into headerData, into many derived LiveData streams for the
 * drawer header, its bottom button and the first two footer items. It also turns taps into event
 * LiveData plus analytics calls. Each derived stream is a Transformations.map over headerData with
 * a small mapper object, so a new SideMenuData recomputes every observed stream at once, and the
 * interface getters just hand those streams out. Click callbacks read headerData's current value
 * to find a click action, wrap it in a ConsumableEvent, post it to one of four event streams, then
 * log the tap. Until headerData gets a value, mapped streams emit nothing and footer-item taps
 * post no event, while header and bottom-button taps still post an event holding null.
 */
package app.drawer.handlers

import android.util.TypedValue
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.ConsumableEvent
import app.drawer.tracking.AnalyticsLogger
import app.home.data2.SideMenuData
import app.ui.rv.snippets.TextListingDelegate.TextListingInteraction
import app.ui.rv.snippets.TextTagSnippetRenderer.TextTagClickListener
import app.utils.ResourceHelper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.User
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonAlignment
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.zdatakit.userModals.UserCompact
import welvetro.actionbar.ActionItemsBarViewHolder.ActionBarItemClickListener
import app.utils.ListUtils
import com.application.zomato.R

/**
 * Acts as both the data source and the click listener for the side menu; the three listener
 * interfaces route taps back into the event streams declared further down.
 */
class SideMenuViewModel :
    ViewModel(),
    DrawerViewModelInterface,
    DrawerViewModelContract,
    TextListingInteraction,
    TextTagClickListener,
    ActionBarItemClickListener {
    /**
     * Returns the same object typed as UserCompact; this compiles only because User is a
     * UserCompact subtype, so no conversion happens.
     */
    private object UserCastMapper : Function<User?, UserCompact?> {
        override fun apply(user: User?): UserCompact? {
            return user
        }
    }

    /**
     * UserManager.getCachedUser() is read once, at construction, so this ViewModel follows that
     * one LiveData for its whole lifetime; the map only runs while user has an active observer.
     */
    val user: LiveData<UserCompact?> = Transformations.map(
            UserManager.getCachedUser(),
            UserCastMapper
    )

    /**
     * Single input for every header and footer stream below; each set value reaches all observed
     * mapped streams. The mapped fields must stay declared after this one, because Kotlin runs
     * property initializers in declaration order.
     */
    val headerData = MutableLiveData<SideMenuData>()

    /**
     * Yields VISIBLE only when the flag is exactly true; a null user or a false flag both give
     * GONE.
     */
    private object RedDotVisibilityMapper : Function<UserCompact?, Int> {
        override fun apply(user: UserCompact?): Int {
            return if (user?.isShowProfileRedDot == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Becomes VISIBLE as soon as the header section exists, whether or not it holds a
     * bottomButton; the button content itself comes from the bottomButton stream.
     */
    private val bottomButtonVisibility: LiveData<Int?> =
            Transformations.map(headerData, SideMenuValueMapper.BOTTOM_BUTTON_VISIBILITY)

    private object HeaderImageMapper : Function<SideMenuData, ImageData?> {
        override fun apply(sideMenuData: SideMenuData): ImageData? {
            return sideMenuData.headerData?.image
        }
    }

    /**
     * Emits null when either the header section or its image is missing.
     */
    private val headerImage: LiveData<ImageData?> =
            Transformations.map(headerData, HeaderImageMapper)

    /**
     * Paired with headerImage: VISIBLE exactly when headerImage emits a non-null image.
     */
    private val headerImageVisibility: LiveData<Int?> =
        Transformations.map(headerData, SideMenuValueMapper.HEADER_IMAGE_VISIBILITY)

    /**
     * One enum serves both text streams, and each constant picks its field in apply. Because the
     * when on this is exhaustive, adding a constant forces a new branch here.
     */
    private enum class HeaderTextMapper : Function<SideMenuData, TextData?> {
        HEADER_SUBTITLE,
        HEADER_TITLE;

        override fun apply(sideMenuData: SideMenuData): TextData? {
            return when (this) {
                HEADER_TITLE -> sideMenuData.headerData?.title
                HEADER_SUBTITLE -> sideMenuData.headerData?.subtitle
            }
        }
    }

    private val headerTitle: LiveData<TextData?> =
        Transformations.map(headerData, HeaderTextMapper.HEADER_TITLE)

    private val headerSubtitle: LiveData<TextData?> =
        Transformations.map(headerData, HeaderTextMapper.HEADER_SUBTITLE)

    private object CenterAlignmentMapper : Function<SideMenuData, Boolean?> {
        // Narrows Function's Boolean? to a non-null Boolean. A missing header or button compares
        // unequal to CENTER, so the result is false, never null.
        override fun apply(sideMenuData: SideMenuData): Boolean {
            val bottomButton = sideMenuData.headerData?.bottomButton
            return bottomButton?.buttonAlignment == ButtonAlignment.CENTER
        }
    }

    private val centerAligned: LiveData<Boolean?> =
            Transformations.map(headerData, CenterAlignmentMapper)

    private object SelectableBackgroundMapper : Function<SideMenuData, TypedValue?> {
        override fun apply(sideMenuData: SideMenuData): TypedValue? {
            // Only a header with a clickAction gets a selectable background; otherwise the stream
            // emits null.
            val clickAction = sideMenuData.headerData?.clickAction

            return if (clickAction != null) {
                // A fresh TypedValue is built on each emission, so no two emissions share one
                // instance.
                val resolveRef = TypedValue()
                // With resolveRefs true, the theme follows attribute references to the final
                // value. On an exception, the error is logged and the TypedValue is still returned
                // in whatever state it holds.
                try {
                    ResourceHelper.context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        resolveRef,
                        true
                    )
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
                resolveRef
            } else {
                null
            }
        }
    }

    private val selectableBackground: LiveData<TypedValue?> =
            Transformations.map(headerData, SelectableBackgroundMapper)

    private val bottomButtonIconSize: LiveData<Int?> =
        Transformations.map(headerData, SideMenuValueMapper.BOTTOM_BUTTON_ICON_SIZE)

    private val bottomButtonTextSize: LiveData<Int?> =
        Transformations.map(headerData, SideMenuValueMapper.BOTTOM_BUTTON_TEXT_SIZE)

    private object ButtonLayoutMapper : Function<SideMenuData, LayoutConfigData?> {
        // Always returns a config, even with no header, by falling to the else branch. Centered
        // buttons use sushi_spacing_extra in the first two slots, others use sushi_spacing_macro
        // and zerodp, and both use sushi_spacing_page_side in the last two.
        override fun apply(sideMenuData: SideMenuData): LayoutConfigData {
            val buttonAlignment = sideMenuData.headerData?.bottomButton?.buttonAlignment
            return if (buttonAlignment == ButtonAlignment.CENTER)
                LayoutConfigData(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
            else
                LayoutConfigData(R.dimen.sushi_spacing_macro, R.dimen.zerodp, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        }
    }

    private val buttonLayoutConfig: LiveData<LayoutConfigData?> =
            Transformations.map(headerData, ButtonLayoutMapper)

    private object BottomButtonMapper : Function<SideMenuData, ButtonData?> {
        override fun apply(sideMenuData: SideMenuData): ButtonData? {
            // Emits null when there is no header section or no bottom button.
            return sideMenuData.headerData?.bottomButton
        }
    }

    private val bottomButton: LiveData<ButtonData?> =
            Transformations.map(headerData, BottomButtonMapper)

    /**
     * A fixed set of typed selectors: the private constructor means only the four companion
     * instances exist. O is only a cast target, so each constant's type argument has to match what
     * its branch returns (String? for all four).
     */
    private class SideBarItemSelector<O> : Function<SideMenuData, O> {
        private val type: Int

        private constructor(
                i: Int
        ) {
            type = i
        }

        @Suppress("UNCHECKED_CAST")
        override fun apply(sideMenuData: SideMenuData): O {
            // Missing titles fall back to str, while missing icon codes stay null.
            val str = ""

            // Branches are chosen by comparing this instance's type with each constant's type. For
            // example, a footer with one item gives item 0's title for FIRST_TITLE but str for
            // SECOND_TITLE, since getOrNull(1) returns null.
            return when (type) {
                FIRST_TITLE.type -> {
                    sideMenuData.footerData?.items?.firstOrNull()?.title?.text
                            ?: str
                }
                FIRST_ICON_CODE.type -> {
                    sideMenuData.footerData?.items?.firstOrNull()?.iconData?.code
                }
                SECOND_TITLE.type -> {
                    sideMenuData.footerData?.items?.getOrNull(1)?.title?.text ?: str
                }
                SECOND_ICON_CODE.type -> {
                    sideMenuData.footerData?.items?.getOrNull(1)?.iconData?.code
                }
                else -> throw NullPointerException()
            } as O
        }

        // Codes 0 to 3 must stay distinct: when takes the first matching branch, so a reused code
        // would send a constant to the wrong branch.
        companion object {
            @JvmField
            val FIRST_ICON_CODE =
                    SideBarItemSelector<String?>(
                            0
                    )

            @JvmField
            val FIRST_TITLE =
                    SideBarItemSelector<String?>(
                            1
                    )

            @JvmField
            val SECOND_ICON_CODE =
                    SideBarItemSelector<String?>(
                            2
                    )

            @JvmField
            val SECOND_TITLE =
                    SideBarItemSelector<String?>(
                            3
                    )
        }
    }

    /**
     * Because of the str fallback, the title streams emit non-null strings, although they are
     * typed String?.
     */
    private val firstItemTitle: LiveData<String?> =
        Transformations.map(headerData, SideBarItemSelector.FIRST_TITLE)

    private val secondItemTitle: LiveData<String?> =
        Transformations.map(headerData, SideBarItemSelector.SECOND_TITLE)

    private val firstItemIconCode: LiveData<String?> =
        Transformations.map(headerData, SideBarItemSelector.FIRST_ICON_CODE)

    private val secondItemIconCode: LiveData<String?> =
        Transformations.map(headerData, SideBarItemSelector.SECOND_ICON_CODE)

    /**
     * Typed non-null Int to match SECOND_ITEM_VISIBILITY's type argument, which the getter returns
     * unchanged.
     */
    private val secondItemVisibility: LiveData<Int> =
            Transformations.map(headerData, SideMenuValueMapper.SECOND_ITEM_VISIBILITY)

    private val firstItemIconColor: LiveData<Int?> =
        Transformations.map(headerData, SideMenuValueMapper.FIRST_ICON_COLOR)

    private val secondItemIconColor: LiveData<Int?> =
            Transformations.map(headerData, SideMenuValueMapper.SECOND_ICON_COLOR)

    /**
     * Uses the same pattern as SideBarItemSelector with codes 0 to 7. Every branch yields an Int:
     * a visibility, a pixel size or a color.
     */
    private class SideMenuValueMapper<O> : Function<SideMenuData, O> {
        private val type: Int

        private constructor(
                i: Int
        ) {
            type = i
        }

        @Suppress("UNCHECKED_CAST")
        override fun apply(sideMenuData: SideMenuData): O {
            return when (type) {
                FIRST_ICON_COLOR.type -> {
                    // Resolves item 0's icon color with the application context. The color data
                    // passed in is null when the footer or its items are missing.
                    getColorFromData(
                            ZomatoApp.getInstance().applicationContext,
                            sideMenuData.footerData?.items?.let {
                                ListUtils.getSafely(
                                    it, 0
                                )?.iconData?.color
                            }
                    )
                }
                // Visibility here and at 295 depends only on whether the item exists at that
                // index, not on its title or icon.
                FIRST_ITEM_VISIBILITY.type -> {
                    val firstItem =
                            sideMenuData.footerData?.items?.firstOrNull()
                    if (firstItem != null) View.VISIBLE else View.GONE
                }
                HEADER_IMAGE_VISIBILITY.type -> {
                    val image = sideMenuData.headerData?.image
                    if (image != null) View.VISIBLE else View.GONE
                }
                BOTTOM_BUTTON_VISIBILITY.type -> {
                    // Checks the header section only, matching the bottomButtonVisibility rule.
                    if (sideMenuData.headerData != null) View.VISIBLE else View.GONE
                }
                BOTTOM_BUTTON_TEXT_SIZE.type -> {
                    // Having button text picks the larger dimension (size_82 rather than size_62);
                    // the icon branch follows the same rule with size_90 and size_70.
                    if (sideMenuData.headerData?.bottomButton?.text != null)
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_82)
                    else
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_62)
                }
                BOTTOM_BUTTON_ICON_SIZE.type -> {
                    if (sideMenuData.headerData?.bottomButton?.text != null)
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_90)
                    else
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_70)
                }
                // Same as FIRST_ICON_COLOR, but for index 1.
                SECOND_ICON_COLOR.type -> {
                    getColorFromData(
                            ZomatoApp.getInstance().applicationContext,
                            sideMenuData.footerData?.items?.let {
                                ListUtils.getSafely(
                                    it, 1
                                )?.iconData?.color
                            }
                    )
                }
                SECOND_ITEM_VISIBILITY.type -> {
                    val secondItem =
                            sideMenuData.footerData?.items?.getOrNull(1)
                    // A one-item footer gives GONE here while FIRST_ITEM_VISIBILITY stays VISIBLE.
                    if (secondItem != null) View.VISIBLE else View.GONE
                }
                else -> throw NullPointerException()
            } as O
        }

        // Codes 0 to 7 must stay distinct for the same first-match reason as in
        // SideBarItemSelector.
        companion object {
            @JvmField
            val FIRST_ICON_COLOR =
                    SideMenuValueMapper<Int?>(
                            0
                    )

            @JvmField
            val FIRST_ITEM_VISIBILITY =
                    SideMenuValueMapper<Int?>(
                            1
                    )

            @JvmField
            val HEADER_IMAGE_VISIBILITY =
                    SideMenuValueMapper<Int?>(
                            2
                    )

            @JvmField
            val BOTTOM_BUTTON_VISIBILITY =
                    SideMenuValueMapper<Int?>(
                            3
                    )

            @JvmField
            val BOTTOM_BUTTON_TEXT_SIZE =
                    SideMenuValueMapper<Int?>(
                            4
                    )

            @JvmField
            val BOTTOM_BUTTON_ICON_SIZE =
                    SideMenuValueMapper<Int?>(
                            5
                    )

            @JvmField
            val SECOND_ICON_COLOR =
                    SideMenuValueMapper<Int?>(
                            6
                    )

            @JvmField
            val SECOND_ITEM_VISIBILITY =
                    SideMenuValueMapper<Int>(
                            7
                    )
        }
    }

    /**
     * Each tap posts a fresh ConsumableEvent. postValue hands the value to the main thread later,
     * so two taps posted before that dispatch leave only the last one delivered.
     */
    val userClicks = MutableLiveData<ConsumableEvent<UserCompact?>>()
    val textListingClicks = MutableLiveData<ConsumableEvent<TextListingData?>>()
    val textTagClicks = MutableLiveData<ConsumableEvent<TextTagItemData?>>()
    val actionItemClicks = MutableLiveData<ConsumableEvent<ActionItemData?>>()

    init {
        // These mappings are created but never observed
        Transformations.map(user, RedDotVisibilityMapper)
        Transformations.map(headerData, SideMenuValueMapper.FIRST_ITEM_VISIBILITY)
    }

    /**
     * Every getter returns the same field instance, so observers registered in different places
     * share one mapped stream.
     */
    override fun getHeaderTitle(): LiveData<TextData?> {
        return headerTitle
    }

    override fun getHeaderImageVisibility(): LiveData<Int?> {
        return headerImageVisibility
    }

    override fun getHeaderSubtitle(): LiveData<TextData?> {
        return headerSubtitle
    }

    override fun getHeaderImage(): LiveData<ImageData?> {
        return headerImage
    }

    override fun getBottomButtonVisibility(): LiveData<Int?> {
        return bottomButtonVisibility
    }

    override fun getSelectableBackground(): LiveData<TypedValue?> {
        return selectableBackground
    }

    override fun getCenterAligned(): LiveData<Boolean?> {
        return centerAligned
    }

    override fun getButtonLayoutConfig(): LiveData<LayoutConfigData?> {
        return buttonLayoutConfig
    }

    override fun getBottomButtonTextSize(): LiveData<Int?> {
        return bottomButtonTextSize
    }

    override fun getBottomButtonIconSize(): LiveData<Int?> {
        return bottomButtonIconSize
    }

    override fun getBottomButton(): LiveData<ButtonData?> {
        return bottomButton
    }

    override fun getFirstItemTitle(): LiveData<String?> {
        return firstItemTitle
    }

    override fun getFirstItemIconCode(): LiveData<String?> {
        return firstItemIconCode
    }

    override fun getSecondItemTitle(): LiveData<String?> {
        return secondItemTitle
    }

    override fun getSecondItemIconCode(): LiveData<String?> {
        return secondItemIconCode
    }

    override fun getFirstItemIconColor(): LiveData<Int?> {
        return firstItemIconColor
    }

    override fun getSecondItemIconColor(): LiveData<Int?> {
        return secondItemIconColor
    }

    override fun getSecondItemVisibility(): LiveData<Int> {
        return secondItemVisibility
    }

    override fun onFirstSideMenuItemClicked() {
        // Reads item 0's clickAction from headerData's current value. The outer let runs only for
        // a non-null action, so nothing is posted when headerData is unset, the footer is missing
        // or the item has no action.
        headerData.value?.footerData?.items?.let {
            ListUtils.getSafely(
                    it,
                    0
            )?.clickAction
        }?.let {
            actionItemClicks.postValue(
                    ConsumableEvent<ActionItemData?>(
                            it
                    )
            )
        }
    }

    override fun onSecondSideMenuItemClicked() {
        // Same rule for index 1; a footer with one item posts nothing.
        headerData.value?.footerData?.items?.let {
            ListUtils.getSafely(
                    it,
                    1
            )?.clickAction
        }?.let {
            actionItemClicks.postValue(
                    ConsumableEvent<ActionItemData?>(
                            it
                    )
            )
        }
    }

    override fun trackFeaturesTapped() {
        // Unlike the footer taps, this posts even when the header or its clickAction is missing,
        // so observers can receive an event wrapping null.
        actionItemClicks.postValue(
                ConsumableEvent<ActionItemData?>(
                        if (headerData.value != null) {
                            headerData.value?.headerData?.clickAction
                        } else {
                            null
                        }
                )
        )
        // Logs the SideMenuFeaturesTapped event with variable1 set to s and the other five
        // variables set to str, after the click event has been posted.
        val builder = AnalyticsEvent.builder()
        val str = ""
        val eventName = builder.setEventName("SideMenuFeaturesTapped")
        val s = "header"
        AnalyticsTracker.trackEvent(
                eventName.setVariable1(s)
                        .setVariable2(str)
                        .setVariable3(str)
                        .setVariable4(str)
                        .setVariable5(str)
                        .setVariable6(str)
                        .build(),
                ""
        )
    }

    override fun onBottomButtonClicked() {
        // Posts the bottom button's clickAction, or an event wrapping null when there is no header
        // or no button.
        actionItemClicks.postValue(
                ConsumableEvent<ActionItemData?>(
                        if (headerData.value != null && headerData.value?.headerData?.bottomButton != null) {
                            headerData.value?.headerData?.bottomButton?.clickAction
                        } else {
                            null
                        }
                )
        )
        val analyticsLogger = AnalyticsLogger
        // The analytics label is the button's text, or str when the header, the button or its text
        // is missing.
        var str = ""
        if (headerData.value != null && headerData.value?.headerData?.bottomButton != null) {
            str = headerData.value?.headerData?.bottomButton?.text ?: str
        }
        analyticsLogger.trackFeaturesTapped(
                str,
                "",
                ""
        )
    }

    override fun onTextListingClicked(data: TextListingData) {
        // Forwards the tapped listing itself rather than a click action, then logs its title text,
        // or an empty label when there is none.
        textListingClicks.postValue(
                ConsumableEvent<TextListingData?>(
                        data
                )
        )
        AnalyticsLogger.trackFeaturesTapped(
                data.title?.text ?: "",
                "",
                ""
        )
    }

    override fun onTagClicked(data: TextTagItemData) {
        // Same flow as onTextListingClicked, but on the textTagClicks stream.
        textTagClicks.postValue(
                ConsumableEvent<TextTagItemData?>(
                        data
                )
        )
        AnalyticsLogger.trackFeaturesTapped(
                data.title?.text ?: "",
                "",
                ""
        )
    }

    override fun onActionItemClicked(data: ActionBarItemData) {
        // Only the item's clickAction is forwarded, into the actionItemClicks stream shared with
        // header, bottom-button and footer taps, so one observer handles all of these actions.
        actionItemClicks.postValue(
                ConsumableEvent<ActionItemData?>(
                        data.clickAction
                )
        )
        AnalyticsLogger.trackFeaturesTapped(
                data.title?.text ?: "",
                "",
                ""
        )
    }
}
