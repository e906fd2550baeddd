/*
 * Runs the unlock page list. It restores page state from the screen arguments, starts the matching
 * load on the presenter, and then reacts to the presenter's UnlockView callbacks by toggling bound
 * progress, content and callback flags and rebuilding the adapter rows through
 * UnlockPageItemsBuilder. User taps from buttons, snippets and the renewal card are tracked and
 * then handed to the presenter or to the Interaction host. Most branches read shared state from
 * the presenter: isPreUnlock selects whether unlockPageData (before unlocking) or unlockedPageData
 * (after unlocking) supplies the data.
 */
package app.red.unlock

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.ActionButtonViewModel.ActionButtonCallback
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.gold.unlock.UnlockPageItemsBuilder
import app.gold.unlock.UnlockPresenter
import app.gold.unlock.UnlockPresenter.UnlockView
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.location.CurrencyFormatter
import app.location.AnalyticsTracker as TrackingUtils
import app.location.core.LocationController
import f.b.b.b.recycler.NitroRecyclerViewModel
import app.analytics5.CleverTapTracker
import app.ui.click.ClickListener
import app.ui.zbutton.ZButtonClickListener
import app.ui.zbutton.ZButtonViewData
import app.alvotia.ui.UnlockItemDecoration
import app.cache2.AppPreferences as UserUtils
import app.utils.Prefs
import app.utils.ResourceUtils
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

