/*
 * Drives a plan page shown as a recycler list. loadPlanPage resets the page state, shows a
 * blocking overlay and requests the page for the selected location. buildSectionItems turns each
 * returned section into list rows. The selected plan, the horizontal plan tiles, the buy-button
 * data and the disclaimer row are shared state: plan clicks update them and then notify the
 * adapter, while checkout, activation-code entry and analytics read them. Most listener callbacks
 * open a deeplink through the ViewCommunicator, send analytics, or hand the chosen plan to the
 * cart or back to the caller when the page was opened for a result.
 */
package app.plan.page

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.location.core.LocationConfirmListener
import app.location.core.LocationController
import app.location.AnalyticsTracker
import app.restaurant.pager.EditorialTextInputItem.InputListener
import app.evdavan.items.TypedItem
import app.promo.data.BenefitSectionItem
import app.plan.activation.ActivationCodeRepository as GoldPlanRepository
import app.plan.activation.GoldPlanCallback as GoldPlanResponseCallback
import app.plan.activation.model.ActivationRequest
import app.plan.activation.model.PlanExtras
import app.cyratix.redirect.ConfirmDialog.Data as PlanPopupData
import app.cyratix.redirect.view.ShareSnippetItem
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerSnippetType2View.ViewPagerInteraction as PlanChipListener
import app.consumer.main.gold.planpage.viewmodel.snippets.ProductShowcaseDataHelper
import app.membership.model.benefit.GoldPlanBenefitData as EnterCodeSnippetData
import app.membership.model.benefit.GoldPlanTimerItem as GoldLightningSnippetData
import app.membership.model.benefit.GoldPlanListAdapter as GoldPlanAdapter
import app.membership.model.benefit.GoldPlanBenefitType1Data
import app.membership.model.benefit.GoldPlanBenefitType2Data
import app.membership.model.benefit.GoldPlanSpacingDecoration
import app.consumer.main.gold.screens.plans.items.HeadingItemData
import app.membership.model.benefit.TextInfoData as OfferItemData
import app.membership.model.benefit.PlanTitleData as OfferTutorialItemData
import app.membership.model.benefit.PlanItemData as PlanItemWrapper
import app.membership.model.benefit.PlanListData
import app.membership.model.benefit.SearchPlanData as PlanSectionRowData
import app.consumer.main.gold.screens.plans.items.PlanTextData
import app.membership.model.benefit.RenewalSnippetData
import app.membership.model.benefit.ReviewData
import app.membership.model.benefit.PlanDetailData as StoryItemData
import app.membership.model.benefit.SuspendedPlanData
import app.plan.page.PlanSectionItem2.PlanActionListener
import app.consumer.main.gold.screens.plans.items.holders.PlanRowListener
import app.consumer.main.gold.screens.plans.items.holders.PlanSectionListener
import ui.viewpager.type1.Type1ViewHolder.ItemClickListener as PlanTileListener
import app.plan.holder.FaqTagViewHolder.TagClickListener
import app.plan.viewmodel.FaqSectionViewModel.FaqSectionActions
import app.plan.viewmodel.GoldBannerViewModel.GoldBannerActions
import app.plan.viewmodel.PlanItemViewModel.PlanItemActions
import app.plan.viewmodel.PlanListViewModel.PlanListActions
import app.plan.viewmodel.SearchPlanViewModel.SearchPlanActions
import app.plan.viewmodel.SuspendedPlanViewModel.SuspendedPlanActions
import app.plan.viewmodel.TextInfoViewModel.TextInfoActions
import app.consumer.main.gold.utils.PlanUrlValidator
import app.home.card.GoldRestaurantHolder.GoldRestaurantListener
import app.extra.services.internal.util.text.ListUtils
import app.util2.CommonHelpers
import app.config.token.NetworkUtils
import app.utils.CollectionUtils
import app.core.commons.helpers.ResourceUtils
import app.analytics5.CleverTapTracker
import dialog.listeners.ShowcaseParams
import app.feed.view.TextItemView.TextClickCallback
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.cart.viewmodel.ActionButtonViewModel.ActionButtonCallback
import f.b.b.b.recycler.NitroRecyclerViewModel
import app.ui.snippet.share.ShareSnippetView.Interaction as ShareSnippetListener
import app.video.toro.selector.NoOpMarker
import app.video.feed.PlayerSelectorHolder
import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.listfragment.rv.data.HomeHorizontalRvData
import com.application.zomato.red.data.ActivationPlanSection
import com.application.zomato.red.data.BannerSection
import com.application.zomato.red.data.BaseFaqPlanSection
import com.application.zomato.red.data.BenefitSection
import com.application.zomato.red.data.DeeplinkRestaurantCompact
import com.application.zomato.red.data.FaqPlanSection
import com.application.zomato.red.data.FaqPlanTagSection
import com.application.zomato.red.data.GoldLightningSection
import com.application.zomato.red.data.GoldRestaurantTilesData
import com.application.zomato.red.data.GoldSuperShareSection
import com.application.zomato.red.data.HeaderWithBenefitsSection
import com.application.zomato.red.data.HeadingPlanSection
import com.application.zomato.red.data.InfoActionSection
import com.application.zomato.red.data.MembershipSection
import com.application.zomato.red.data.OfferPlanSection
import com.application.zomato.red.data.PerksSection
import com.application.zomato.red.data.PerksSectionItem
import com.application.zomato.red.data.PlanSection
import com.application.zomato.red.data.PlanSectionItem
import com.application.zomato.red.data.ProductShowcaseSection
import com.application.zomato.red.data.RestaurantsPlanSection
import com.application.zomato.red.data.SearchPlanSection
import com.application.zomato.red.data.SearchPlanSectionItem
import com.application.zomato.red.data.StorySection
import com.application.zomato.red.data.SuspendedPlanSection
import com.application.zomato.red.data.TabbedPlanSection
import com.application.zomato.red.planpage.model.data.Sections
import com.application.zomato.red.planpage.view.EdittextSupportLinearLayoutManager
import com.application.zomato.red.planpage.viewModel.GoldPlanPageVMOpenCartInlinedLetLambda1
import com.application.zomato.red.screens.search.recyclerview.GoldMembershipBenefitSectionRVData
import com.application.zomato.red.screens.search.recyclerview.GoldTabbedPlanSectionRVData
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.application.zomato.red.screens.search.recyclerview.ItemGoldBannerData
import com.application.zomato.red.screens.search.recyclerview.PlanFaqTagData
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.restaurantkit.newRestaurant.models.SeperatorRvData
import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.utils.parseHexCharacter
import com.zomato.zdatakit.restaurantModals.ClickActionData
import nav.deeplink.DeeplinkNavigator
import com.application.zomato.R

