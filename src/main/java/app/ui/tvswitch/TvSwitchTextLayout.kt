/*
 * Shows a two-position switch with an end button and reports selections and end-button taps to a
 * TvSwitchInteraction. setData stores the data and refreshes the labels, end button and colors
 * from it. A tap on the switch writes the new position into the stored data, refreshes, then
 * reports the change. Colors come from the data's color config, with resource colors as fallbacks.
 * Child views are looked up once by id and kept in a lazily created map.
 */
package app.ui.tvswitch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.snippet.listener.TitleHolder
import app.ui.snippet.listener.EndButtonHolder
import app.ui.animation.DataReceiver
import app.common.helpers.UiHelpers
import java.util.HashMap

class TvSwitchTextLayout constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, var interaction: TvSwitchInteraction? = null) : LinearLayout(ctx, attrs, defStyle), DataReceiver<ZTvSwitchDataWithEndText?> {
    /**
     * Only views that were found are stored, so an id with no view is searched again on every
     * call.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * setData stores the caller's object itself, so the selectedPosition written on a tap is
     * visible to whoever holds it.
     */
    var switchData: ZTvSwitchDataWithEndText? = null

    init {
        // The layout must be inflated before setClickInteraction, because that call looks up the
        // switch and button among the inflated children.
        inflate(context, R.layout.layout_tv_switch_text, this)
        setClickInteraction(interaction)
    }

    /**
     * Returns null when there is no data, no tabs, or the index is out of range.
     */
    fun getTabAt(index: Int): TabRendererData? = switchData?.tabs?.let { it.getOrNull(index) as TabRendererData? }

    /**
     * Position 1 selects the right button, and any other value selects the left. Example: with 1
     * and no color config, the right gets black text on white and the left gets grey text on light
     * grey. The outer switch uses the large corner radius, while the buttons use the regular one.
     */
    fun updateColors(selectedPosition: Int) {
        (findViewCached(R.id.tv_switch) as ZTvSwitch?)?.setRoundedBackground((getColorFromData(context, switchData?.switchColorConfig?.defaultBgColor) ?: context.resources.getColor(R.color.sushi_grey_100)), context.resources.getDimension(R.dimen.sushi_corner_radius_large))
        val selectedView = if (selectedPosition == 1) (findViewCached(R.id.tv_switch) as ZTvSwitch).findViewById<ZTextView>(R.id.right_button) else (findViewCached(R.id.tv_switch) as ZTvSwitch).findViewById<ZTextView>(R.id.left_button)
        val unselectedView = if (selectedPosition == 1) (findViewCached(R.id.tv_switch) as ZTvSwitch).findViewById<ZTextView>(R.id.left_button) else (findViewCached(R.id.tv_switch) as ZTvSwitch).findViewById<ZTextView>(R.id.right_button)
        unselectedView?.setTextColor(getColorFromData(context, switchData?.switchColorConfig?.defaultTitleColor) ?: context.resources.getColor(R.color.sushi_grey_500))
        unselectedView?.setRoundedBackground((getColorFromData(context, switchData?.switchColorConfig?.defaultBgColor) ?: context.resources.getColor(R.color.sushi_grey_100)), context.resources.getDimension(R.dimen.sushi_corner_radius))
        selectedView?.setTextColor(getColorFromData(context, switchData?.switchColorConfig?.selectedTitleColor) ?: context.resources.getColor(R.color.sushi_black))
        selectedView?.setRoundedBackground((getColorFromData(context, switchData?.switchColorConfig?.selectedBgColor) ?: context.resources.getColor(R.color.sushi_white)), context.resources.getDimension(R.dimen.sushi_corner_radius))
    }

    /**
     * The selection flag comes from the data argument, but the end button and colors read the
     * stored switchData. The left button's flag is always the opposite of the right's.
     */
    fun refreshViews(data: ZTvSwitchDataWithEndText?) {
        (findViewCached(R.id.right_button) as ZTextView).isSelected = data?.selectedPosition == 1
        (findViewCached(R.id.left_button) as ZTextView).isSelected = !(findViewCached(R.id.right_button) as ZTextView).isSelected
        (findViewCached(R.id.left_button) as ZTextView?).setZTextDataDefault(ZTextData.create(23, (getTabAt(0) as? TitleHolder)?.titleData))
        (findViewCached(R.id.right_button) as ZTextView?).setZTextDataDefault(ZTextData.create(23, (getTabAt(1) as? TitleHolder)?.titleData))
        // The end button shows the selected tab's end button, or receives null when that tab is
        // not an EndButtonHolder.
        ZButton.setDataWithVisibility(findViewCached(R.id.tv_switch_end_button) as ZButton?, (getTabAt(this.switchData?.selectedPosition ?: 0) as? EndButtonHolder)?.endButton)
        updateColors(this.switchData?.selectedPosition ?: 0)
    }

    /**
     * Each call registers a new switch listener and replaces the stored interaction. The
     * end-button handler reads the stored field when it is clicked.
     */
    fun setClickInteraction(interaction: TvSwitchInteraction?) {
        this.interaction = interaction
        (findViewCached(R.id.tv_switch) as ZTvSwitch).setZTvSwitchInteraction(object : ZTvSwitch.ZTvSwitchInteraction {
            override fun onPositionSelected(selectedPosition: Int) {
                // The position is stored before refreshing so the views read the new value. The
                // previous position is taken to be the other one: selecting 0 reports 1, and
                // selecting 1 reports 0. With no stored data, the views refresh but nothing is
                // reported.
                switchData?.selectedPosition = selectedPosition
                refreshViews(switchData)
                switchData?.let {
                    interaction?.onPositionSelected(selectedPosition, if (selectedPosition == 0) 1 else 0, it)
                }
            }
        })
        (findViewCached(R.id.tv_switch_end_button) as ZButton).setOnClickListener {
            // A tap does nothing when there is no tab at the selected position, no end button, or
            // no click action.
            getTabAt(switchData?.selectedPosition ?: 0)?.endButton?.let { button -> button.clickAction?.let { this@TvSwitchTextLayout.interaction?.onRightTextTapped(it) } }
        }
    }

    /**
     * Null data is stored, but the views keep their current content.
     */
    override fun setData(data: ZTvSwitchDataWithEndText?) {
        switchData = data
        data?.let {
            refreshViews(it)
            updateColors(it.selectedPosition)
        }
    }

    private fun findViewCached(id: Int): View? {
        viewCache = viewCache ?: HashMap<Int, View>()
        return (viewCache?.get(id) ?: findViewById<View>(id)?.also { viewCache?.put(id, it) })
    }
}
