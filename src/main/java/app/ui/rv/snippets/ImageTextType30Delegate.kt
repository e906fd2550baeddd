/*
 * Binds an ImageTextSnippetDataType30 into an inflated layout whose child views are looked up
 * once, when the holder is created. On each bind, bindView stores the item in the holder's data
 * field and then sets the padding, the title and subtitle, the image, the card background and the
 * optional top container. The click listener reads that field, so a click always reports the item
 * most recently bound. Every branch also writes the "absent" state (GONE, no drawable, no
 * background, zero elevation), so a recycled holder never keeps values from its previous item.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.rv.holders.BaseScaleRenderer
import com.zomato.zimageloader.ZImageLoader

class ImageTextType30Delegate(
    private val listener: ImageTextType30ClickListener? = null,
) : BaseScaleRenderer<ImageTextSnippetDataType30, ImageTextType30Delegate.ImageTextType30ViewHolder>(
    ImageTextSnippetDataType30::class.java,
) {
    /**
     * Only root is declared non-null, so the inflated layout must contain R.id.root or building
     * the holder fails. Every other child is optional, and each bind step skips a child the layout
     * lacks.
     */
    class ImageTextType30ViewHolder(view: View, private val listener: ImageTextType30ClickListener? = null): RecyclerView.ViewHolder(view) {
        /**
         * Stays null until the first bind; until then the click listener ignores clicks.
         */
        var data: ImageTextSnippetDataType30? = null
        val view = itemView
        val image: ZRoundedImageView? = view.findViewById(R.id.image)
        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        val title: ZTextView? = view.findViewById(R.id.title)
        val container: View? = view.findViewById(R.id.container)
        val root: View = view.findViewById(R.id.root)
        val containerTitle: ZTextView? = view.findViewById(R.id.container_title)
        val containerSubtitle: ZTextView? = view.findViewById(R.id.container_subtitle)

        /**
         * Read once per holder and reused for every rounded corner set in bindView.
         */
        val cornerRadius = view.resources.getDimension(R.dimen.sushi_corner_radius)

        init {
            // The whole item is clickable; a click does nothing when no listener was given or
            // nothing is bound yet.
            view.setOnClickListener {
                data?.let { listener?.onImageTextType30Click(it) }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the holder's view itself; parent is passed
     * only so its layout params apply.
     */
    override fun createViewHolder(parent: ViewGroup): ImageTextType30Delegate.ImageTextType30ViewHolder
            = ImageTextType30ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_image_text_snippet_type_30, parent, false),
        listener)

    override fun bindView(item: ImageTextSnippetDataType30, c: ImageTextType30ViewHolder?) {
        super.bindView(item, c)
        c?.apply {
            this.data = item
            // layoutConfigData takes priority and pads root. Otherwise horizontalPadding pads the
            // item view, for example 16 gives left and right 16 px with top and bottom kept. When
            // both are absent, left and right are reset to 0.
            item.layoutConfigData?.let { setPaddingFromLayoutConfig(root, it) }
                ?: run {
                    item.horizontalPadding?.let {
                        view.setPadding(
                            it,
                            c.view.paddingTop,
                            it,
                            c.view.paddingBottom,
                        )
                    } ?: run {
                        view.setPadding(
                            0,
                            c.view.paddingTop,
                            0,
                            c.view.paddingBottom,
                        )
                    }
                }
            // The subtitle shows only when subtitleData exists and its text is not blank; null
            // data and blank text both hide it.
            subtitle?.apply {
                item.subtitleData?.let {
                    if (!it.text.isNullOrBlank()) {
                        setZTextDataDefault(
                            ZTextData.create(
                                24,
                                item.subtitleData,
                            ),
                        )
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }
            // Same rule as the subtitle: hidden unless titleData has non-blank text.
            title?.apply {
                item.titleData?.let {
                    if (!it.text.isNullOrBlank()) {
                        setZTextDataDefault(
                            ZTextData.create(
                                24,
                                item.titleData,
                            ),
                        )
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }
            // With no imageData the image is cleared, so a recycled holder does not show the
            // previous item's picture.
            item.imageData?.let{
                image?.apply {
                    ZImageLoader.loadImageWithPlaceholder(this, null, it.url, 0)
                }
            } ?: run {
                image?.setImageDrawable(null)
            }
            // Stays null when there is no context or no color can be parsed from bgColor; each
            // branch below has its own fallback for that case.
            val parsedBgColor = view.context?.let { getColorFromData(it, item.bgColor) }
            // With a border color, the card gets a stroked background with the same radius in all
            // eight entries. The fill falls back to white and the stroke to grey 200, and the card
            // gets a micro elevation.
            item.borderColor?.let {
                view.setRoundedStrokeBackground(
                    bgColor = parsedBgColor ?: view.resources.getColor(R.color.sushi_white),
                    cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    strokeColor = getColorFromData(view.context, it) ?: view.resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = view.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
                )
                view.elevation = view.resources.getDimension(R.dimen.elevation_micro)
            } ?: run{
                // Without a border, the background is the parsed color or none. Elevation returns
                // to 0 so a recycled bordered holder loses its shadow.
                parsedBgColor?.let {
                    view.setBackgroundColor(it)
                } ?: run {
                    view.background = null
                }
                view.elevation = 0f
            }
            item.topContainer?.let {
                container?.visibility = View.VISIBLE
                container?.apply {
                    val parsedContainerBgColor = getColorFromData(view.context, it.bgColor)
                    // Unlike the card, this array leaves its first two and last two entries at 0,
                    // so only the middle corner pairs are rounded.
                    setCornerRadiiBackground(this,
                        bgColor = parsedContainerBgColor
                            ?: view.resources.getColor(R.color.sushi_grey_200),
                        cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
                    )
                }
                containerTitle?.apply {
                    setZTextDataDefault(
                        ZTextData.create(
                            34,
                            it.titleData,
                        ),
                    )
                }
                containerSubtitle?.apply {
                    setZTextDataDefault(
                        ZTextData.create(
                            20,
                            it.subtitleData,
                            textColorResId = R.color.sushi_grey_500,
                        ),
                    )
                }
            } ?: run {
                // Only the container is hidden; its title and subtitle views keep their old text
                // but are not visible.
                container?.visibility = View.GONE
            }
        }
    }
}
