/*
 * A full-width tag card: the header title, a left image, a subtitle, a horizontal row of tag pills
 * and a right action button, filled in from one TagLayoutItemDataType3. The init block inflates
 * the child layout and wires the pill RecyclerView to a UniversalAdapter with
 * TagSpacingDecoration, so it must run before any child getter is used. setData then restyles
 * every part on each call, resetting visibility and listeners so a recycled view carries nothing
 * over from an earlier bind. Clicks on the right action go to the optional TagInteractionListener
 * with the data last bound.
 */
package app.ui.snippets.tagtype3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.SingleTagSnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import androidx.constraintlayout.widget.ConstraintSet

class TagLayoutType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TagInteractionListener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<TagLayoutItemDataType3?> {

    /**
     * Each of these getters calls findViewById on every access, so child views are looked up again
     * on each use and not cached.
     */
    private val leftHeaderImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.leftHeaderImage)
    private val tagPillsData: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.tagPillsData)
    private val container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.container)
    private val headerTitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.headerTitle)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val rightAction: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.rightAction)


    private var adapter: UniversalAdapter? = null
    /**
     * One ConstraintSet is reused across binds; clone overwrites whatever it held from the
     * previous bind.
     */
    private val constraintSet = ConstraintSet()

    init {
        View.inflate(context, R.layout.layout_text_tag_type3_item, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tagPillsData?.run {
            layoutManager = LinearLayoutManager(this@TagLayoutType3View.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(TagSpacingDecoration())
            setHasFixedSize(true)
        }
        adapter = UniversalAdapter(listOf(SingleTagSnippetRenderer()))
        adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
        tagPillsData?.adapter = adapter
    }


    interface TagInteractionListener {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }

    /**
     * A null data still binds: the padded branch with the teal default background, and the pill
     * row hidden.
     */
    override fun setData(data: TagLayoutItemDataType3?) {
        // Keeps bgColorData only when its type is "white", ignoring case ("WHITE" matches); any
        // other type, or none, takes the padded branch below.
        val bgColorData = data?.bgColorData.takeIf {
            data?.bgColorData?.type != null && data?.bgColorData?.type.equals(
                "white",
                true
            )
        }

        if (bgColorData != null) {
            container?.setPadding(0, 0, 0, 0)
            container.setBackgroundColor(
                container.context.getColorFromData(bgColorData)
                    ?: androidx.core.content.ContextCompat.getColor(context, R.color.sushi_white)
            )
        } else {
            // Top and bottom get page-side spacing, while start and end stay zero.
            container?.setPaddingRelative(
                context.getPixelOffset(R.dimen.dimen_0),
                context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            )

            // Any non-white bgColorData is still used here; teal 050 is only the default when data
            // has no color at all.
            val albumColorData = data?.bgColorData
                ?: ColorData("teal", "050")
            container.setBackgroundColor(
                container.context.getColorFromData(albumColorData)
                    ?: androidx.core.content.ContextCompat.getColor(context, R.color.sushi_teal_050)
            )
        }

        headerTitle?.setZTextDataDefault(ZTextData.create(textSize = 12, textData = data?.titleData))

        if (leftHeaderImage != null) {
            // The width scales the fixed height by the aspect ratio: a 40px height at ratio 1.5
            // gives 60px, truncated by toInt; a missing ratio gives a square.
            val reqWidth = (leftHeaderImage.context.getPixelOffset(R.dimen.v2_res_card_left_image_height)
                    * (data?.imageData?.aspectRatio ?: 1f)).toInt()
            val reqHeight = leftHeaderImage.context.getPixelOffset(R.dimen.v2_res_card_left_image_height)
            // The fresh LayoutParams carry no constraints, so the image's start and top are
            // connected again through the ConstraintSet below.
            leftHeaderImage.layoutParams = ConstraintLayout.LayoutParams(reqWidth, reqHeight)
            constraintSet.clone(container)
            // start (6) to the guideline's end (7), top (3) to the parent's (0) top
            constraintSet.connect(R.id.leftHeaderImage, 6, R.id.start_guideline, 7, 0)
            constraintSet.connect(R.id.leftHeaderImage, 3, 0, 3, 0)
            constraintSet.applyTo(container)
        }

        leftHeaderImage?.setImageDataOrHide(data?.imageData, 1f)

        // The bridge may be absent, in which case the subtitle gets no rich text and shows only
        // its plain text data.
        val rtSubtitle = AppBridgeHolder.bridge?.buildStyledText(data?.subtitleData?.text, null, null, null, null)

        subtitle?.setZTextDataDefault(
            ZTextData.create(
                textSize = 12,
                textData = data?.subtitleData,
                richText = rtSubtitle,
                color = R.color.sushi_black,
                maxLines = 3
            )
        )

        // Made visible again on every bind because a previous bind without items may have set it
        // to GONE.
        tagPillsData?.visibility = View.VISIBLE
        rightAction?.updateVisibility(data?.rightButton, R.dimen.dimen_0)

        // Only a null list hides the row; an empty list keeps it visible with an empty adapter.
        data?.items?.let { items ->
            val snippetDataList = items.map { singleData ->
                singleData.tagText?.apply {
                    // Changes the tag text object in place, setting a regular font only where the
                    // item has none.
                    font = font ?: TextSizeData("regular", "100")
                }

                val zTagData = ZTagData.fromTagData(
                    data = singleData,
                    tagBgColor = R.color.sushi_teal_050,
                    tagTextColor = R.color.sushi_teal_400,
                    tagType = 3,
                    strokeColor = R.color.sushi_teal_400,
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.dimen_0,
                        paddingBottom = R.dimen.dimen_0,
                        paddingEnd = R.dimen.dimen_0
                    )
                )
                SingleTagSnippetData(zTagData)
            }
            adapter?.replaceItems(snippetDataList)
        } ?: run { tagPillsData?.visibility = View.GONE }

        // The listener is replaced on each bind, so a click reports the latest data; with no
        // interaction listener a click does nothing.
        rightAction?.setOnClickListener {
            interaction?.onTagLayoutType3ActionClicked(data)
        }
    }
}
