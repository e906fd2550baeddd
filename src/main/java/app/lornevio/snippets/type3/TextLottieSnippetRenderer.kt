/*
 * Renders a text-and-animation item. createViewHolder inflates its layout, and bindView fills
 * three text lines, shows and starts the Lottie view or hides it depending on animationUrl, sets a
 * fallback image and applies the item's margins to the container. View ids are looked up once per
 * holder.
 */
package app.lornevio.snippets.type3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.TextLottieSnippetDataType1
import com.appsflyer.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextLottieSnippetRenderer() :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(TextLottieSnippetDataType1::class.java) {

    class TextLottieViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val preTitleView = view.findViewById<ZTextView>(R.id.preTitle)
        val titleView = view.findViewById<ZTextView>(R.id.title)
        val subtitleView = view.findViewById<ZTextView>(R.id.subtitle)
        val containerView = view.findViewById<View>(com.clevertap.android.sdk.R.id.container)
        val imageView = view.findViewById<ImageView>(R.id.rightImage)
        val lottieView = view.findViewById<ZLottieAnimationView>(R.id.purchaseAnimation)
    }

    /**
     * The casts rely on the base renderer passing only this item type and holders made here; a
     * null holder skips all binding.
     */
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val snippetData = data as TextLottieSnippetDataType1
        val viewHolder = holder as TextLottieViewHolder?
        super.bindView(snippetData, viewHolder)
        viewHolder?.run {
            preTitleView.setZTextDataDefault(snippetData.preTitle)
            titleView.setZTextDataDefault(snippetData.title)
            subtitleView.setZTextDataDefault(snippetData.subtitle)
            lottieView?.apply {
                // The animation shows only when animationUrl is non-null and non-zero. For
                // example, null gives GONE, 0 gives GONE, and 5 gives VISIBLE and starts playback.
                if (snippetData.animationUrl != null) {
                    if (snippetData.animationUrl != 0) {
                        visibility = View.VISIBLE
                        lottieView.playAnimation()
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // The image is set whether or not the animation is shown.
            imageView?.setZImageDataOrHideDefault(snippetData.fallBackImage)
            containerView.setMarginsFromLayoutConfig(snippetData.layoutConfigData)
        }

    }

    /**
     * parent supplies only the context and layout params; attachToRoot is false, so RecyclerView
     * attaches the view itself later.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_text_lottie_snippet_type_1, parent, false)
        return TextLottieViewHolder(view)
    }

}