class RedUnlockViewModel(val repository: UnlockPresenter, val interaction: Interaction) :
    NitroRecyclerViewModel<UnlockAdapter>(), UnlockView, LegacyItem, WideButton.ActionListener, ActionCallback,
    MapViewCallbacks, ActionButtonCallback, ZButtonClickListener, ZImageTextSnippetType15.Interaction,
    SecondaryItemVM {

    /**
     * Guards attachTo so that only one UnlockItemDecoration is ever added by this view model.
     */
    private var decorationAdded = false
    /**
     * Backs both the callback-sheet binding and getPeekEnabled; it is set when the chat button
     * finds a callback offer, and cleared by chat, dismiss, details and error paths.
     */
    private var callbackVisible = false
    private var progressVisible = false
    /**
     * The unlock button that onButtonClicked hid; onUnlockCancelled makes it visible again and
     * redraws its row.
     */
    var selectedItem: ZButtonViewData? = null
    private var contentVisible = true
    /**
     * Set by onCloseClicked and never reset, so the renewal card stays hidden for the life of this
     * view model.
     */
    private var renewalClosed = false
    private val itemsBuilder: UnlockPageItemsBuilder

    init {
        itemsBuilder = UnlockPageItemsBuilder(repository)
        // The presenter's view must be set before any load below, because each load reports back
        // through repository.view.
        repository.view = this
        // Restore the page state from the screen arguments
        val bundle = repository.extras
        // Without arguments no load starts and the page keeps its initial state. Otherwise the
        // first branch that matches wins: passed redData, then passed unlocked data, then a
        // non-zero visit id, then a city and restaurant pair (both not -1). For example, visit_id
        // 42 with no serialized data marks the page post-unlock and fetches unlock data.
        if (bundle != null) {
            repository.redData = bundle.getSerializable("red_data") as RedData?
            repository.unlockedPageData = bundle.getSerializable("unlocked_page_data") as UnlockedPageData?
            repository.goldId = bundle.getInt("visit_id", 0)
            repository.cityId = bundle.getInt("cityId", -1)
            repository.resId = bundle.getInt("resID", -1)
            val res_id = repository.resId
            // Passed redData is already present, so only the unlock details load here; hideRedData
            // rebuilds the rows from what is already held.
            if (repository.redData != null) {
                repository.loadUnlockData()
                repository.sendConfirmViewedEvent()
                repository.view?.hideRedData()
            } else if (repository.unlockedPageData != null) {
                repository.isPreUnlock = false
                repository.view?.hideRedData()
            } else if (repository.goldId != 0) {
                repository.isPreUnlock = false
                repository.fetchUnlockData()
            } else if (repository.cityId != -1 && res_id != -1) {
                repository.fetchRedData()
                repository.sendConfirmViewedEvent()
            } else {
                repository.view?.hideRedData()
            }
        }
    }

    override fun buildAdapter(): UnlockAdapter {
        return UnlockAdapter(this)
    }

    override fun showPreUnlockLoading() {
        // A pre-unlock load first sends the host to its login flow.
        interaction.onLoginRequested()
    }

    override fun showLoading() {
        showBlockingOverlay()
    }

    // The numbers passed to notifyPropertyChanged are data binding property ids
    fun setProgressVisible(visible: Boolean) {
        progressVisible = visible
        notifyPropertyChanged(619)
    }

    fun setContentVisible(visible: Boolean) {
        contentVisible = visible
        notifyPropertyChanged(618)
    }

    fun setCallbackVisible(visible: Boolean) {
        callbackVisible = visible
        notifyPropertyChanged(624)
    }

    override fun showDetailsLoading() {
        setProgressVisible(true)
        setContentVisible(false)
    }

    /**
     * A failed details load restores the content view, closes the callback sheet and ends the
     * unlock flow through the host.
     */
    override fun onDetailsError() {
        setProgressVisible(false)
        setContentVisible(true)
        setCallbackVisible(false)
        interaction.dismissUnlock()
    }

    override fun onRedDataError() {
        // Both error handlers configure the shared overlayData in place. Its retry listener
        // repeats the fetch that failed, and setOverlayData publishes the change.
        overlayData.overlayType = 1
        overlayData.setNcvType(1)
        overlayData.setNcvRefreshClickListener(object : ClickListener {
            override fun onClick(view: View) {
                repository.fetchRedData()
            }
        })
        setOverlayData(overlayData)
    }

    override fun onUnlockDataError() {
        overlayData.overlayType = 1
        overlayData.setNcvType(1)
        overlayData.setNcvRefreshClickListener(object : ClickListener {
            override fun onClick(view: View) {
                repository.fetchUnlockData()
            }
        })
        setOverlayData(overlayData)
    }

    /**
     * The bound properties are refreshed before the overlay is removed and the rows are rebuilt
     * from the presenter's current data.
     */
    override fun onDataLoaded() {
        notifyPropertyChanged(489)
        notifyPropertyChanged(484)
        notifyPropertyChanged(488)
        notifyPropertyChanged(487)
        hideOverlay()
        notifyPropertyChanged(542)
        adapter.replaceItems(itemsBuilder.buildItems())
    }

    /** The callback sheet peeks while the callback choice is offered (property 624). */
    fun getPeekEnabled(): Boolean {
        return callbackVisible
    }

    override fun isProgressVisible(): Boolean {
        return progressVisible
    }

    override fun isContentVisible(): Boolean {
        return contentVisible
    }

    override fun showUnlockDetails(title: String?, description: String?) {
        setProgressVisible(false)
        setContentVisible(true)
        setCallbackVisible(false)
        // The host message appears only when both texts are present; the loading state is cleared
        // either way.
        if (title != null && description != null) {
            interaction.showMessage(title, description)
        }
    }

    override fun showUnlockedPage(unlockedPageData: UnlockedPageData) {
        // The host is told of the unlock and refreshes its own state before the rows are rebuilt
        // for the unlocked page.
        interaction.onUnlockCompleted()
        interaction.refreshUnlockedState()
        adapter.replaceItems(itemsBuilder.buildItems())
    }

    override fun onActionButtonClicked(tag: String, trackingData: String, title: String, data: ActionItemData) {
        // A non-empty tag is treated as a deeplink and opened at once, with no tracking and no
        // chat or notes handling.
        if (!tag.isNullOrEmpty()) {
            interaction.openDeeplink(tag)
            return
        }
        when (trackingData) {
            "chat" -> {
                var callback = false
                if (repository.isPreUnlock) {
                    AnalyticsTracker.trackEvent("gold_chat_coaster_tapped", "red_preunlock_page", "button", "", "button_tap")
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "GoldAlvoTiaPreUnlockChatClick"
                    builder.variable2 = "GoldAlvoTia"
                    builder.variable4 = repository.resId.toString()
                    builder.send()
                } else {
                    AnalyticsTracker.trackEvent("gold_chat_coaster_tapped", "red_unlocked_page", "button", "", "button_tap")
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "GoldAlvoTiaPostUnlockChatClick"
                    builder.variable2 = "GoldAlvoTia"
                    builder.variable4 = repository.resId.toString()
                    builder.variable5 = repository.visitIdText
                    builder.send()
                }
                // A callback sheet is offered only when the data for the current phase allows it;
                // the pre-unlock phase reads unlockPageData and the post-unlock phase reads
                // unlockedPageData. With no offer, chat starts directly and the host confirms it.
                if (repository.isPreUnlock) {
                    if (repository.unlockPageData != null && repository.unlockPageData.isShowRequestCallback) {
                        callback = true
                    }
                } else if (repository.unlockedPageData != null && repository.unlockedPageData.isShowRequestCallback) {
                    callback = true
                }
                if (callback) {
                    setCallbackVisible(true)
                } else {
                    repository.onChatTapped()
                    interaction.showCallbackRequested()
                }
            }
            "notes" -> {
                var textList: ArrayList<String>? = null
                // Help text comes from unlockPageData whenever it exists, even after unlocking,
                // and from unlockedPageData only otherwise; the list may be null.
                if (repository.unlockPageData != null) {
                    textList = repository.unlockPageData.helpTextList
                } else if (repository.unlockedPageData != null) {
                    textList = repository.unlockedPageData.helpTextList
                }
                val header = title ?: trackingData
                interaction.showHelpText(textList, header)
            }
        }
    }

    override fun onRequestCallback() {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "RedRequestCallback"
        builder.variable1 = "android"
        builder.variable2 = Prefs.getString("app_id", "")
        builder.variable3 = UserUtils.getUserId().toString()
        builder.variable4 = repository.resId.toString()
        builder.variable5 = if (repository.isPreUnlock) "pre_unlock" else "post_unlock"
        AnalyticsTracker.track(builder.build(), "")
        var mobile = false
        // When the current phase's data says a phone number is held, the callback is submitted at
        // once with that phone, or with an empty string if it is blank. Otherwise the host
        // collects details, starting from the stored name, country code and country id, with ""
        // for each one that is missing.
        if (repository.isPreUnlock) {
            mobile = repository.unlockPageData != null && repository.unlockPageData.isHasPhoneNumber
        } else {
            mobile = repository.unlockedPageData != null && repository.unlockedPageData.isHasPhoneNumber
        }
        if (mobile) {
            var number = ""
            val data = if (repository.isPreUnlock) {
                repository.unlockPageData?.userData
            } else {
                repository.unlockedPageData?.userData
            }
            if (data != null && !TextUtils.isEmpty(data.phone)) {
                number = data.phone
            }
            repository.submitUnlock(number)
        } else {
            val data = if (repository.isPreUnlock) {
                repository.unlockPageData?.userData
            } else {
                repository.unlockedPageData?.userData
            }
            var name = ""
            if (data != null && !TextUtils.isEmpty(data.name)) {
                name = data.name
            }
            var code = ""
            if (data != null && !TextUtils.isEmpty(data.countryCode)) {
                code = data.countryCode
            }
            var countryId = ""
            if (data != null && !TextUtils.isEmpty(data.countryId)) {
                countryId = data.countryId
            }
            interaction.requestCallback(name, code, countryId)
        }
    }

    /** The phone that the personal details screen returned: the call back is requested with it. */
    fun requestCallback(phone: String) {
        repository.submitUnlock(phone)
    }

    override fun onChatRequested() {
        setCallbackVisible(false)
        repository.onChatTapped()
        interaction.showCallbackRequested()
    }

    override fun onCallbackDismissed() {
        setCallbackVisible(false)
    }

    override fun openDeeplink(deeplink: String) {
        interaction.openDeeplink(deeplink)
    }

    override fun onDeeplinkClicked(deeplink: String) {
        interaction.openDeeplink(deeplink)
    }

    /**
     * Undoes onButtonClicked: the host resets its selection and the hidden button is shown again
     * and redrawn before the flow is dismissed.
     */
    override fun onUnlockCancelled() {
        interaction.resetSelectedItem()
        val item = selectedItem
        if (item != null) {
            item.visibility = View.VISIBLE
        }
        if (item != null) {
            val index = findItemIndex(item)
            // A selected item that is no longer among the adapter rows gives -1, so no row is
            // notified.
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            }
        }
        interaction.dismissUnlock()
    }

    override fun attachTo(recyclerView: RecyclerView) {
        super.attachTo(recyclerView)
        if (!decorationAdded) {
            recyclerView.addItemDecoration(UnlockItemDecoration())
            decorationAdded = true
        }
    }

    // Position of the item in the adapter, or -1 when it is not there
    fun findItemIndex(item: Typed): Int {
        // Matching uses equals, so an equal but different instance also matches and the first such
        // row wins.
        return adapter.items.indexOfFirst { it == item }
    }

    override fun onButtonClicked(data: ZButtonViewData) {
        // The button is hidden while the unlock proceeds and kept in selectedItem so a cancel can
        // restore it.
        data.visibility = View.INVISIBLE
        selectedItem = data
        val builder = AnalyticsEvent.builder()
        builder.eventName = "GoldAlvoTiaUnlockButtonTapped"
        builder.variable2 = "GoldAlvoTia"
        builder.variable4 = repository.resId.toString()
        builder.variable5 = repository.visitIdText
        builder.send()
        val resId = repository.resId
        val buttonTitle = repository.getUnlockButtonText()
        val buttonText = repository.getUnlockButtonText()
        val userLoggedIn = CurrencyFormatter.isLoggedIn()
        val placeId = LocationController.getPlace()?.placeId
        val placeName = LocationController.getPlace()?.placeName
        val resName = repository.getRestaurantName()
        var ratingText: String? = ""
        // The rating, cost and open-now values prefer the restaurant from unlockedPageData and
        // fall back to unlockPageData only when the first has no restaurant. A blank cost on the
        // unlocked restaurant leaves costText as "" rather than falling back.
        if (repository.unlockedPageData != null && repository.unlockedPageData.restaurantCompact != null) {
            ratingText = repository.unlockedPageData.restaurantCompact.getRedRatingText()
        } else if (repository.unlockPageData != null && repository.unlockPageData.restaurantCompact != null) {
            ratingText = repository.unlockPageData.restaurantCompact.getRedRatingText()
        }
        val cuisines = repository.getCuisines2()
        var costText: String? = ""
        if (repository.unlockedPageData != null && repository.unlockedPageData.restaurantCompact != null) {
            if (!TextUtils.isEmpty(repository.unlockedPageData.restaurantCompact.averageCostOfTwo)) {
                costText = repository.unlockedPageData.restaurantCompact.averageCostOfTwo
            }
        } else if (repository.unlockPageData != null && repository.unlockPageData.restaurantCompact != null) {
            costText = repository.unlockPageData.restaurantCompact.averageCostOfTwo
        }
        var openNow = false
        if (repository.unlockedPageData != null && repository.unlockedPageData.restaurantCompact != null) {
            // Open now is true only when isDeliveringNow equals 1; any other value, or no
            // restaurant at all, gives false.
            openNow = repository.unlockedPageData.restaurantCompact.isDeliveringNow == 1
        } else if (repository.unlockPageData != null && repository.unlockPageData.restaurantCompact != null) {
            openNow = repository.unlockPageData.restaurantCompact.isDeliveringNow == 1
        }
        val tracker = CleverTapTracker.instance
        val event = TrackingUtils.createEvent("Gold_Unlock_Tapped")
        event.putProperty("Res_ID", resId)
        event.putProperty("Title", buttonTitle)
        event.putProperty("Text", buttonText)
        event.putProperty("User_Logged_In", userLoggedIn)
        event.putProperty("Page", "GoldAlvoTia")
        event.putProperty("Place_ID", placeId)
        event.putProperty("Place_Name", placeName)
        event.putProperty("Restaurant_Name", resName)
        event.putProperty("Rating", ratingText)
        event.putProperty("Cuisines", cuisines)
        event.putProperty("cft", costText)
        event.putProperty("Open_Now", openNow)
        tracker.trackEvent(event)
        val index = findItemIndex(data)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
        // The host gets the index as found, so it receives -1 when the row is missing.
        interaction.onItemUpdated(index)
    }

    override fun getCallbackButtonText(): String {
        return ResourceUtils.getString(R.string.app_request_a_callback)
    }

    override fun getHelpText(): String {
        return ResourceUtils.getString(R.string.app_help)
    }

    override fun getCloseText(): String {
        return ResourceUtils.getString(R.string.close)
    }

    override fun getSupportChatText(): String {
        return ResourceUtils.getString(R.string.chat_with_zomato_support)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        // The host handles any click action first; tracking follows only for deeplink actions,
        // with "" for a missing title or subtitle.
        val clickAction = data?.clickAction
        if (clickAction != null) {
            interaction.handleAction(clickAction)
        }
        val action = data?.clickAction?.actionData
        if (action is DeeplinkActionData) {
            val title = data?.titleData?.text ?: ""
            val subtitle = data?.subtitleData1?.text ?: ""
            TrackingUtils.trackTextImageSnippetTapped(title, subtitle, action.url)
        }
    }

    override fun share(shareText: String) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "RedShareCode"
        AnalyticsTracker.track(builder.build(), "")
        interaction.share(shareText)
    }

    override fun hideRedData() {
        // Like onDataLoaded, but the overlay is left in place.
        notifyPropertyChanged(542)
        adapter.replaceItems(itemsBuilder.buildItems())
    }

    override fun onAction(actionType: Int, text: String) {
        // Type 0 starts the pre-unlock flow and type 1 opens the page deeplink; any other type
        // does nothing. The deeplink stays "" unless the page is pre-unlock and unlockPageData has
        // a non-empty deeplink.
        if (actionType == 0) {
            repository.onPreUnlockClick()
        } else if (actionType == 1) {
            AnalyticsTracker.trackEvent("see_gold_restaurants", "red_preunlock_page", "button", "", "button_tap")
            var deeplink = ""
            if (repository.isPreUnlock && repository.unlockPageData != null &&
                !TextUtils.isEmpty(
                    repository.unlockPageData
                        .deeplink
                )
            ) {
                deeplink = repository.unlockPageData.deeplink
            }
            interaction.openDeeplink(deeplink)
        }
    }

    override fun applyCode(code: String) {
        interaction.applyCode(code)
    }

    /** The membership renewal card of an unlocked visit (SecondaryItemVM): shown when the page carries renewal data. */
    override fun getHeaderText(): String = repository.unlockedPageData?.renewalData?.title ?: ""

    /**
     * Each renewal text is "" when unlockedPageData or its renewalData is absent.
     */
    override fun getBodyText(): String = repository.unlockedPageData?.renewalData?.subtitle ?: ""

    override fun getButtonText(): String = repository.unlockedPageData?.renewalData?.actionText ?: ""

    override fun getFooterText(): String? = null

    override fun isActivated(): Boolean = repository.unlockedPageData != null

    /**
     * The card shows only while it has not been closed and the unlocked page carries renewal data.
     */
    override fun isVisible(): Boolean = !renewalClosed && repository.unlockedPageData?.renewalData != null

    override fun onRenewClicked() {
        interaction.openDeeplink(repository.unlockedPageData?.renewalData?.deeplink)
    }

    override fun onCloseClicked() {
        renewalClosed = true
        // notifyChange refreshes every bound property, so isVisible is read again and the card
        // hides.
        notifyChange()
    }

    override fun onLinkClicked() {
        interaction.openDeeplink(repository.unlockedPageData?.renewalData?.deeplink)
    }

    /**
     * Implemented by the host screen: it performs the navigation, dialogs, sharing and login that
     * this view model asks for. requestCallback here collects the user's details; the result is
     * expected back through this class's requestCallback(phone).
     */
    interface Interaction {
        fun showCallbackRequested()
        fun onItemUpdated(position: Int)
        fun resetSelectedItem()
        fun openDeeplink(deeplink: String?)
        fun applyCode(goldCode: String?)
        fun share(message: String?)
        fun requestCallback(name: String?, countryCode: String?, countryId: String?)
        fun handleAction(action: ActionItemData?)
        fun getResId(): Int
        fun getHostView(): View?
        fun getToolbarColor(): Int

        /** The view the bottom sheet shows when it peeks: the host's callback sheet. */
        fun getPublisherView(): View? = getHostView()
        fun onLoginRequested()
        fun onUnlockCompleted()
        fun dismissUnlock()
        fun refreshUnlockedState()
        fun showMessage(title: String?, message: String?)
        fun showHelpText(helpTextList: ArrayList<String>?, header: String?)
    }

    companion object
}
