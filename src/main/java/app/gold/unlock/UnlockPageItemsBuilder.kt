/*
 * Turns the state held by an UnlockPresenter into the ordered rows of an unlock page, for either
 * the pre-unlock or the unlocked state. buildItems adds restaurant identity rows first: name,
 * rating, cuisines and locality. It then adds either the offer text or the greeting data, a button
 * and info block chosen by visit and exclusion state, and, once unlocked, a header and renewal
 * snippet. Navigation action rows and a bottom spacer come last. The builder keeps the presenter
 * only weakly, so each call reads the presenter's current state and builds a fresh list.
 */
package app.gold.unlock

import android.text.TextUtils
import android.view.ViewGroup
import app.evdavan.items.TypedItem
import app.list.item.Typed
import app.membership.model.benefit.RenewalSnippetData
import app.alvotia.items.IconTitleItem
import app.alvotia.items.RatingSnippetRvData
import app.alvotia.items.UnlockHeaderItem
import app.gold.ui.GoldTextRVData as TextSnippetData
import app.ui.zbutton.ZButtonViewData
import app.utils.ResourceUtils
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.restaurantModals.RedUnlockNavigationData
import java.lang.ref.WeakReference

class UnlockPageItemsBuilder(repository: UnlockPresenter) {

    /**
     * A weak reference does not keep the presenter reachable; once the presenter is collected,
     * buildItems returns an empty list.
     */
    private val repositoryRef: WeakReference<UnlockPresenter> = WeakReference(repository)

