/*
 * Renders the verify item. createViewHolder inflates the verify layout and stores the renderer's
 * click handler in each holder, and bindView fills the title, image and button, tints the
 * separator and applies margins from the item's layout config. Clicks go from the button through
 * VerifyButtonClickListener to ClickHandler, carrying the button's click action.
 */
package app.lornevio.snippets.type3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPaySuccessVerifyData
import com.clevertap.android.sdk.R
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class LorneVioVerifyRenderer(val clickHandler: ClickHandler?) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    ZomatoPaySuccessVerifyData::class.java) {

    /**
     * Receives the click action of the item's single button; VerifyButtonClickListener calls it
     * only when that action is non-null.
     */
    interface ClickHandler {
        fun handleButtonClickInteraction(clickAction: ActionItemData)
    }

    /**
     * Views are looked up once when the holder is created, and the handler is stored so that a
     * click listener built during binding can reach it later.
     */
    class LorneVioVerifyViewHolder(val view: View, val clickHandler: ClickHandler?) :
        RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<ZTextView>(R.id.titleTextView)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val button = view.findViewById<ZButton>(R.id.viewVerifyButton)
        val topSpacerView = view.findViewById<View>(R.id.outerTopSpacer)
        val contentContainer = view.findViewById<View>(R.id.container)
        val separatorView = view.findViewById<NitroZSeparator>(R.id.topSeparator)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as ZomatoPaySuccessVerifyData
        val verifyHolder = holder as LorneVioVerifyViewHolder?
        super.bindView(item, verifyHolder)
        verifyHolder?.run {

            titleView.setZTextDataDefault(item.title)
            imageView.setZImageDataOrHideDefault(item.verifyImage)
            button?.setDataWithDefaults(item.singleButtonData)
            // A new listener is set on each bind, so a click reports the item bound most recently
            // and not one from an earlier position of this recycled row.
            button?.setOnClickListener(VerifyButtonClickListener(this, item))
            separatorView?.let {
                // The separator colour changes only when the border colour resolves; otherwise the
                // recycled view keeps whatever colour it last had.
                it.context.getColorFromData(item.borderColorData)?.let { resId ->
                    it.setSeparatorColor(resId)
                }
            }
            // The config's marginTop goes to the spacer view, and the full config goes to the
            // content container.
            val layoutConfigData = item.layoutConfigData
            topSpacerView?.setMarginsFromResourcesDefault(top = layoutConfigData.marginTop)
            contentContainer?.setMarginsFromLayoutConfig(layoutConfigData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return LorneVioVerifyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_zpay_verify, parent, false)
            , clickHandler)
    }

}
