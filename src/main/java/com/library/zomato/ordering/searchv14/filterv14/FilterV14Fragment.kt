package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.filter.search.CloseClickListener
import app.filter.search.ContainerHeightRunnable
import app.filter.search.FilterDialogView
import app.filter.search.FilterLayoutRunnable
import app.filter.search.FilterSearchListener
import app.filter.search.FilterViewCallbacks
import app.filter.search.SearchFocusListener
import app.filter.search.callbacks.FilterSelectionManager
import app.filter.search.callbacks.FilterSelectionView
import app.filter.search.callbacks.FilterSessionTrackingData
import app.location.core.LocationController
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterContainer.FilterContainerType
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterContainerItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import filterv14.adapter.viewholder.FilterContainerViewHolder
import unnamed.FilterClickListener

/**
 * The filter sheet: the host's filter containers (modals) in a left pane, the selected
 * container's items on the right as checkboxes, radio buttons or a range bar. The selection is
 * kept by a FilterSelectionManager; apply hands the applied and removed keys back to the host
 * (FilterDialogView.onFiltersAppliedFromDialog), clear all hands it the items to clear.
 */
class FilterV14Fragment : BottomSheetDialogFragment(), FilterContainerViewHolder.ContainerListener {

    @JvmField
    var filterHost: FilterDialogView? = null

    @JvmField
    var presenter: FilterSelectionView? = null

    @JvmField
    var selectedContainer: FilterObject.FilterContainer? = null

    /** The modal key of the container shown, used when selectedContainer has none. */
    @JvmField
    var selectedModelId: String = ""

    /** The item the single-thumb (rating) bar points at. */
    var selectedItem: FilterObject.FilterItem? = null

    /** Thumb values of the discount bar, one-based; 0 until first drawn. */
    var savedRangeStart = 0
    var savedRangeEnd = 0

    /** Thumb values of the price (slider) bar, one-based; 0 until first drawn. */
    var pendingContainerIndex = 0
    var pendingItemIndex = 0

    /** True while a search query hides the "selected" section. */
    var isSelectionHidden = false

    /** The font of the range bar's labels, taken from the sheet's title. */
    var typeface: Typeface? = null

    lateinit var paramDataAdapter: UniversalAdapter
    lateinit var containerAdapter: UniversalAdapter

    private var filterDialogObject: SearchData.FilterDialogObject? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_filter_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogObject = filterHost?.getFilterDialogObject()
        if (dialogObject == null || dialogObject.filterContainerList.isNullOrEmpty()) {
            // Recreated without its host (or nothing to show): there is nothing to filter
            dismissWithError()
            return
        }
        filterDialogObject = dialogObject
        val manager = FilterSelectionManager(dialogObject, FilterViewCallbacks(this))
        presenter = manager

