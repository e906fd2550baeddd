/*
 * Binds the menu's filter and search header: a row of veg and egg filter toggles, a pure-veg badge
 * and a search bar that reacts only to taps. bindData either updates the toggles already in
 * vegAndEggFilterContainer in place, when their count matches the filter list, or rebuilds them
 * from menu_filter_toggle_layout. Toggle thumbs arrive asynchronously: Glide loads each filter's
 * prefix image into a ToggleThumbTarget. That target caches the drawable on the FilterItem and
 * posts a ToggleThumbRunnable, which calls bindToggle again; until then bindToggle does nothing.
 */
package app.menu.herorail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZImageToggle
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.bumptech.glide.Glide

class MenuFilterSearchViewHolder(itemView: View, val listener: MenuFilterSearchViewHolder.FilterChangeListener?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the last data passed to bindData; the in-place update walks its filters.
     */
    var menuData: MenuFilterSearchData? = null
    val vegAndEggFilterContainer: LinearLayout = itemView.findViewById(R.id.veg_and_egg_filter_container)
    val pureVegContainer: LinearLayout = itemView.findViewById(R.id.pure_veg_container)
    val searchBar: VSearchBar = itemView.findViewById(R.id.search_bar)

    /**
     * Text editing stays off. A tap on the disabled bar and a tap on its left icon both go to
     * onSearchBarClicked, and the other text callbacks do nothing.
     */
    init {
        searchBar.setupDefaults(topPaddingRes = R.dimen.sushi_spacing_macro, bottomPaddingRes = R.dimen.sushi_spacing_femto)
        searchBar.setEditTextFocus(false)
        searchBar.resetLayoutElevation()

        searchBar.setDisabledWithClickListener {
            listener?.onSearchBarClicked()
        }
        searchBar.setOnTextChangeListener(object : VSearchBar.TextChangeListener{
            override fun onLeftIconClick() {
                listener?.onSearchBarClicked()
            }
            override fun onInputStarted() {
            }
            override fun onSearchQuery(text: String) {
            }
            override fun onTextCleared(clearedText: String) {
            }
            override fun onClearClicked() {
            }
        })

        ViewUtils.setRoundedBackground(pureVegContainer,
                ResourceHelper.getColor(com.zomato.ui.android.R.color.sushi_green_100),
                ResourceHelper.getDimension(com.zomato.ui.android.R.dimen.zimageview_thumbnail_corner_radius))
    }

    companion object {
        val DEFAULT_INDEX: Int = 0
    }

    fun bindData(data: MenuFilterSearchData) {
        menuData = data

        val numToggles = vegAndEggFilterContainer.childCount
        val filters = data.availableFilters

        // The in-place path runs when each filter already has one child. With two children and two
        // filters the toggles are updated; with two children and three filters everything is
        // rebuilt. An empty list with no children also lands here and changes nothing, so pure-veg
        // visibility stays as it was.
        if(filters != null && numToggles == filters.size){
            menuData?.availableFilters?.forEachIndexed {
                index, filterItem ->
                val toggleLayout = vegAndEggFilterContainer.getChildAt(index) as? LinearLayout
                val toggle = toggleLayout?.getChildAt(0) as? ZImageToggle
                val toggleText = toggleLayout?.getChildAt(1) as? ZTextView

                // Work happens only when the toggle is missing, or when its checked state differs
                // from isApplied; a toggle without data counts as unchecked. The interaction is
                // detached while the state and thumb are set, then attached again as a
                // ToggleInteractionHandler.
                if(!(toggle != null && (toggle.toggleData?.isChecked ?: false) == filterItem.isApplied)) {
                    toggle?.setZImageToggleInteraction(null)
                    toggle?.setData(toggle.toggleData?.apply { isChecked = filterItem.isApplied })
                    bindToggle(filterItem, toggle)
                    toggle?.setZImageToggleInteraction(ToggleInteractionHandler(filterItem, toggle, this))
                }

                // The label is replaced only when it already has text that differs from the
                // filter's text.
                if(toggleText?.text != null && toggleText.text != filterItem.textData?.text) {
                    toggleText.text = filterItem.textData?.text
                }
            }
        } else {
            vegAndEggFilterContainer.removeAllViews()

            // A pure-veg menu shows only the pure-veg badge and builds no toggles.
            if (menuData?.pureVeg == true) {
                if (menuData?.pureVeg == true) {
                    pureVegContainer.visibility = View.VISIBLE
                    vegAndEggFilterContainer.visibility = View.GONE
                } else {
                    vegAndEggFilterContainer.visibility = View.VISIBLE
                    pureVegContainer.visibility = View.GONE
                }
            } else {
                menuData?.availableFilters?.forEach {
                    // The layout is inflated without a parent, so its root's params are set by
                    // hand to wrap content and centre vertically.
                    val layoutView = LayoutInflater.from(itemView.context).inflate(R.layout.menu_filter_toggle_layout, null)
                    val rootLayout = layoutView.findViewById<LinearLayout>(R.id.root_ll)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                    rootLayout.layoutParams = layoutParams
                    rootLayout.translationZ = rootLayout.resources.getDimensionPixelOffset(R.dimen.point_one_dp).toFloat()
                    rootLayout.elevation = rootLayout.resources.getDimensionPixelOffset(R.dimen.zerodp).toFloat()
                    val toggle = layoutView.findViewById<ZImageToggle>(R.id.zswitch)

                    // A thumb already cached on the item skips the load. Otherwise Glide fetches
                    // the prefix image at size18 square and ToggleThumbTarget binds it later;
                    // until then, bindToggle below returns early.
                    if (it.thumbDrawable == null) {
                        Glide.with(itemView.context).load(it.prefixImage?.url)
                                .override(
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.size18),
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.size18))
                                .into(ToggleThumbTarget(toggle, this, it))
                    }

                    toggle.setPadding(
                            toggle.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                            toggle.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                            toggle.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_macro),
                            toggle.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0))

                    bindToggle(it, toggle)

                    if (it.isApplied) {
                        toggle.setData(toggle.toggleData?.apply { isChecked =
                                it.isApplied })
                    }
                    // Rebuilt toggles get a ToggleTapHandler, while the in-place path attaches a
                    // ToggleInteractionHandler.
                    toggle.setZImageToggleInteraction(ToggleTapHandler(this, it
                            , toggle))

                    // A filter without text data leaves the inflated label unstyled.
                    if(it.textData != null) {
                        val toggleText = layoutView.findViewById<ZTextView>(R.id.title)
                        toggleText.setZTextDataDefault((ZTextData.create(data = it.textData, typeToOverride = 21, textColorRes = R.color.sushi_grey_800)))
                        toggleText.setPadding(
                                toggleText.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                toggleText.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                toggleText.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_loose),
                                toggleText.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0))
                        val toggleLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        toggleLayoutParams.gravity = Gravity.CENTER_VERTICAL
                        toggleText.layoutParams = toggleLayoutParams
                    }

                    vegAndEggFilterContainer.addView(layoutView)
                }
            }
        }

        // When getColorFromData yields null, the background is transparent.
        val bgColorData = data.colorConfig?.bgColor
        val bgColor = itemView.context.getColorFromData(bgColorData)
        itemView.setBackgroundColor(bgColor ?: ResourceHelper.getColor(R.color.color_transparent))

        val layoutParams = searchBar.layoutParams
        // For example, no pure veg and no filters gives a full-width bar 44 high. Any filter, or
        // pure veg, shrinks it to wrap content at 40.
        if(!data.pureVeg && data.availableFilters.isNullOrEmpty()) {
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_44)
        } else {
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_40)
        }
        searchBar.layoutParams = layoutParams

        // INVISIBLE rather than GONE keeps the bar's space in the layout when the icon is hidden.
        if (data.searchIconVisibility) {
            searchBar.visibility = View.VISIBLE
        } else {
            searchBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds fresh toggle data from the item's cached thumb and the menu_filter_switch_thumb
     * drawable. The tint comes from colorData, or grey 300 when that is unresolved; grey 300 is
     * passed again, and isApplied sets the checked state. Nothing changes while the thumb is not
     * yet cached or the toggle is null.
     */
    fun bindToggle(filterItem: FilterItem, toggle: ZImageToggle?){
        if(filterItem.thumbDrawable == null || toggle == null){
            return
        }

        val toggleData = ZImageToggle.ZImageToggleData(filterItem.thumbDrawable!!, ContextCompat.getDrawable(itemView.context, R.drawable.menu_filter_switch_thumb)!!,
            itemView.context.getColorFromData(filterItem.colorData)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_300),
            ResourceHelper.getColor(R.color.sushi_grey_300), filterItem.isApplied)
        toggle.setData(toggleData)
    }

    /**
     * Adds a per-filter change callback to the search-bar callbacks.
     */
    interface FilterChangeListener: SearchBarViewHolder.SearchBarListener {
        fun onFilterChanged(filterItem: FilterItem)

    }

}
