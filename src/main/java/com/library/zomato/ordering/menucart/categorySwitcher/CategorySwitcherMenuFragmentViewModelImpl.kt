/*
 * Drives a category switcher over a menu: it builds header, list and switcher UI data from the
 * repo's menu info and pushes each through its own channel for the view to collect. Shared state
 * is the current init model, the open flag and the last built list items, which later selection
 * payloads are applied to. Each send runs in a coroutine on an IO-based scope tied to the view
 * model's lifetime. A checkout-reset event or a cleared alert closes the switcher, and picking a
 * category closes it and later sends payloads that move the selection.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.events.Event
import app.events.EventBus
import app.analytics2.AnalyticsEvent
import menucart.customisation.MenuCartCallbacks
import app.cart.menu.MenuCartView
import f.a.a.a.a.categoryswitcher.CategorySwitcherCurator as CategorySwitcherDataCurator
import f.a.a.a.a.categoryswitcher.CategorySwitcherPresenter
import app.cart.tracking.AnalyticsEvents
import app.ordering.library.menu.events.O2CheckoutReset
import app.dine.checkout.cart.model.CartUpdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers

class CategorySwitcherMenuFragmentViewModelImpl(
    private var initModel: CategorySwitcherMenuFragmentInitModel,
    repo: MenuCartView,
    private val categorySwitcherDataCurator: CategorySwitcherDataCurator,
    analyticsEvents: AnalyticsEvents?,
    interaction: MenuCartCallbacks)
    : MenuFragmentViewModelImpl(repo, categorySwitcherDataCurator, analyticsEvents, interaction), CategorySwitcherPresenter, CoroutineScope {

    private var isSwitcherOpen: Boolean = false
    /**
     * Default channels have no buffer, so each send suspends until the view receives it.
     */
    override val headerFlow = Channel<CategorySwitcherMenuHeaderUIData>()
    override val switcherFlow = Channel<CategorySwitcherUIData>()
    override val rvDataFlow = Channel<List<UniversalRvData>>()
    override val payloadFlow = Channel<List<CartUpdate>>()

    /**
     * Bare launch calls run on IO and are cancelled together with viewModelScope.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    /**
     * Ignores the resource and rebuilds everything from repo.menuInfo.
     */
    private val menuInfoObserver = Observer<Resource<ZMenuInfo>> { resource ->
        handleMenuInfoFromRepo()
    }

    /**
     * Replaced on Main by each rebuild; selection payloads are applied to this list in place.
     */
    private var switcherRvItems: MutableList<UniversalRvData> = mutableListOf()
    private var eventObserver = Observer<Event> {
        onDataChanged()
    }

    init {
        // Paired with the unsubscribe in onCleared.
        EventBus.subscribe(O2CheckoutReset, eventObserver)
    }

    override fun clearAlert() {
        super.clearAlert()
        onDataChanged()
    }

    /**
     * Only ever closes: toggling while open sets the flag to false.
     */
    override fun onDataChanged() {
        if (isSwitcherOpen) {
            toggleSwitcher()
        }
    }

    override fun onLoadingFinished() {}

    override fun refresh() {}

    override fun trackSwitcherOpened() {
        AnalyticsEvent.builder().run {
            setEventName(openEventName)
            setVariable1(repo.resId.toString())
            setVariable2(initModel.selectedCategoryId)
            // Reports the open flag as it stands when this is called.
            setVariable3(isSwitcherOpen.toString())
            send()
        }
    }

    override fun onMenuRefresh() {
        handleMenuInfoFromRepo()
    }

    override fun toggleSwitcher() {
        isSwitcherOpen = !isSwitcherOpen
        sendSwitcherUiData()
    }

    override fun setInitModel(initModel: CategorySwitcherMenuFragmentInitModel) {
        this.initModel = initModel
        // The curator gets the same model before the rebuild so its items reflect the new
        // selection.
        categorySwitcherDataCurator.initModel = initModel
        handleMenuInfoFromRepo()
    }

    override fun onCategorySelected(actionData: OpenCategorySwitcherMenuPage) {
        // A missing id returns before any tracking or state change.
        val categoryIdSelected = actionData.categoryIdSelected ?: return
        AnalyticsEvent.builder().run {
            setEventName(categoryTapEventName)
            setVariable1(repo.resId.toString())
            // Read before the update below, so this records the previously selected id.
            setVariable2(initModel.selectedCategoryId)
            send()
        }
        val oldSelectedId = initModel.selectedCategoryId
        initModel.selectedCategoryId = categoryIdSelected
        isSwitcherOpen = false
        sendSwitcherUiData()
        // After switchDelayMillis on Main, the curator diffs old against new selection and the
        // payloads are applied to switcherRvItems before being sent. With selection going from A
        // to B, the payloads cover the items whose selection changes from A to B.
        launch(Dispatchers.Main) {
            delay(switchDelayMillis)
            val showSelectionList = categorySwitcherDataCurator
                    .switchSelectionOfRvList(switcherRvItems, oldSelectedId, initModel.selectedCategoryId)
            DineUtils.applyPayloadsToList(showSelectionList, switcherRvItems)
            payloadFlow.send(showSelectionList)
        }
        // Runs at once, not after the delay; reselecting the current category leaves cart
        // visibility alone.
        if (oldSelectedId != initModel.selectedCategoryId) {
            cartVisibleLiveData.value = true
        }
    }

    private fun handleMenuInfoFromRepo() {
        // With no menu info, nothing is built or sent.
        repo.menuInfo?.let { menuInfo ->
            launch {
                val headerUIData = CategorySwitcherMenuHeaderUIData.create(menuInfo)
                val rvItems = categorySwitcherDataCurator
                        .initRvItems(menuInfo)
                // The list is assigned on Main, where the selection coroutine also reads it.
                withContext(Dispatchers.Main) { switcherRvItems = rvItems }
                // Sends are in order header, list, switcher, and each waits for the previous one
                // to be received.
                headerFlow.send(headerUIData)
                rvDataFlow.send(rvItems)
                sendSwitcherUiData()
            }
        }
    }

    private fun sendSwitcherUiData() {
        repo.menuInfo?.let {
            launch {
                // Reads the selection and open flag when the coroutine runs, not when it was
                // launched.
                val uiData = CategorySwitcherUIData.create(
                        it,
                        initModel.selectedCategoryId,
                        isSwitcherOpen)
                switcherFlow.send(uiData)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.unsubscribe(O2CheckoutReset, eventObserver)
        repo.menuInfoLiveData?.removeObserver(menuInfoObserver)
    }

    class CategorySwitcherViewModelFactory(private val initModel: CategorySwitcherMenuFragmentInitModel,
                                           private val repo: MenuCartView,
                                           private val dataCurator: CategorySwitcherDataCurator,
                                           private val analyticsEvents: AnalyticsEvents?,
                                           private val interaction: MenuCartCallbacks)
        : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this class whatever modelClass asks for, hence the unchecked cast.
            return CategorySwitcherMenuFragmentViewModelImpl(initModel, repo, dataCurator, analyticsEvents, interaction) as T
        }
    }

    /**
     * Gap between closing the switcher and sending selection payloads.
     */
    private val switchDelayMillis = 350L
    private val openEventName = "O2CategoriesSwitcherTapped"
    private val categoryTapEventName = "O2CategoriesSwitcherCategoryTapped"
}