/**
 * Implements every row listener the list needs, so the adapter built in buildAdapter gets this one
 * object for all callbacks. Constructing it starts a page load straight away, through init.
 */
class GoldPlanPageViewModel(bundle: Bundle?, viewCommunicator: ViewCommunicator) :
    NitroRecyclerViewModel<GoldPlanAdapter>(),
    LegacyItem,
    PlanItemActions,
    PlanListActions,
    ActionButtonCallback,
    TextInfoActions,
    InputListener,
    GoldRestaurantListener,
    SuspendedPlanActions,
    WideButton.ClickListener,
    FaqSectionActions,
    GoldBannerActions,
    ZImageTextSnippetType15.Interaction,
    SearchPlanActions,
    PlanChipListener,
    PlanActionListener,
    PlanTileListener,
    TagClickListener,
    PlanRowListener,
    ShareSnippetListener,
    PlanSectionListener,
    LocationConfirmListener {

    companion object {
        /**
         * Used as the plan id sent to trackGoldPlanBuyTapped when no plan is selected.
         */
        const val DEFAULT_POSITION = 0
    }

    var selectedIndex: Int = -1
    /**
     * Nullable so that onDestroy can drop it. Every use goes through ?. or let, so callbacks
     * arriving after destroy do nothing.
     */
    var communicator: ViewCommunicator? = viewCommunicator
    /**
     * Holds only the tiles of a "horizontal_plans" section. Vertical plans leave it as it was, and
     * trackCheckoutEvent reads its size and selected position.
     */
    private var planItems: ArrayList<PlanItemWrapper>? = ArrayList()
    /**
     * The plan that checkout, the buy button, the disclaimer and deeplink query parameters use.
     * loadPlanPage clears it before each load, and the plan sections or a plan click set it again.
     */
    private var selectedPlan: PlanSectionItem? = null
    /**
     * Taken from the last PlanSection built. A guest's checkout shows this popup before opening
     * the cart.
     */
    private var popupData: PlanSection.PlanSectionPopup? = null
    @JvmField
    var planButtonData: WideButton.WideButtonData? = null
    /**
     * Set from the caller's sectionPosition when a suspended-plan section is built.
     */
    var timerPosition: Int = 0
    /**
     * At most one timer runs. It is cancelled on reload, on each new lightning section and on
     * destroy.
     */
    var countDownTimer: CountDownTimer? = null
    var pageSource: String? = null

    @JvmField
    var pageParams: PlanExtras? = null

    /**
     * Kept so updateDisclaimer can change the text of the row already in the list, instead of
     * rebuilding the list.
     */
    private var disclaimerSection: ReviewData? = null
    /**
     * Tracking value for which onDeeplinkClick also sends the referral event.
     */
    private val referralTag: String = "invite"
    /**
     * "horizontal", "vertical" or "" once a PlanSection is built, and null before that. It is
     * reported with the buy-tapped event.
     */
    private var planLayoutType: String? = null
    /**
     * Guards attachTo, because each addItemDecoration call adds one more decoration, and
     * re-attaching would stack the spacing.
     */
    private var decorationAdded = false

    init {
        // Must run before loadPlanPage below, since the request reads pageParams.params for its
        // query map.
        pageParams = bundle?.let { PlanExtras(it) }

        // The retry button of the error overlay is routed through RetryClickListener with this
        // view model.
        overlayData.setNcvRefreshClickListener(
            RetryClickListener(
                this
            )
        )
        loadPlanPage()

    }

    override fun onInfoClick(data: OfferItemData) {
        // When a plan is selected, the deeplink gets "&plan_id=" and "&amount=" with that plan's
        // values appended. With no selection, the link opens unchanged. With no link, only the
        // event is sent.
        var deeplink: String? = data.deeplink
        if (selectedPlan != null && deeplink != null) {
            deeplink =
                CommonHelpers.newBuilderTwoStrings(deeplink, "&plan_id=")
                    .append(selectedPlan?.planId)
                    .append("&amount=")
                    .append(selectedPlan?.amount)
                    .toString()
        }
        if (deeplink != null) {
            communicator?.openDeeplink(deeplink)
        }
        AnalyticsEvent.builder().apply {
            variable1 = data.trackingData
            variable2 = "gold_plan_page"
            variable3 = "button_tap"
        }.send()
    }

    override fun onButtonClick(data: ActionItemData) {
        openActionUrl(data)
    }

    override fun onDeeplinkClick(deeplink: String, trackingData: String) {
        communicator?.let {
            DeeplinkNavigator.openDeeplink(it, deeplink)
        }
        // Only the "invite" tracking value adds the referral event, and its section fields are
        // sent as null. The generic tap event below is sent for every deeplink.
        if (trackingData == referralTag) {
            val event = AnalyticsTracker.createEvent("Gold_Membership_Referral_Tapped")
            event.putProperty("Section_Heading", null)
            event.putProperty("Section_Text", null)
            event.putProperty("Button_Text", null)
            event.putProperty("Deeplink", deeplink)
            CleverTapTracker.instance.trackEvent(event)
        }
        AnalyticsEvent.builder().apply {
            variable1 = trackingData
            variable2 = "gold_plan_page"
            variable3 = "button_tap"
        }.send()
    }

    override fun onRestaurantClicked(data: DeeplinkRestaurantCompact) {
        // An empty deeplink is turned into null, so a blank link opens nothing.
        data.deeplink?.let {
            if (TextUtils.isEmpty(it)) null else it
        }?.let {
            communicator?.let{ participant->
                DeeplinkNavigator.openDeeplink(participant, it)
            }
        }
    }

    override fun onGoldSectionClicked(deeplink: String?, trackingIdentifier: String?) {
        // Returns before any analytics, so a tap with no link records nothing.
        if (deeplink.isNullOrEmpty()) {
            return
        }
        // Only the "gold_restaurants" and "gold_bars" identifiers send an event. Any other
        // identifier only opens the link.
        if (trackingIdentifier == "gold_restaurants") {
            AnalyticsEvent.builder().apply {
                variable1 = "GoldPlanPageGoldRestaurantsClick"
                variable3 = "GoldPlanPage"
            }.send()
        } else if (trackingIdentifier == "gold_bars") {
            AnalyticsEvent.builder().apply {
                variable1 = "GoldPlanPageGoldBarsClick"
                variable3 = "GoldPlanPage"
            }.send()
        }
        communicator?.let {
            DeeplinkNavigator.openDeeplink(it, deeplink)
        }
    }


    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The helper lengths are a quarter and a half of the device width; for example, width 1080
        // gives 270 and 540.
        val width = ViewUtils.getDeviceWidth()
        return EdittextSupportLinearLayoutManager(context, width / 4, width / 2)
    }

    /**
     * The order matters: the selection is set first, so the button texts and disclaimer read the
     * new plan before the property change and the full adapter refresh redraw them.
     */
    override fun onPlanSelected(item: PlanSectionItem) {
        selectedPlan = item
        updateButtonTexts()
        updateDisclaimer()
        notifyPropertyChanged(220)
        (createAdapter() as GoldPlanAdapter).notifyDataSetChanged()
    }

    override fun buildAdapter(): GoldPlanAdapter {
        return GoldPlanAdapter(this)
    }

    override fun onPlanClick(item: PlanItemWrapper) {
        // Exactly the tile whose position equals the clicked item's index becomes selected, and it
        // supplies selectedPlan. If no position matches, every tile is deselected and selectedPlan
        // keeps its old value.
        val itemIndex = item.index
        planItems?.forEachIndexed { index, planItem ->
            if (index == itemIndex) {
                planItem.selected = true
                selectedPlan = planItem.planSectionItem
            } else {
                planItem.selected = false
            }
        }
        // The event carries the plan id of whatever plan is selected after the loop.
        selectedPlan?.let {
            val planId = it.planId
            AnalyticsEvent.builder().apply {
                variable1 = "gold_plan_page_plan_selected"
                variable2 = planId.toString()
            }.send()
        }
        updateButtonTexts()
        updateDisclaimer()
        (createAdapter() as GoldPlanAdapter).notifyDataSetChanged()
        notifyPropertyChanged(220)

    }

    override fun onLocationSelected(location: ZomatoLocation) {
        // Only hands the picked location to ListUtils.setLocation; the page reloads on
        // onLocationConfirmed.
        ListUtils.setLocation(this, location)
    }

    override fun onLocationDismissed() {

    }

    override fun onLocationConfirmed(location: ZomatoLocation) {
        loadPlanPage()
    }

    override fun attachTo(recyclerView: RecyclerView) {
        super.attachTo(recyclerView)
        // The decoration is added once per view model, even when it is attached to new recycler
        // views.
        if ( !decorationAdded)
        {
            recyclerView.addItemDecoration(GoldPlanSpacingDecoration())
            decorationAdded = true
        }

        // Only a video Container gets the player selector, so video rows can pick which player
        // runs; the cache manager is set to NoOpMarker.NONE.
        if (recyclerView is Container)
        {
            recyclerView.setCacheManager(NoOpMarker.NONE)
            recyclerView.setPlayerSelector(PlayerSelectorHolder.playerSelector)
        }
    }

    override fun onActionClick(data: ActionItemData?) {
        openActionUrl(data)
    }

    override fun onSearchPlanClick(item: SearchPlanSectionItem, pos: Int) {
        // Same plan_id and amount appending as onInfoClick. The CleverTapTracker event below still
        // reports the raw ctaDeeplink without those parameters.
        var deeplink: String? = item.ctaDeeplink
        if (selectedPlan != null && deeplink != null) {
            deeplink =
                CommonHelpers.newBuilderTwoStrings(deeplink, "&plan_id=")
                    .append(selectedPlan?.planId)
                    .append("&amount=")
                    .append(
                        selectedPlan?.amount
                    )
                    .toString()
        }
        if (deeplink != null) {
            communicator?.openDeeplink(deeplink)
        }
        AnalyticsEvent.builder().apply {
            variable1 = item.trackingIdentifier
            variable2 = "gold_plan_page"
            variable3 = "button_tap"
        }.send()

        val event = AnalyticsTracker.buildCleverTapEvent(
            "Gold_Plan_Page_Res_Collection_Tapped",
            "Heading",
            item.heading,
            "Deeplink",
            item.ctaDeeplink
        )
        // Position is the pos given by the row holder, not an index worked out here.
        event.putProperty("Position", pos)
        event.putProperty("SubHeading", item.subheading)
        event.putProperty("Cta_Text", item.ctaText)
        event.putProperty("Page_Source", pageSource)
        event.putProperty("Tracking_identifier", item.trackingIdentifier)
        CleverTapTracker.instance.trackEvent(event)
    }

    override fun onSuspendedPlanClick(data: SuspendedPlanData) {
        communicator?.onSectionChanged(data)
    }

    /**
     * Turns one server section into the list rows for it, and returns a fresh list on each call.
     * Plan sections also set the shared selection, layout type, popup, buy button and disclaimer,
     * and a lightning section replaces the countdown timer. Some branches change fields of the
     * section object itself, for example autoScrollDuration, cta, ctaText and prefixIcon. Unknown
     * section types yield an empty list.
     */
    fun buildSectionItems(section: Sections, sectionPosition: Int): ArrayList<Typed> {
        val items: ArrayList<Typed> = ArrayList()

        when (section) {
            is HeadingPlanSection -> {
                items.add(
                    HeadingItemData(
                        section.image,
                        section.heading,
                        section.headingColor,
                        section.subheading,
                        section.subheadingColor
                    )
                )
            }
            is HeaderWithBenefitsSection -> {
                // Sets an auto-scroll duration of 8000 ms on the section's own benefits data
                // before wrapping it.
                section.benefitsData?.let { data ->
                    data.autoScrollDuration = 8000L
                    items.add(GoldMembershipBenefitSectionRVData(data))
                }
            }
            is ProductShowcaseSection -> {
                // A header row is added only when there is an image or a heading; a subheading
                // alone does not produce one.
                if (section.image != null || section.heading != null) {
                    items.add(ReviewData(section.image, section.heading, section.subheading))
                }
                pageParams?.let {
                    // When the page is opened for a result, the showcase call-to-action is removed
                    // from the section, so the helper gets a null cta.
                    if (it.startForResult) {
                        section.cta = null
                    }
                }

                items.add(
                    ProductShowcaseDataHelper.createData(
                        section.title,
                        section.subtitle,
                        section.cta,
                        section.footerText
                    )
                )
            }
            is SearchPlanSection -> {


                if (section.image != null || section.heading != null) {
                    items.add(ReviewData(section.image, section.heading, section.subheading))
                }
                // Each entry is a row of one or two plans. The second slot is read with getOrNull,
                // so a one-item row becomes a row with an empty second cell.
                if (!CollectionUtils.isNullOrEmpty(section.items)) {
                    section.items?.let {
                        it.forEach { items1 ->
                            pageParams?.let {
                                // For a result-mode page the CTA texts are cleared on the section
                                // items themselves, so these rows show no call-to-action.
                                if (it.startForResult) {
                                    items1[0].ctaText=null
                                    // a row may hold a single item
                                    items1.getOrNull(1)?.ctaText=null
                                }

                            }
                            items.add(
                                PlanSectionRowData(
                                    items1[0],
                                    items1.getOrNull(1)
                                )
                            )
                        }
                    }
                }
            }
            is TabbedPlanSection -> {
                section.data?.let {
                    // A spacer row of the sushi_spacing_between dimension goes above the tabbed
                    // section only in result mode and only when the section has a background
                    // color.
                    pageParams?.let { pageParams ->
                        if (pageParams.startForResult && it.colorConfigurationData?.bgColor != null) {
                            // spacing above the tabbed section
                            TypedItem(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)).let { space ->
                                items.add(space)
                            }
                        }
                    }
                    items.add(GoldTabbedPlanSectionRVData(it))
                }
            }
            is PlanSection -> {
                val currentSection = section
                // A plan section without items yields no rows at all. The header, buy button,
                // disclaimer and popup are skipped, and selectedPlan stays as it was.
                if (currentSection.items == null) {
                    return items
                }
                items.add(
                    ReviewData(
                        null,
                        currentSection.heading,
                        currentSection.subheading
                    )
                )
                if (section.type == "horizontal_plans") {
                    planLayoutType = "horizontal"
                    // Local to this branch; it shadows the field of the same name.
                    var selectedIndex = -1
                    var defaultIndex = 0
                    val planTiles = ArrayList<PlanItemWrapper>()
                    var index = 0
                    section.items.forEach {
                        val item = PlanItemWrapper(it, false, index)
                        // Only the first tile with defaultFlag 1 is remembered. For example, flags
                        // [0,1,1] give selectedIndex 1.
                        if (it.defaultFlag == 1 && selectedIndex == -1) {
                            selectedIndex = index
                        }
                        planTiles.add(item)
                        items.add(item)
                        index++
                    }
                    // With no flagged tile, defaultIndex stays 0 and the first tile is selected.
                    // With no tiles, it becomes -1 and nothing is selected. For example, flags
                    // [0,0] select tile 0.
                    if (selectedIndex != -1 || planTiles.isEmpty()) {
                        defaultIndex = selectedIndex
                    }

                    if (defaultIndex != -1) {
                        selectedPlan = section.items[defaultIndex]
                        planTiles[defaultIndex].selected = true
                    }
                    // Replaces any earlier tile list, so onPlanClick and checkout tracking use
                    // only these tiles.
                    this.planItems = planTiles




                } else if (section.type == "vertical_plans") {
                    planLayoutType = "vertical"
                    // Defaults to 0, so with no flagged plan the list shows the first item as
                    // selected.
                    var selectedIndex = 0
                    section.items.forEachIndexed { index, item ->
                        if (item.defaultFlag == 1 && selectedPlan == null) {
                            selectedIndex = index
                            selectedPlan = item
                            return@forEachIndexed
                        }
                    }

                    // Falls back to the first plan when nothing was flagged, so checkout always
                    // has a plan while the list is non-empty.
                    if (selectedPlan == null && section.items.isNotEmpty()) {
                        selectedPlan = section.items[0]
                    }
                    items.add(PlanListData(section.items, selectedIndex))
                } else {
                    planLayoutType = ""
                }

                // Both calls need selectedPlan to be set already by the branches above. With no
                // selection, neither the button nor the disclaimer is added.
                popupData = section.popup
                addBuyButton(items)
                addDisclaimer(items)
                notifyPropertyChanged(220)

            }
            is BaseFaqPlanSection -> {
                items.add(ReviewData(section.image, section.heading, section.subheading))

                // Both FAQ variants get the header row and the action buttons below. Only the item
                // rows differ.
                if (section is FaqPlanSection) {
                    if (!CollectionUtils.isNullOrEmpty(section.items)) {
                        // Each item stores its position, which onSectionClick later sends as the
                        // FAQ index, and a separator row follows every item.
                        section.items.forEachIndexed { index, item ->
                            item.index = index
                            items.add(ItemFaqSectionData(item))
                            items.add(SeperatorRvData(0, true))


                        }
                    }
                } else if (section is FaqPlanTagSection) {
                    if (!CollectionUtils.isNullOrEmpty(section.items)) {
                        val spanData = HorizontalRvData(
                            section.items?.map { PlanFaqTagData(it) } ?: emptyList(),
                            116
                        )
                        // More than two tags use 2 spans, otherwise 1. For example, 3 tags give 2
                        // spans and 2 tags give 1.
                        spanData.setSpanCountAndUpdate(
                            if ((section.items?.size ?: 0) > 2) {
                                2
                            } else 1
                        )

                        items.add(spanData)


                    }
                }

                section.actionButtons?.forEach { button ->
                    items.add(
                        ActionButtonData(
                            button.image,
                            button.icon,
                            button.title,
                            button.deeplink,
                            button.backgroundColor,
                            button.ctaIconColor,
                            button.trackingData,
                            subtitle = button.subtitle
                        )
                    )
                }
            }

            is PerksSection -> {
                items.add(ReviewData(section.image, section.heading, section.subHeading))
                section.items?.forEach { item ->
                    val itemViewType: Typed? = when (PerksSectionItem.parseType(item?.typeName)?.ordinal) {
                        0 -> {
                            item
                        }
                        1 -> {
                            // A type-1 item without a url ends the whole section here. The rows
                            // built so far are returned, and the cache eviction below does not
                            // run.
                            val videoUrl = item.url ?: return items
                            PlanTextData(videoUrl)
                        }
                        else -> {
                            null
                        }
                    }
                    itemViewType?.let {
                        items.add(it)
                    }

                }
                // The cached frames of every perk url in this section are evicted.
                VideoFrameCache.instance.evict(section.items.mapNotNull { it.url })
            }
            is BenefitSection -> {
                items.add(ReviewData("", section.heading, section.subheading))

                section.items?.filterNotNull()?.forEach { genericSections ->

                    val type: String? = (genericSections.getOrNull(0) as BenefitSectionItem?)?.viewType


                    var item: Typed? = null

                    when (type) {
                        "benefit_view_type_1" -> {
                            item = GoldPlanBenefitType1Data(genericSections[0] as BenefitSectionItem)
                        }
                        "benefit_view_type_2" -> {
                            item = GoldPlanBenefitType2Data(
                                genericSections[0] as BenefitSectionItem,
                                genericSections.getOrNull(
                                    1
                                ) as BenefitSectionItem?)
                        }
                        "benefit_view_type_3" -> {
                            // Type 3 uses the same data class as type 2, with the extra argument
                            // 1.
                            item = GoldPlanBenefitType2Data(
                                genericSections[0] as BenefitSectionItem,
                                genericSections.getOrNull(
                                    1
                                ) as BenefitSectionItem?, 1)
                        }
                        else -> {
                            item = null
                        }
                    }
                    if (item != null) {
                        items.add(item)
                    }

                }

            }
            is StorySection -> {
                items.add(ReviewData(section.image, section.heading, section.subHeading))

                section.items?.forEach { item ->
                    val itemViewType = StoryItemData(item.title, item.subtitle, item.image)

                    itemViewType?.let {
                        items.add(it)
                    }
                }
                (items.lastOrNull() as? StoryItemData)?.isHighlighted = false
            }

            is SuspendedPlanSection -> {
                // The expiry is in seconds and is multiplied by 1000. A value of 0 or less uses
                // the current time instead; for example, 90 becomes 90000 ms.
                section.timerConfig?.expiryTime?.let {
                    val expiryTime = if (it > 0L) it * 1000 else System.currentTimeMillis()
                    ServerTimeProvider.setServerTimeMillis(expiryTime)
                }
                // The local list is still empty here, so this equals the caller's sectionPosition.
                timerPosition = items.size + sectionPosition
                items.add(SuspendedPlanData(section))

            }
            is BannerSection -> {
                // Banners are added in order until one has no image. That banner and all later
                // ones are dropped, because the method returns there.
                section.items?.forEach { bannerSectionItem ->
                    if (bannerSectionItem.image != null) {
                        items.add(
                            ItemGoldBannerData(
                                ZTextData.Companion.create(
                                    35,
                                    bannerSectionItem.title
                                ),
                                ZTextData.Companion.create(
                                    24,
                                    bannerSectionItem.subTitle
                                ),
                                bannerSectionItem.buttonData,
                                bannerSectionItem.image,
                                trackingData = bannerSectionItem.trackingData,
                                deeplink = bannerSectionItem.deeplink
                            )
                        )
                    } else {
                        return items
                    }
                }

            }
            is OfferPlanSection -> {
                items.add(
                    ReviewData(
                        section.image,
                        section.heading,
                        section.subheading
                    )
                )
                if (!CollectionUtils.isNullOrEmpty(section.items)) {
                    // The "tutorial" type uses title rows. Any other type uses info rows with
                    // empty strings for their remaining fields, so onInfoClick gets an empty
                    // deeplink from these rows.
                    if (section.type == "tutorial") {
                        section.items?.forEach { item ->
                            items.add(
                                OfferTutorialItemData(
                                    item.image,
                                    item.heading,
                                    item.subheading
                                )
                            )
                        }
                    } else {
                        section.items?.forEach { offerItem ->
                            items.add(
                                OfferItemData(
                                    offerItem.image,
                                    offerItem.heading,
                                    offerItem.subheading,
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                    }
                }
            }
            is RestaurantsPlanSection -> {
                items.add(ReviewData(section.image, section.heading, section.subHeading))
                addRestaurantTiles(section.tilesData, items)
            }
            is ActivationPlanSection -> {
                items.add(
                    ReviewData(
                        section.image,
                        section.heading,
                        section.subheading
                    )
                )
                // The code input starts with its error flag false and an empty string.
                // onInputChanged later resets showError on this same object.
                items.add(
                    EnterCodeSnippetData(
                        section.placeHolder,
                        section.ctaIcon,
                        false,
                        ""
                    )
                )

            }
            is InfoActionSection -> {

                items.add(ReviewData("", section.heading, section.subheading))
                // Builds a button from the section's action button. The background color is parsed
                // only when present, with the button's current color as the fallback.
                section.actionButton?.let {
                    section.actionButton?.let {
                        WideButton.WideButtonData(
                            ListUtils.orEmpty(it.title),
                            ListUtils.orEmpty(it.subtitle),
                            parseHexCharacter(it.icon)
                        ).apply {
                            if (!TextUtils.isEmpty(it.backgroundColor)) {
                                backgroundColor = CommonHelpers.parseColorOrDefault(it.backgroundColor, backgroundColor)
                            }
                            deeplink = it.deeplink
                        }.apply {
                            // Tagged as a list button, so a checkout from it is tracked with an
                            // empty source, unlike the sticky button.
                            identifier = WideButton.WideButtonIdentifier.PLAN_LIST.getType()

                        }.let {btnData->
                            items.add(btnData)
                        }

                    }
                }
                // The bottom text becomes a header row with an empty image and an empty heading.
                items.add(ReviewData("", "", section.bottomText))
            }
            is MembershipSection -> {
                items.add(
                    RenewalSnippetData(
                        section.bgImage,
                        section.image,
                        section.heading,
                        section.title,
                        section.subheading,
                        section.headingColor,
                        section.subheadingColor,
                        section.backgroundColor,
                        section.titleColor,
                        section.goldUnlocksData,
                        true
                    )
                )
            }
            is GoldSuperShareSection->{

                // The icon must be read before prefixIcon is cleared on the next lines. Reversing
                // the order would lose the icon, and the clearing stays on the section data.
                val zIconData = section.titleData?.prefixIcon?.let {
                    ZIconData.Companion.create(it)
                }
                val prefixData=section.titleData?.let {
                    it.prefixIcon=null
                    ZTextData.Companion.create(26, section.titleData)
                }
                val titleData=ZTextData.Companion.create(15, section.subTitleData)
                val code=ZTextData.Companion.create(35, section.superCodeBox?.superCode)
                val codeDescTitle=ZTextData.Companion.create(13, section.superCodeBox?.superCodeCopy)
                val subtitle1=ZTextData.Companion.create(13, section.superInfoBox?.codeUsage)
                val subtitle2=ZTextData.Companion.create(13, section.superInfoBox?.codeExpiry)
                val disclaimer=ZTextData.Companion.create(12, section.superDisclaimer)
                val buttonData=section.buttonShareData
                val shareText=section.shareText

                val headerData= ZShareSnippetDataType1(zIconData,prefixData,titleData,code,codeDescTitle,subtitle1,subtitle2,disclaimer,buttonData,shareText)
                ShareSnippetItem(headerData).let {
                    items.add(it)
                }

            }


            is GoldLightningSection->{
                val ribbonText = ZTextData.Companion.create(13, section.ribbonText)
                val titleText = ZTextData.Companion.create(26, section.titleText)
                val subtitle1 = ZTextData.Companion.create(14, section.subTitleText)
                val subtitle2 = ZTextData.Companion.create(3, section.footerText)

                // The snippet gets 0 for a missing start or end time.
                val timerEndTime : Long = section.timerData?.endTime?:0
                val timerStartTime : Long = section.timerData?.startTime?:0

                val clickAction=section.clickAction

                GoldLightningSnippetData(ribbonText,titleText,subtitle1,subtitle2,timerEndTime,timerStartTime,clickAction,"").let {
                    items.add(it)
                }
                // the end time is given in seconds
                val timerEndMs = 1000 * (section.timerData?.endTime ?: 1L)
                // Each GoldLightningSection cancels the previous timer before replacing
                // countDownTimer, and a timer starts only while the end time is ahead. The timer
                // ticks every 1000 ms.
                countDownTimer?.cancel()
                countDownTimer = null
                // For example, an end time 120 s ahead gives a timer of about 120000 ms with 1000
                // ms ticks.
                if (timerEndMs > System.currentTimeMillis()) {
                    countDownTimer =
                        ChatTickerTimer(this@GoldPlanPageViewModel,timerEndMs, timerEndMs-System.currentTimeMillis(),1000L)
                    countDownTimer?.start()
                }
            }

        }
        return items
    }

    fun addRestaurantTiles(
        data: ArrayList<DeeplinkRestaurantCompact>?,
        items: ArrayList<Typed>
    ) {
        // Nothing is added for a null or empty list.
        if (!CollectionUtils.isNullOrEmpty(data)) {
            val tileData: MutableList<BaseHRVRestaurantData<DeeplinkRestaurantCompact?>> =
                ArrayList()
            data?.forEachIndexed { index, deeplinkRestaurantCompact ->
                val item = GoldRestaurantTilesData(deeplinkRestaurantCompact, index)
                // Rating entries of the tag type are shrunk to the "nano" tag size before the
                // tiles are shown.
                item.innerData?.ratingSnippetItemDataList?.filter {
                    it.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name
                }?.forEach {
                    ((it.ratingData) as? TagData)?.apply { tagSize = "nano" }
                }
                tileData.add(item)
            }
            val spanData = HomeHorizontalRvData(tileData, 116)
            // The tiles are laid out with 2 spans.
            spanData.setSpanCountAndUpdate(2)
            items.add(spanData)
        }
    }

    /**
     * Only a DeeplinkActionData whose url is non-blank opens anything. Other action types and
     * blank urls are ignored.
     */
    fun openActionUrl(data: ActionItemData?) {
        (data?.actionData as? DeeplinkActionData)?.let { it.url }
            ?.takeIf { it.isNotBlank() }
            ?.let { deeplink ->
                communicator?.let {
                    DeeplinkNavigator.openDeeplink(it, deeplink)
                }
            }
    }

    override fun onInputChanged(code: String, data: EnterCodeSnippetData) {
        val communicator = communicator
        // A signed-in user's code is sent straight to the cart with the selected plan, using plan
        // id 0 and amount 0.0 when none is selected. Guests, and the case of no communicator,
        // redeem the code through the repository instead.
        if (communicator != null && !communicator.isGuestUser()) {
            this.communicator?.addPlanToCart(
                ActivationRequest(
                    selectedPlan?.planId ?: 0,
                    selectedPlan?.amount ?: 0.0,
                    code
                )
            )
            // Clears any earlier error on the code row and redraws just that row.
            data.showError = false
            refreshItem(data)
            AnalyticsTracker.trackActivationCodeApplied(
                code,
                "",
                false,
                false,
                pageSource
            )
        } else {
            GoldPlanRepository().redeemCode(
                PlanPaymentCallback(this, data, code),
                code
            )
        }
    }

    /**
     * Order of precedence: a non-blank deeplink opens. Otherwise a result-mode page returns the
     * selected plan to the caller and stops. Otherwise the checkout is tracked, and guests go to
     * the popup or cart while members add the plan to the cart.
     */
    override fun onCheckoutClicked(buttonId: Int, deeplink: String?) {

        if (deeplink.isNullOrBlank().not()) {
            communicator?.openDeeplink(ListUtils.orEmpty(deeplink))

        } else {
            pageParams?.let { extras ->
                if (extras.startForResult) {
                    selectedPlan?.let { planData ->
                        communicator?.onPlanResult(GoldPlanResult(planData.planId, selectedPlan?.amount ?: 0.0))
                    }
                    // Result mode returns even when no plan is selected, so nothing is tracked or
                    // opened then.
                    return
                }
            }
            // Local name that shadows the pageSource field. Only the sticky button gets a source,
            // and the empty string leaves variable5 unset in trackCheckoutEvent.
            val pageSource = when (buttonId) {
                WideButton.WideButtonIdentifier.PLAN_STICKY.getType() -> {
                    "checkout_button_sticky"
                }
                else -> {
                    ""
                }
            }
            trackCheckoutEvent(pageSource)
            communicator?.let { communicator ->
                if (communicator.isGuestUser()) {
                    val planId = selectedPlan?.planId
                    val planAmount = selectedPlan?.amount
                    // A guest with popup data sees the popup, and the cart opens from the popup's
                    // callback with the ids captured here. Without popup data, the cart opens
                    // directly as a non-member with activation type 0.
                    popupData?.let {
                        communicator.openPopup(
                            it,
                            GoldPlanPageVMOpenCartInlinedLetLambda1(
                                this,
                                planId,
                                planAmount
                            )
                        )
                        return
                    }
                    openCartWithPlan(
                        planId,
                        planAmount,
                        0,
                        false
                    )
                } else {
                    // Members skip the cart-opening path and add the plan with an empty activation
                    // code.
                    selectedPlan?.let {
                        communicator.addPlanToCart(
                            ActivationRequest(
                                it.planId,
                                it.amount,
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    fun addBuyButton(items: ArrayList<Typed>) {
        selectedPlan?.let {
            // The button takes its texts from the selected plan and uses the arrow icon.
            planButtonData = WideButton.WideButtonData(
                it.actionButtonTitle,
                it.actionButtonSubtitle,
                ResourceUtils.getString(R.string.icon_font_next_arrow_circle_fill)
            )

            pageParams?.let { pageParams ->
                // when the page is opened for a result, the button is not part of the list
                if (pageParams.startForResult) {
                    // In result mode, the list gets no button row and only the property change is
                    // sent.
                    notifyPropertyChanged(60)
                    return
                }
            }
            // Tagging it as a list button separates it from the sticky checkout in
            // onCheckoutClicked.
            planButtonData?.identifier = WideButton.WideButtonIdentifier.PLAN_LIST.getType()
            planButtonData?.let { items.add(it) }
        }
    }

    fun addDisclaimer(items: ArrayList<Typed>) {
        selectedPlan?.let {
            // A blank or missing disclaimer adds no row. In that case disclaimerSection stays as
            // before, and later plan changes cannot add one.
            if (!it.disclaimer.isNullOrBlank()) {
                ReviewData(heading = it.disclaimer).let {
                    disclaimerSection = it
                    items.add(it)
                }
            }
        }
    }

    override fun onCountDownFinished() {
        // A finished countdown reloads the whole page, so the timer-driven sections come back with
        // fresh data.
        loadPlanPage()
    }

    /** The overlay type the page shows: 0 none, 1 the error with its retry, 2 loading. */
    fun setViewState(state: Int) {
        overlayData.setOverlayType(state)
        setOverlayData(overlayData)
    }

    /** The loaded sections are in the adapter: the blocking overlay goes. */
    fun onPageDataLoaded() = hideOverlay()

    /** Takes the page's overlay away (the sign-up sheet's request is done). */
    fun hideProgress() = hideOverlay()

    /** The page's error overlay, with its retry. */
    fun showError() = showNcvOverlay(1)

    fun loadPlanPage() {
        (createAdapter() as GoldPlanAdapter).clear()
        countDownTimer?.cancel()
        countDownTimer = null
        selectedPlan = null
        showBlockingOverlay()
        val goldPlanRepository = GoldPlanRepository()
        val extras = pageParams
        val callback = PlanPageCallback(this)
        val location = LocationController.instance.getSelectedLocation()
        // With no selected location or no city, no request is sent.
        if (location != null) {
            val city = location.city
            if (city != null) {
                val cityId = city.id
                val queryMap = NetworkUtils.getQueryMap(extras?.params)
                // The version entries are added after the page parameters, so a key present in
                // both takes the version value.
                queryMap.putAll(NetworkUtils.getVersionMap())
                goldPlanRepository.api
                    .getHomepageLocation(location.entityLatitude, location.entityLongitude, cityId, queryMap)
                    .enqueue(GoldPlanResponseCallback(callback))
            }
        }
    }

    override fun onActionButtonClicked(
        deeplink: String,
        trackingData: String,
        btnText: String,
        data: ActionItemData
    ) {
        // "chat" adds its own event on top of the generic tap event below.
        if (trackingData == "chat") {
            AnalyticsEvent.builder().apply {
                variable1 = "GoldPlanPageChatClick"
                variable3 = "GoldPlanPage"
            }.send()
        }


        // deeplink is a non-null String, so this block always runs.
        deeplink?.let {
            communicator?.openExtraLink(it, trackingData)
            AnalyticsEvent.builder().apply {
                variable1 = trackingData
                variable2 = "gold_plan_page"
                variable3 = "button_tap"
            }.send()

            val event = AnalyticsTracker.buildCleverTapEvent(
                "Gold_Plan_Page_Extra_Links_Tapped",
                "Title",
                btnText,
                "Tracking_identifier",
                trackingData
            )
            event.putProperty("Page_Source", trackingData)
            event.putProperty("Deeplink", deeplink)
            CleverTapTracker.instance.trackEvent(event)
        }
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        // Nothing is copied when the snippet has no code text.
        communicator?.copyText(data?.code?.text?.toString() ?: return)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks, and dropping the communicator makes later callbacks,
        // such as network responses, do nothing.
        countDownTimer?.cancel()
        communicator = null
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        // The share text falls back to the code text. With neither, nothing is shared.
        communicator?.showShareText(data?.shareText ?: data?.code?.text?.toString() ?: return)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        (item?.clickAction?.actionData as? DeeplinkActionData)?.let { it.url }?.let {deeplink->
            val title = item.titleData?.text ?: ""
            val subTitle1 = item.subtitleData1?.text ?: ""
            AnalyticsTracker.trackTextImageSnippetTapped(title, subTitle1, deeplink)
            AnalyticsEvent.builder().apply {
                variable1 = "gold_progressive_bar"
                variable2 = "gold_plan_page"
                variable3 = "button_tap"
            }.send()
            communicator?.let {
                DeeplinkNavigator.openDeeplink(it, deeplink)
            }
        }
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        openActionUrl(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        sectionId: String?
    ) {
        AnalyticsEvent.builder().apply {
            variable1 = "gold_plan_widget_buy_tapped"
            variable2 = ListUtils.orEmpty(tabId)
            variable3 = ListUtils.orEmpty(sectionId)
        }.send()

        // The widget source makes trackCheckoutEvent skip the buy-tapped event that the plan tiles
        // report.
        trackCheckoutEvent(checkoutSource = "checkout_button_widget")

        try {
            val deeplink =
                Uri.parse(ListUtils.orEmpty((data.actionData as? DeeplinkActionData)?.url))
            val extras = pageParams
            // In result mode a valid plan URL is parsed instead of opened. For example,
            // "...?plan_id=12&amount=499.0" returns plan 12 with amount 499.0 to the caller.
            if (extras != null && extras.startForResult && PlanUrlValidator.isValid(deeplink)) {
                val planId = Integer.parseInt(deeplink?.getQueryParameter("plan_id")!!)
                val amount = java.lang.Double.parseDouble(deeplink.getQueryParameter("amount")!!)
                communicator?.onPlanResult(GoldPlanResult(planId, amount))
            } else {
                openActionUrl(data)
            }
        } catch (e: Exception) {
            // A missing or unparsable plan_id or amount throws, and the link then opens as a
            // normal action.
            openActionUrl(data)
        }
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, sectionId: String?) {
        AnalyticsEvent.builder().apply {
            variable1 = "gold_plan_widget_plan_selected"
            variable2 = ListUtils.orEmpty(tabId)
            variable3 = ListUtils.orEmpty(
                sectionId
            )
        }.send()
    }

    fun onStickyCheckoutClicked() {
        // Does nothing until addBuyButton has created the button data.
        if (planButtonData != null) {
            onCheckoutClicked(WideButton.WideButtonIdentifier.PLAN_STICKY.getType(), null)
        }
    }

    fun openCartWithPlan(
        planId: Int?,
        planAmount: Double?,
        activationType: Int,
        isMember: Boolean
    ) {
        // Both values are needed; with either one missing, no cart opens.
        if (planId != null && planAmount != null) {
            communicator?.openCart(planId, planAmount, activationType, isMember)
        }
    }

    override fun onActionClicked(item: ActionItemData) {
        AnalyticsEvent.builder().apply {
            variable1 = "GoldPlanPageInfinityBannerAction"
        }.send()
        openActionUrl(item)
    }

    fun trackCheckoutEvent(checkoutSource: String) {
        AnalyticsEvent.builder().apply {
            variable1 = "become_member"
            variable2 = "gold_plan_page"
            variable3 = "button_tap"
            // A blank source is left out of the event instead of being sent as an empty value.
            if (checkoutSource.isNotBlank()) {
                variable5 = checkoutSource
            }
        }.send()

        // The widget checkout reports only the generic event above.
        if (checkoutSource != "checkout_button_widget") {
            val planId = selectedPlan?.planId
            if (!planItems.isNullOrEmpty()) {
                // falls back to the first position when no tile is selected
                val position = planItems!!.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
                // For example, with three tiles and the second one selected, this sends position 1
                // and count 3. With no tiles, position and count are both -1.
                AnalyticsTracker.trackGoldPlanBuyTapped(
                    selectedPlan?.title,
                    planId ?: DEFAULT_POSITION,
                    position,
                    planItems!!.size,
                    planLayoutType,
                    selectedPlan?.formattedBuyAmount,
                    selectedPlan?.formattedShowAmount,
                    communicator?.isGuestUser() ?: false,
                    pageSource
                )
            } else {
                AnalyticsTracker.trackGoldPlanBuyTapped(
                    selectedPlan?.title,
                    planId ?: DEFAULT_POSITION,
                    -1,
                    -1,
                    planLayoutType,
                    selectedPlan?.formattedBuyAmount,
                    selectedPlan?.formattedShowAmount,
                    communicator?.isGuestUser() ?: false,
                    pageSource
                )

            }
        }
    }

    fun updateButtonTexts() {
        // Updates only the existing button data; the caller has to notify the list for the new
        // texts to show.
        selectedPlan?.let {
            planButtonData?.title = it.actionButtonTitle
            planButtonData?.subtitle = it.actionButtonSubtitle
        }
    }

    fun refreshItem(itemData: Typed) {

        var currentIndex = -1
        val itemView = (createAdapter() as GoldPlanAdapter).items
        // Finds the row by equality. With several equal rows, the last one wins, and a row not in
        // the list causes no redraw.
        itemView.forEachIndexed { index, item ->
            if (item == itemData) {
                currentIndex = index
            }
        }
        if (currentIndex >= 0) {
            (createAdapter() as GoldPlanAdapter).notifyItemChanged(currentIndex)
        }

    }

    override fun onClickActionTapped(data: ClickActionData?) {
        data?.let {
            communicator?.openClickAction(it)
        }
    }

    fun updateDisclaimer() {
        selectedPlan?.let {
            // A plan without a disclaimer blanks the existing row instead of removing it.
            disclaimerSection?.heading = it.disclaimer ?: ""
        }
    }


    override fun onSectionClick(data: ItemFaqSectionData) {
        val adapter = (createAdapter() as GoldPlanAdapter)
        var currentIndex = -1
        // Works like an accordion. Opening a closed FAQ first closes any other open FAQ and
        // redraws it, while closing an open one touches no other row. For example, with A open,
        // tapping B closes A and opens B.
        adapter.items.forEachIndexed { index, item ->
            (item as? ItemFaqSectionData)?.takeIf {
                !data.isSelected && it.isSelected
            }?.let {
                it.isSelected = false
                (createAdapter() as GoldPlanAdapter).notifyItemChanged(index)
            }
            if (item == data) {
                currentIndex = index
            }
        }

        AnalyticsEvent.builder().apply {
            variable1 = "GoldPlanPageFAQClick"
            variable3 = "GoldPlanPage"
            // The index is the one stored on the item when the FAQ section was built.
            variable4 = data.data.index.toString()
        }.send()


        // Toggled only after the loop, because the loop's check reads the state from before the
        // tap.
        data.isSelected = !data.isSelected

        if (currentIndex >= 0) {
            adapter.notifyItemChanged(currentIndex)
        }
    }



    /**
     * The screen-side hooks this view model calls for navigation, cart, popups, sharing and
     * messages. The screen supplies it in the constructor.
     */
    interface ViewCommunicator : TextClickCallback {
        fun showProgress()
        fun hideProgress()
        fun dismissDialog()
        fun openDeeplink(deeplink: String)
        fun showError(error: String?)
        fun showMessage(message: String)
        fun addPlanToCart(request: ActivationRequest)
        fun showShareText(text: String)
        fun hideLoader()
        fun openExtraLink(deeplink: String?, trackingData: String?)
        fun copyText(data: String)
        fun openCart(planId: Int, planAmount: Double, activationType: Int, isMember: Boolean)
        fun openPopup(popupData: PlanPopupData, callback: (PlanPopupData) -> Unit)
        fun isGuestUser(): Boolean
        fun openClickAction(clickAction: ClickActionData)
        fun onPlanResult(planResultData: GoldPlanResult)
        fun showSnackbar(data: ShowcaseParams)
        fun openThankYouPage(thankYouPageData: BeldaVikModel, bundle: Bundle)
        fun onSectionChanged(it: SuspendedPlanData)

    }
}