    /**
     * Row order in the returned list is display order, so moving an add call moves that row on
     * screen.
     */
    internal fun buildItems(): ArrayList<Typed> {
        val repository = repositoryRef.get() ?: return ArrayList()

        val data = ArrayList<Typed>()

        data.add(
            TextSnippetData(
                repository.getRestaurantName(),
                ResourceUtils.getThemeColor(android.R.attr.textColorPrimary), 27))

        // The list always has exactly one entry, which is null when the extras hold no
        // "rating_v15" value.
        val ratingDataList = listOf(repository.extras.getSerializable("rating_v15") as RatingSnippetItemData?)
        data.add(RatingSnippetRvData(ratingDataList))

        val cuisines = repository.getCuisines2().takeIf { it.isNotEmpty() }

        if (cuisines != null)
            data.add(TextSnippetData(cuisines, ResourceUtils.getThemeColor(android.R.attr.textColorSecondary), 12))

        val unlockPageData = repository.unlockPageData
        val unlockedPageData = repository.unlockedPageData

        // Pre-unlock data wins. Unlocked data is read only when unlockPageData or its restaurant
        // is null, so an empty locality in pre-unlock data leaves the row out instead of falling
        // back.
        var localityAddress = ""
        if (unlockPageData != null && unlockPageData.getRestaurantCompact() != null) {
            if (!TextUtils.isEmpty(unlockPageData.getRestaurantCompact().getLocalityVerbose()))
                localityAddress = unlockPageData.getRestaurantCompact().getLocalityVerbose()
        } else if (unlockedPageData != null && unlockedPageData.getRestaurantCompact() != null) {
            if (!TextUtils.isEmpty(unlockedPageData.getRestaurantCompact().getLocalityVerbose()))
                localityAddress = unlockedPageData.getRestaurantCompact().getLocalityVerbose()
        }

        val localityView = localityAddress.takeIf { it.isNotEmpty() }

        if (localityView != null)
            data.add(TextSnippetData(localityView, ResourceUtils.getThemeColor(android.R.attr.textColorSecondary), 12))

        var greetingText = ""
        var greetingSubText = ""
        var visitIdText = ""
        var visitDateTimeString = ""
        var ordertext = ""
        // Every later branch keys on this flag. The unlocked side reads unlockedPageData; the
        // pre-unlock side reads unlockPageData.
        val isUnlocked = !repository.isPreUnlock

        if (isUnlocked) {
            // Fields left empty stay "", so the header still gets non-null strings. The greeting
            // falls back to unlockPageData only when unlockedPageData is missing entirely.
            if (unlockedPageData != null) {
                if (!TextUtils.isEmpty(unlockedPageData.getGreetingText()))
                    greetingText = unlockedPageData.getGreetingText()
                if (!TextUtils.isEmpty(unlockedPageData.getGreetingSubText()))
                    greetingSubText = unlockedPageData.getGreetingSubText()
                if (!TextUtils.isEmpty(unlockedPageData.getVisitTimeDisplayString()))
                    visitDateTimeString = unlockedPageData.getVisitTimeDisplayString()
                if (!TextUtils.isEmpty(unlockedPageData.getOfferText()))
                    ordertext = unlockedPageData.getOfferText()
            } else if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData.getGreetingText())) {
                greetingText = unlockPageData.getGreetingText()
            }
            visitIdText = repository.getVisitIdText()
        } else {
            // In the pre-unlock state, a separator and the offer title and subtitle appear right
            // after the restaurant rows, each only if it has text.
            data.add(SeperatorData(0, true))
            if (!TextUtils.isEmpty(repository.getOfferTitle())) {
                data.add(
                    TextSnippetData(
                        repository.getOfferTitle(),
                        ResourceUtils.getColor(R.color.sushi_navy_800),
                        27,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)))
            }
            if (!TextUtils.isEmpty(repository.getOfferSubtitle())) {
                data.add(
                    TextSnippetData(
                        repository.getOfferSubtitle(),
                        ResourceUtils.getColor(R.color.sushi_grey_900),
                        14))
            }
        }

        var iconTitleItem: IconTitleItem? = null
        // The info block exists only when an info title is set; its subtitle comes from
        // unlockPageData alone, or is "" if that is missing.
        if (!TextUtils.isEmpty(repository.getInfoTitle())) {
            val subtitle =
                if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData.getInfoSubTitle()))
                    unlockPageData.getInfoSubTitle()
                else
                    ""

            iconTitleItem = IconTitleItem(
                ResourceUtils.getString(R.string.iconfont_fill_info),
                ResourceUtils.getColor(R.color.sushi_red_600),
                repository.getInfoTitle(),
                ResourceUtils.getColor(R.color.sushi_red_600),
                subtitle,
                ResourceUtils.getColor(R.color.sushi_grey_700)
            )
        }

        var infoTitleItem: IconTitleItem? = null
        if (!TextUtils.isEmpty(repository.getTodayExcludedMessage())) {
            infoTitleItem = IconTitleItem(
                ResourceUtils.getString(R.string.iconfont_fill_info),
                ResourceUtils.getColor(R.color.sushi_red_600),
                repository.getTodayExcludedMessage(),
                ResourceUtils.getColor(R.color.sushi_red_600),
                "",
                ResourceUtils.getColor(R.color.sushi_grey_700)
            )
        }

        // The navigation list follows the current state. If the matching data or its list is null,
        // an empty list makes the loop below add nothing.
        val actionDatas: List<RedUnlockNavigationData> = if (!isUnlocked && unlockPageData != null && unlockPageData.getNavigationData() != null) {
            unlockPageData.getNavigationData()
        } else if (isUnlocked && unlockedPageData != null && unlockedPageData.getNavigationData() != null) {
            unlockedPageData.getNavigationData()
        } else {
            ArrayList()
        }

        // This button is used only by the last pre-unlock branch below; it is enabled exactly when
        // the restaurant is open.
        val buttonTextData = TextData(repository.getUnlockButtonText() ?: "", null, null)

        val buttonType = "solid"
        val buttonSize = "medium"
        val buttonConfiguration = ZButtonItemData(
            buttonType = buttonType,
            buttonDimension = buttonSize,
            text = buttonTextData,
            widthType = ViewGroup.LayoutParams.MATCH_PARENT,
            heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
            isEnabled = repository.isRestaurantOpen)
        val finalData = ZButtonViewData(buttonConfiguration)
        // In the pre-unlock state with no visits and an exclusion message for today, the button is
        // forced disabled. Example: hasVisits false, message set, info title set gives button,
        // separator, info block, separator, exclusion message, separator.
        if (!isUnlocked && unlockPageData != null && !unlockPageData.isHasVisits() && !TextUtils.isEmpty(
                repository.getTodayExcludedMessage())) {
            data.add(createUnlockButton(false, repository.getUnlockButtonText()))
            if (iconTitleItem != null) {
                data.add(SeperatorData(0, true))
                data.add(iconTitleItem)
                data.add(SeperatorData(0, true))
            }
            if (infoTitleItem != null) {
                data.add(infoTitleItem)
                data.add(SeperatorData(0, true))
            }
        } else if (!isUnlocked && unlockPageData != null && !unlockPageData.isHasVisits()) {
            data.add(createUnlockButton(repository.isRestaurantOpen, repository.getUnlockButtonText()))
            if (iconTitleItem != null) {
                data.add(SeperatorData(0, true))
                data.add(iconTitleItem)
                data.add(SeperatorData(0, true))
            }
        } else if (!isUnlocked && !TextUtils.isEmpty(repository.getTodayExcludedMessage())) {
            data.add(createUnlockButton(false, repository.getUnlockButtonText()))
            if (infoTitleItem != null) {
                data.add(SeperatorData(0, true))
                data.add(infoTitleItem)
                data.add(SeperatorData(0, true))
            }
        } else if (!isUnlocked) {
            data.add(finalData)
        }


        // The header is added even when every text in it is still "".
        if (isUnlocked) {
            /**
             *unlocked data
             */
            data.add(
                UnlockHeaderItem(
                    greetingText,
                    greetingSubText,
                    visitIdText,
                    visitDateTimeString,
                    ordertext
                )
            )

            // A renewal snippet needs imageTextSnippet; a missing or empty renewal title or
            // subtitle becomes "".
            if (repository.imageTextSnippet != null )
            {
                data.add(RenewalSnippetData(

                    renewalData = repository.imageTextSnippet ,
                    title = unlockedPageData?.renewalData?.title.takeIf { !it.isNullOrEmpty() } ?: "",
                    subTitle = unlockedPageData?.renewalData?.subtitle.takeIf { !it.isNullOrEmpty() } ?: "",
                ))
            }
        }

        // One action row per navigation entry. The icon URL is used only when getHasIcon is true,
        // and the entry type becomes the row's tracking data.
        for (navigationData in actionDatas) {
            data.add(
                ActionButtonData(
                    image = if (navigationData.getHasIcon()) navigationData.getIconUrl() else "",
                    ctaIcon = ResourceUtils.getString(R.string.icon_font_nav_link),
                    title = navigationData.getTitle(),
                    trackingData = navigationData.getType()
                )
            )
        }

        // A fixed-height spacer is always the last row.
        data.add(TypedItem(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_ultra)))

        return data
    }

    /**
     * Same solid, medium, full-width button as the one built in buildItems, but with an explicit
     * enabled flag, so callers can disable it regardless of opening hours.
     */
    fun createUnlockButton(isEnabled: Boolean, buttonTextString: String): ZButtonViewData
    {
        val buttonConfiguration = ZButtonItemData(
            buttonType = "solid",
            buttonDimension = "medium",
            text = TextData(buttonTextString, null, null),
            widthType = ViewGroup.LayoutParams.MATCH_PARENT,
            heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
            isEnabled = isEnabled)
        val buttonData = ZButtonViewData(buttonConfiguration)
        return buttonData
    }
}
