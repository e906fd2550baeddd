/*
 * Inflates a banner layout into this FrameLayout, gives its container a rounded, stroked
 * background and binds an ImageTextSnippetDataType24 into an image, title, subtitles, bottom
 * subtitles and an optional dismiss control. The outer view passes non-null data and the listener
 * on to a private holder, which owns the child views and the last bound item. A tap on the
 * container reaches the listener 200 ms later, carrying whatever item is bound at that moment. A
 * dismiss tap reports the item that was bound when its listener was attached.
 */
package app.ui.infinitybanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.snippet.types.SpannableTextFormatter
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.setImageDataDefault

class InfinityHomeBanner @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType24?> {

    /**
     * Assigned in init only after inflation, so the holder's view lookups find the inflated
     * children.
     */
    private val holder: BannerViewHolder

    /**
     * Both callbacks receive the bound item. onSnippetClicked gets null if the container is tapped
     * before any item was stored.
     */
    interface SnippetInteractionListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
        fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    }

    init {
        // Passing this as the parent attaches the layout's children directly to this FrameLayout,
        // so the holder must be built after this call.
        inflate(context, R.layout.layout_infinity_home_banner, this)
        holder = BannerViewHolder(this)
    }

    fun setInteraction(interactionListener: SnippetInteractionListener?) {
        holder.interactionListener = interactionListener
    }

    override fun setData(type: ImageTextSnippetDataType24?) {
        // A null item never reaches the holder, so the previous content and clickability stay as
        // they were.
        type ?: return
        holder.setData(type)
    }

    private class BannerViewHolder(view: View) : DataReceiver<ImageTextSnippetDataType24?> {
        /**
         * The type is non-null, so the layout must contain R.id.container or construction throws.
         */
        private val root: View = view.findViewById(R.id.container)
        private val image: ZRoundedImageView? = view.findViewById(R.id.image)
        private val title: ZTextView? = view.findViewById(R.id.title)
        private val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        private val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)
        private val subtitle3: ZTextView? = view.findViewById(R.id.subtitle3)
        private val dismissButton: ZTextView? = view.findViewById(R.id.if_dismiss)
        private val bottomSubtitle1: ZTextView? = view.findViewById(R.id.bottom_subtitle1)
        private val bottomSubtitle2: ZTextView? = view.findViewById(R.id.bottom_subtitle2)
        private val bottomSubtitle3: ZTextView? = view.findViewById(R.id.bottom_subtitle3)
        private val separator: View? = view.findViewById(R.id.separator2)

        var interactionListener: SnippetInteractionListener? = null
        /**
         * Read by the delayed click runnable when it runs, not when the tap happens.
         */
        private var data: ImageTextSnippetDataType24? = null

        init {
            // Applies a background-colour fill, the base corner radius and a grey stroke. Each
            // colour falls back to 0 if resources resolve to null.
            root.setStrokedBackgroundDefault(root.context.resources?.getColor(R.color.z_color_background)
                    ?: 0, root.context.resources.getDimension(R.dimen.corner_radius_base), root.context.resources?.getColor(R.color.sushi_grey_300)
                    ?: 0,
                    root.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five))
            root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Because of the 200 ms delay, a setData call that lands inside that window
                    // changes which item the listener is given.
                    root.postDelayed(object : Runnable {
                        override fun run() {
                            interactionListener?.onSnippetClicked(data)
                        }
                    }, 200L)
                }
            })
        }

        override fun setData(item: ImageTextSnippetDataType24?) {
            this.data = item

            if (item != null) {
                // The image is shown only for a non-blank URL. A null or blank URL hides it.
                if (!item.imageData?.url.isNullOrBlank()) {
                    image?.visibility = View.VISIBLE
                    image?.setImageDataDefault(item.imageData)
                } else {
                    image?.visibility = View.GONE
                }
                title?.setZTextDataDefault(ZTextData.create(13, item.titleData))
                subtitle?.let { subtitleView ->
                    val subtitleTextData = ZTextData.create(14, item.subtitleData)
                    // The formatter gets single-element arrays of start icon, icon colour and icon
                    // size, plus the text prefixed with "$". The spanned result is trimmed before
                    // it is set.
                    val icons = arrayListOf(subtitleTextData.getIconStart())
                    val iconColors = arrayListOf(subtitleTextData.getIconStartColor(subtitleView.context))
                    val iconSizes = arrayListOf(subtitleView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat())
                    val textColor = subtitleTextData.getTextColor(subtitleView.context)
                    subtitleView.setTextOrHideDefault(SpannableTextFormatter.formatSpannedText(subtitleView.context,
                            "\$  ${subtitleTextData.text}", icons.toTypedArray(), iconColors.toIntArray(),
                            iconSizes.toFloatArray(), false,
                            subtitleView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(), textColor).trim())
                    // When the data carries a type, it is applied after the text.
                    subtitleTextData.type?.let { subtitleView.setTextViewType(it.toInt()) }
                }
                // Only the null branch sets visibility here, so showing the view again relies on
                // setZTextDataDefault.
                if (item.subtitleData2 != null) {
                    subtitle2?.setZTextDataDefault(ZTextData.create(13, item.subtitleData2))
                } else {
                    subtitle2?.visibility = View.GONE
                }
                if (item.subtitleData3 != null) {
                    subtitle3?.setZTextDataDefault(ZTextData.create(13, item.subtitleData3))
                    // The separator is visible only when subtitle3's text is non-blank. For
                    // example, text "" leaves the separator GONE even though subtitle3 data
                    // exists.
                    separator?.visibility = if (item.subtitleData3?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                } else {
                    subtitle3?.visibility = View.GONE
                    separator?.visibility = View.GONE
                }
                // Indices 0 to 2 map to the three bottom views, and each view is visible exactly
                // when its index exists and holds a non-null entry. A two-entry list hides the
                // third view, and entries past index 2 are ignored.
                item.bottomSubtitles?.getOrNull(0)?.let {
                    bottomSubtitle1.setZTextDataDefault(ZTextData.create(14, it))
                }
                bottomSubtitle1?.visibility = if (item.bottomSubtitles?.getOrNull(0) != null) View.VISIBLE else
                    View.GONE

                item.bottomSubtitles?.getOrNull(1)?.let {
                    bottomSubtitle2.setZTextDataDefault(ZTextData.create(14, it)) }
                bottomSubtitle2?.visibility = if (item.bottomSubtitles?.getOrNull(1) != null) View.VISIBLE else
                    View.GONE

                item.bottomSubtitles?.getOrNull(2)?.let {
                    bottomSubtitle3.setZTextDataDefault(ZTextData.create(14, it)) }
                bottomSubtitle3?.visibility = if (item.bottomSubtitles?.getOrNull(2) != null) View.VISIBLE else
                    View.GONE

                // Only an explicit true shows the dismiss control, so null counts as false. Each
                // bind attaches a new listener that captures this item.
                if (item.shouldShowDismiss == true) {
                    dismissButton?.visibility = View.VISIBLE
                    dismissButton?.setOnClickListener(DismissClickListener(item, this))
                } else {
                    dismissButton?.visibility = View.GONE
                }
            }

            // Runs for a null item as well, making the root non-clickable. Otherwise clickability
            // depends only on whether clickAction is present.
            root.isClickable = item?.clickAction != null
        }

        /**
         * Keeps a reference to the holder and reads its listener at click time, so a listener set
         * after binding is still notified.
         */
        private class DismissClickListener(private val data: ImageTextSnippetDataType24,
                                           private val holder: BannerViewHolder
        ) : View.OnClickListener {
            override fun onClick(p0: View?) {
                holder.interactionListener?.onSnippetDismissed(data)
            }
        }
    }}