        val title = view.findViewById<ZTextView>(R.id.filterDialogTitle)
        typeface = title.typeface
        paramDataAdapter = UniversalAdapter(
            listOf(FilterCheckBoxItemRenderer(manager), FilterRadioButtonItemRenderer(manager), ZTextViewItemDelegate())
        )
        containerAdapter = UniversalAdapter(listOf(FilterContainerItemRenderer(this)))
        view.findViewById<RecyclerView>(R.id.paramDataRV).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paramDataAdapter
        }
        val containerRV = view.findViewById<RecyclerView>(R.id.filterContainerRV)
        containerRV.layoutManager = LinearLayoutManager(view.context)
        containerRV.adapter = containerAdapter
        containerRV.visibility = if (shouldHideLeftPane()) View.GONE else View.VISIBLE

        view.findViewById<View>(R.id.filterDialogCloseButton).setOnClickListener(CloseClickListener(this))
        view.findViewById<ZButton>(R.id.filterDialogClearButton).apply {
            setOnClickListener(FilterClickListener(0, this@FilterV14Fragment))
            isEnabled = manager.getSelectedNonDefaultKeys().isNotEmpty()
        }
        view.findViewById<ZButton>(R.id.filterDialogApplyButton).apply {
            setOnClickListener(FilterClickListener(1, this@FilterV14Fragment))
            isEnabled = manager.hasChanges()
        }
        view.findViewById<VSearchBar>(R.id.paramFilterSearchBar)
            .findViewById<EditText>(com.zomato.ui.lib.R.id.edittext)
            ?.onFocusChangeListener = SearchFocusListener(this)

        val containers = dialogObject.filterContainerList.orEmpty()
        val filterKey = arguments?.getString(ARG_FILTER_KEY)
        val initial = containers.firstOrNull { filterKey != null && it.modelID == filterKey } ?: containers.first()
        containers.forEach { it.isSelectedByUser = it === initial }
        containers.forEach { updateContainerSubtitle(it) }
        containerAdapter.setItems(containers.map { FilterContainerItemRenderer.Data(it) })
        showContainer(initial)

        // The sheet is sized once the views have their measures; sizing shows both panes, so the
        // pane that the shown container does not use is hidden again after it
        val coordinator = view.findViewById<CoordinatorLayout>(R.id.containerCoordinator)
        if (filterHost?.shouldFixSheetHeight() == true) {
            coordinator.post(FilterLayoutRunnable(this, coordinator))
        } else {
            coordinator.post(ContainerHeightRunnable(this))
        }
        coordinator.post {
            val shown = selectedContainer
            if (shown != null && view.isAttachedToWindow) {
                val usesRangeBar = rangeBarMode(shown) >= 0
                view.findViewById<View>(R.id.paramDataRV).visibility = if (usesRangeBar) View.GONE else View.VISIBLE
                if (!usesRangeBar) view.findViewById<View>(R.id.rangeBarLayout).visibility = View.GONE
            }
        }
    }

    /** 0 rating, 1 discount, 2 price slider (RangeBarUpdater's modes); -1 for checkbox and radio lists. */
    private fun rangeBarMode(container: FilterObject.FilterContainer): Int = when (container.filterType?.lowercase()) {
        FilterContainerType.RATING_SLIDER -> 0
        FilterContainerType.DISCOUNT_SLIDER -> 1
        FilterContainerType.SLIDER -> 2
        else -> -1
    }

    override fun onContainerClicked(position: Int, container: FilterObject.FilterContainer) {
        if (container === selectedContainer) return
        containerAdapter.items.forEachIndexed { index, item ->
            val data = item as? FilterContainerItemRenderer.Data ?: return@forEachIndexed
            val selected = data.container === container
            if (data.container?.isSelectedByUser != selected) {
                data.container?.isSelectedByUser = selected
                containerAdapter.notifyItemChanged(index)
            }
        }
        showContainer(container)
    }

    /** Shows the container's items on the right: a list for checkbox and radio, a bar for sliders. */
    private fun showContainer(container: FilterObject.FilterContainer) {
        val root = view ?: return
        selectedContainer = container
        selectedModelId = container.modelID ?: ""
        isSelectionHidden = false
        val searchBar = root.findViewById<VSearchBar>(R.id.paramFilterSearchBar)
        val paramDataRV = root.findViewById<RecyclerView>(R.id.paramDataRV)
        val rangeBarLayout = root.findViewById<View>(R.id.rangeBarLayout)
        val type = container.filterType?.lowercase()
        val rangeBarMode = rangeBarMode(container)
        if (rangeBarMode >= 0) {
            paramDataRV.visibility = View.GONE
            searchBar.visibility = View.GONE
            paramDataAdapter.clear()
            rangeBarLayout.post(RangeBarUpdater(rangeBarMode, this, container))
        } else {
            rangeBarLayout.visibility = View.GONE
            paramDataRV.visibility = View.VISIBLE
            val items = buildParamItems(container, type == FilterContainerType.RADIO)
            val rows = buildSelectedSectionItems(container.modelID)
            rows.addAll(items)
            paramDataAdapter.clear()
            paramDataAdapter.setItems(rows)
            if (container.searchData != null) {
                searchBar.visibility = View.VISIBLE
                searchBar.text = ""
                container.searchData?.placeholder?.let { searchBar.setHint(it) }
                searchBar.setOnTextChangeListener(FilterSearchListener(this, items))
            } else {
                searchBar.visibility = View.GONE
            }
        }
        updateHeaderTitle(presenter?.getSelectedCount(selectedModelId) ?: 0)
    }

    /** One row per item, with each section's items under its title. */
    private fun buildParamItems(container: FilterObject.FilterContainer, radio: Boolean): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        fun addItems(list: List<FilterObject.FilterItem>?) {
            list?.filter { !it.isHidden }?.forEach {
                rows.add(if (radio) FilterRadioButtonItemRenderer.Data(it) else FilterCheckBoxItemRenderer.Data(it))
            }
        }
        addItems(container.filterItemList)
        container.sectionalFilterList?.forEach { section ->
            section.title?.let { rows.add(sectionHeader(it)) }
            addItems(section.filterItemList)
        }
        return rows
    }

    private fun sectionHeader(title: TextData?): ZTextViewItemRendererData =
        ZTextViewItemRendererData(
            ZTextViewItemData(
                textData = ZTextData.create(bindingType = 43, data = title, themeColor = R.color.sushi_grey_500),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_loose,
                    paddingEnd = R.dimen.sushi_spacing_page_side,
                    paddingTop = R.dimen.dimen_15
                )
            )
        )

    /** Whether the container shown keeps a "selected" section on top of its list. */
    fun isSelectedSectionVisible(): Boolean {
        val container = selectedContainer ?: return false
        return !isSelectionHidden &&
            FilterContainerType.CHECKBOX.equals(container.filterType, ignoreCase = true) &&
            container.selectedFilterSectionConfig?.shouldShowSelectedSection == true
    }

    /** The "selected" section (its title, then the selected items) of the container, if it shows one. */
    fun buildSelectedSectionItems(modelID: String?): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        if (modelID == null || !isSelectedSectionVisible()) return rows
        val selected = presenter?.getSelectedItems(modelID)
        if (selected.isNullOrEmpty()) return rows
        rows.add(sectionHeader(selectedContainer?.selectedFilterSectionConfig?.title))
        selected.forEach { rows.add(FilterCheckBoxItemRenderer.Data(it)) }
        return rows
    }

    /** The sheet's title: the dialog's, or with the left pane hidden the container's, with the selected count. */
    fun updateHeaderTitle(count: Int) {
        val title = view?.findViewById<ZTextView>(R.id.filterDialogTitle) ?: return
        val container = selectedContainer
        val base = if (shouldHideLeftPane()) {
            container?.modelTitleAppendConfig?.title?.text ?: container?.textData?.text
        } else {
            filterDialogObject?.title?.text
        } ?: filterDialogObject?.title?.text ?: ""
        val showCount = shouldHideLeftPane() && container?.modelTitleAppendConfig?.shouldShowSelectionCount == true
        title.text = if (showCount && count > 0) "$base ($count)" else base
    }

    /** Redraws a container row after its selection changed. */
    fun refreshContainerItem(container: FilterObject.FilterContainer, index: Int) {
        updateContainerSubtitle(container)
        containerAdapter.notifyItemChanged(index)
    }

    /** A radio container shows its applied item; others the number of their selected items. */
    private fun updateContainerSubtitle(container: FilterObject.FilterContainer) {
        val selectedKeys = presenter?.getSelectedKeys() ?: emptySet()
        val items = container.filterItemList.orEmpty() +
            container.sectionalFilterList.orEmpty().flatMap { it.filterItemList.orEmpty() }
        container.subTitle = if (FilterContainerType.RADIO.equals(container.filterType, ignoreCase = true)) {
            items.firstOrNull { it.isApplied }?.textData?.text ?: ""
        } else {
            val count = items.count { it.key != null && it.key in selectedKeys && !it.isHidden }
            if (count > 0) count.toString() else ""
        }
    }

    /**
     * True when the sheet was opened for one filter (a rail pill or filter button with the
     * modal key it was opened for) that asks to show only that filter.
     */
    fun shouldHideLeftPane(): Boolean {
        val key = arguments?.getString(ARG_FILTER_KEY) ?: return false
        val info = filterHost?.getFilterInfo()
        if (info?.railFilters?.any { it.getID() == key && it.shouldHideLeftPane == true } == true) return true
        val dialog = filterDialogObject ?: filterHost?.getFilterDialogObject()
        return listOf(dialog?.filterButtonState, dialog?.leadingFilterButtonState, dialog?.trailingFilterButtonState)
            .any { it?.modalKey == key && it.shouldHideLeftPane == true }
    }

    /** "first - last" of the price bar's selection (zero-based indices). */
    fun buildRangeBarSubtitle(list: List<FilterObject.FilterItem>?, left: Int, right: Int): String {
        val from = list?.getOrNull(left)?.textData?.text ?: ""
        val to = list?.getOrNull(right)?.textData?.text ?: ""
        return if (left == right) from else "$from - $to"
    }

    /** The discount bar's selection: the item at index, with " +" unless it is the last. */
    fun buildDiscountSubtitle(list: List<FilterObject.FilterItem>?, index: Int, total: Int): String {
        val text = list?.getOrNull(index)?.textData?.text ?: return ""
        return if (index < total - 1) "$text +" else text
    }

    /** Dismisses the sheet, logging rather than throwing when its state is already saved or gone. */
    fun dismissWithError() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    companion object {
        const val ARG_FILTER_KEY = "filter_key"
        const val TAG = "FilterV14Fragment"

        /** A sheet for the host's filters, opened on the container with modal key filterKey if given. */
        @JvmStatic
        fun newInstance(host: FilterDialogView, filterKey: String?): FilterV14Fragment =
            FilterV14Fragment().apply {
                filterHost = host
                arguments = Bundle().apply { putString(ARG_FILTER_KEY, filterKey) }
            }

        /** Shows the sheet in the host's activity; nothing happens without one. */
        @JvmStatic
        fun show(host: FilterDialogView, filterKey: String?) {
            val activity = host.injectDialogContext() as? FragmentActivity ?: return
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved) return
            newInstance(host, filterKey).show(manager, TAG)
        }

        @JvmStatic
        fun getParamDataAdapter(fragment: FilterV14Fragment): UniversalAdapter = fragment.paramDataAdapter

        /** The tallest the sheet may be: the host's share (percent) of the screen height. */
        @JvmStatic
        fun computeMaxSheetHeight(fragment: FilterV14Fragment): Int {
            val screenHeight = fragment.resources.displayMetrics.heightPixels
            val percent = fragment.filterHost?.getDialogFixedMaxHeight() ?: 100
            return screenHeight * percent / 100
        }

        /** Opens the sheet fully at the given height, so the container is not cut at a peek height. */
        @JvmStatic
        fun setSheetState(fragment: FilterV14Fragment, container: View, height: Int) {
            val behavior = (fragment.dialog as? BottomSheetDialog)?.behavior ?: return
            behavior.peekHeight = height
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            container.requestLayout()
        }

        /** The discount bar moved: its range's keys are the selection, or none for the full range. */
        @JvmStatic
        fun onRangeBarKeysApplied(fragment: FilterV14Fragment, items: List<FilterObject.FilterItem>?) {
            val list = items.orEmpty()
            fragment.presenter?.setDiscountKeys(keysInRange(list, fragment.savedRangeStart, fragment.savedRangeEnd))
            fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)?.text =
                fragment.buildDiscountSubtitle(list, fragment.savedRangeEnd - 1, list.size)
        }

        /** The price bar moved: its range's keys are the selection, or none for the full range. */
        @JvmStatic
        fun onRangeBarKeysRemoved(fragment: FilterV14Fragment, items: List<FilterObject.FilterItem>?) {
            val list = items.orEmpty()
            fragment.presenter?.setSliderKeys(keysInRange(list, fragment.pendingContainerIndex, fragment.pendingItemIndex))
            fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)?.text =
                fragment.buildRangeBarSubtitle(list, fragment.pendingContainerIndex - 1, fragment.pendingItemIndex - 1)
        }

        /** Keys of the items from start to end (one-based); the whole bar filters nothing. */
        private fun keysInRange(items: List<FilterObject.FilterItem>, start: Int, end: Int): HashSet<String> {
            val keys = HashSet<String>()
            if (start <= 1 && end >= items.size) return keys
            for (i in maxOf(start, 1)..minOf(end, items.size)) {
                items[i - 1].key?.let { keys.add(it) }
            }
            return keys
        }

        /** Tracks how the sheet was left, with the keys this session applied and removed. */
        @JvmStatic
        fun trackFilterModelAction(fragment: FilterV14Fragment, action: FilterV14Tracker.FilterAction) {
            val host = fragment.filterHost ?: return
            if (!host.shouldTrackFilterModel()) return
            val trackingData = host.getFilterTrackingData()
            val session = fragment.presenter?.let { FilterSessionTrackingData(it) }
            val place = LocationController.getPlace()
            val builder = AnalyticsEvent.builder()
            builder.eventName = "FilterModal${action.name}"
            builder.variable1 = trackingData?.getTabSubTabID() ?: ""
            builder.variable2 = trackingData?.screenName ?: ""
            builder.variable3 = fragment.selectedModelId
            builder.variable4 = place?.placeId ?: ""
            builder.variable5 = place?.placeType ?: ""
            builder.putVariable(7, session?.currentSessionAppliedKeys?.joinToString(",") ?: "")
            builder.putVariable(8, session?.currentSessionRemovedKeys?.joinToString(",") ?: "")
            AnalyticsTracker.trackEvent(builder.build(), "")
        }
    }
}
