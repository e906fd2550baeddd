/*
 * Builds the pages of a carousel ViewPager, one view per CarouselItem, choosing a layout by the
 * item's type string and binding that item's data into it. instantiateItem creates the page, adds
 * it to the container and returns the same view as the page key, so isViewFromObject can match it
 * and destroyItem can remove it. Click and action handlers receive this adapter and the item, so
 * taps can be routed back through interaction. Because getItemPosition returns POSITION_NONE, the
 * pager rebuilds every page on notifyDataSetChanged. The adapter also acts as a CarouselPresenter
 * by reporting a per-item indicator type.
 */
package app.carousel

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import f.b.b.a.a.a.c.r.shape.CarouselPresenter
import f.b.b.a.a.a.c.r.shape.IndicatorTypeProvider as CustomIndicator
import app.imagetext.type16.ImageTextType16View
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet
import snippets.imagetext.type48.ImageTextSnippetView
import app.ui.recycler.decor.ButtonBinder
import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * interaction is passed to the per-type click handlers and, for type_19 pages, cast to
 * ToggleListener for the toggle button. videoVmListener is handed to the view model of each video
 * page.
 */
class SnippetPagerAdapter(
    data: List<CarouselItem>,
    val interaction: CarouselGalleryView.CarouselInteraction?,
    val videoVmListener: MediaSnippetType1VideoVM.VideoEventListener? = null
) : PagerAdapter(), CarouselPresenter {

    /**
     * Mutable, so the page list can be swapped. PagerAdapter expects notifyDataSetChanged after
     * such a change so that getCount and the shown pages agree, and with POSITION_NONE every page
     * is then re-created from the new list.
     */
    var items: List<CarouselItem> = data

    /**
     * Returns null when position is outside the list or when the item's data does not implement
     * the indicator provider. Otherwise it returns that data's customIndicatorType, which may
     * itself be null.
     */
    override fun getIndicatorType(position: Int): Int? {
        return (items.getOrNull(position)?.data as? CustomIndicator)?.customIndicatorType
    }

    /**
     * The page object returned by instantiateItem is the view itself, so removing it from the
     * container is all that is needed to discard the page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as? View)
    }

    /**
     * The count is read straight from items, so it changes as soon as items is reassigned.
     */
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Precondition: position lies in 0 until count, since items[position] is indexed directly and
     * throws otherwise. Most branches add their view to the container themselves before returning
     * it. An unknown type yields an empty plain View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The type string must match one of these literals exactly. Any other value, including a
        // different letter case, falls through to the else branch.
        val view = when (items[position].type) {
            "type_37" -> {
                // When the data is not the type-37 model, a bare View is returned in place of the
                // snippet.
                val snippet = items[position].data as? ImageTextSnippetDataType37
                if (snippet != null) {
                    ImageTextType37Snippet(
                        container.context
                    ).apply {
                        // The handler receives the adapter, the container, the typed snippet and
                        // the raw item, so actions on the card can reach interaction together with
                        // their item.
                        setInteraction(Type37ActionHandler(this@SnippetPagerAdapter, container, snippet, items[position]))
                        // Horizontal padding uses the page-side spacing and vertical padding the
                        // femto spacing. The type_48 and type_16 pages use the same values, so all
                        // three card types line up.
                        setPadding(
                            container.context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_femto),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                        // The card fills the pager's width and takes only as much height as its
                        // content needs.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setData(snippet)
                        container.addView(this)
                    }
                } else {
                    View(container.context)
                }
            }
            "type_48" -> {
                val snippet = items[position].data as? ImageTextSnippetDataType48
                if (snippet != null) {
                    ImageTextSnippetView(
                        container.context
                    ).apply {
                        // The argument order differs from the type_37 handler: the item comes
                        // before the snippet here.
                        setInteraction(Type48ActionHandler(this@SnippetPagerAdapter, container, items[position], snippet))
                        setPadding(
                            container.context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_femto),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setData(snippet)
                        container.addView(this)
                    }
                } else {
                    View(container.context)
                }
            }
            "media_video_1" -> {
                val snippet = items[position].data as? MediaSnippetType1Data
                // This is null when the item has no MediaSnippetType1Data or when its media is not
                // NetworkVideoData. It is passed to setFrom as it is.
                val data = snippet?.mediaContent?.mediaData as? NetworkVideoData
                MediaSnippetType1VideoData().apply {
                    setFrom(data)
                }.let {
                    MediaSnippetType1VideoView(container.context).apply {
                        // The view model is built from the view's playerView and binding, the
                        // filled video data and the adapter's listener. It is then set both on the
                        // binding and on the view's videoVM, so layout bindings and the view see
                        // the same instance.
                        val vm = MediaSnippetType1VideoVM(playerView, it, binding, videoVmListener)
                        vm.setItem(it)
                        binding.viewModel = vm
                        videoVM = vm
                        // Video pages fill the whole pager in both dimensions, unlike the card
                        // types, which wrap their height.
                        container.addView(this, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ))
                    }
                }
            }
            "media_image_1" -> {
                val snippet = items[position].data as? MediaSnippetType1Data
                // This is null when the media is not ImageData. The null still goes through
                // ZImageData.fromImageData and on to setZImageDataOrHideDefault.
                val image = snippet?.mediaContent?.mediaData as? ImageData
                val zRoundedImageView = ZRoundedImageView(container.context)
                val cornerRadius =  container.context.getPixelOffset(R.dimen.sushi_corner_radius_large)
                val paddingSide =  container.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                zRoundedImageView.apply {
                    this.cornerRadius = cornerRadius.toFloat()
                    // This uses the same 1.75 ratio as the type_19 image, so the two image styles
                    // match in shape.
                    aspectRatio = 1.75f
                    // The margins go onto params rather than onto the view. They take effect only
                    // when params is passed to addView below, which is why params is built before
                    // this block.
                    params.marginStart = paddingSide
                    params.marginEnd = paddingSide
                    setZImageDataOrHideDefault(this, ZImageData.fromImageData(image))
                }
                // The image is wrapped in a FrameLayout so the side margins have a parent to act
                // in. The wrapper carries the click listener, which receives the adapter and the
                // item.
                FrameLayout(container.context).apply {
                    addView(zRoundedImageView, params)
                    setOnClickListener(GalleryItemClickListener(this@SnippetPagerAdapter, items[position]))
                }.also {
                    container.addView(it, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ))

                }
            }
            "type_19" -> {
                val snippet = items[position].data as? ImageTextSnippetDataType19
                // Inflated with attachToRoot false and added to the container only at the end,
                // after binding. If the snippet is null, the unbound layout is still added and
                // still gets the click listener and tag.
                LayoutInflater.from(container.context).inflate(R.layout.layout_image_text_snippet_type_19, container, false).apply {
                    snippet?.run {
                        val titleData = this.titleData
                        val subtitleData = this.subtitleData
                        findViewById<ZRoundedImageView>(R.id.image).run {
                            setImageDataDefault(data = imageData)
                            aspectRatio = 1.75f
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The bottom gradient is shown only when the title or the subtitle
                                // has text. For example, an empty title with a null subtitle
                                // leaves no foreground. View foreground needs API 23, so older
                                // devices get no gradient at all.
                                if (titleData?.text.isNullOrEmpty() && subtitleData?.text.isNullOrEmpty()) {
                                    foreground = null
                                } else {
                                    foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
                                }
                            }
                        }
                        // The text block is shown when any of the four text fields is non-null,
                        // even if its text is empty. This differs from the gradient check above,
                        // which looks at the text itself.
                        if (this@run.titleData != null || this@run.subtitleData != null
                            || this@run.subtitle2Data != null || this@run.subtitle3Data != null ) {
                            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE
                            // Each text line falls back to its own default colour: black for the
                            // title, grey 800 for the first subtitle and grey 300 for the other
                            // two.
                            findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                                ZTextData.create(25, titleData, defaultColor = R.color.sushi_black)
                            )
                            // The rating bar is shown and bound only when rating data exists.
                            // Otherwise it is hidden, so it takes no space in the text block.
                            ratingSnippetItemData?.let {
                                findViewById<RatingSnippetItem>(R.id.ratingBar).apply {
                                    visibility = View.VISIBLE
                                }.bindRatingData(it)
                            } ?: run { findViewById<RatingSnippetItem>(R.id.ratingBar).visibility = View.GONE }
                            findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(
                                ZTextData.create(22, subtitleData, defaultColor = R.color.sushi_grey_800)
                            )
                            findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(
                                ZTextData.create(12, subtitle2Data, defaultColor = R.color.sushi_grey_300)
                            )
                            findViewById<ZTextView>(R.id.subtitle3).setZTextDataDefault(
                                ZTextData.create(11, subtitle3Data, defaultColor = R.color.sushi_grey_300)
                            )
                        } else {
                            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
                        }
                        // A tag without text is treated like a missing tag
                        val shownTagData = tagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }
                        if (shownTagData != null) {
                            // A shown tag is shifted left by the mini spacing. The else branch
                            // resets the shift to zero.
                            findViewById<LinearLayout>(R.id.image_tag).translationX =
                                -findViewById<LinearLayout>(R.id.image_tag).context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
                            findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.VISIBLE
                            findViewById<ZTextView>(R.id.image_tag_text)?.run {
                                text = shownTagData.tagText?.text ?: ""
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.image_tag).translationX = 0f
                            findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.GONE
                        }
                        // This runs after the tag block. With a left image URL, the tag container
                        // is reused for the image, and its text and triangle are hidden. Without
                        // one, the container is hidden only when the tag block has no tag to show.
                        leftImageData?.takeIf { !it.url.isNullOrEmpty() }?.let { leftImage ->
                            findViewById<LinearLayout>(R.id.image_tag).visibility = View.VISIBLE
                            findViewById<ZTextView>(R.id.image_tag_text).visibility = View.GONE
                            findViewById<View>(R.id.tag_triangle_view).visibility = View.GONE
                            findViewById<ZRoundedImageView>(R.id.leftImage)?.visibility = View.VISIBLE
                            findViewById<ZRoundedImageView>(R.id.leftImage)?.apply {
                                setImageDataDefault(data = leftImage)
                            }
                        } ?: run {
                            if (shownTagData == null) findViewById<LinearLayout>(R.id.image_tag).visibility = View.GONE
                            findViewById<ZRoundedImageView>(R.id.leftImage)?.run {
                                visibility = View.GONE
                            }
                        }
                        // The right image is shown only when its URL is non-empty. A null image
                        // and a blank URL are both hidden.
                        if (!rightImageData?.url.isNullOrEmpty()) {
                            findViewById<ImageView>(R.id.rightImage).visibility = View.VISIBLE
                            findViewById<ZRoundedImageView>(R.id.rightImage).setImageDataDefault(data = rightImageData)
                        }else{
                            findViewById<ImageView>(R.id.rightImage).visibility=View.GONE
                        }
                        // The bottom tag is shown only when bottomTagData exists and its text is
                        // non-empty. Both a missing tag and an empty one end in GONE.
                        bottomTagData?.run bottomData@{
                            if (!this@bottomData.tagText?.text.isNullOrEmpty()) {
                                findViewById<ZTag>(R.id.bottomTag).visibility=View.VISIBLE
                                // The background colour comes from tagColorData, falling back to
                                // white, and its alpha is then forced to 165 of 255, about 65%
                                // opacity, whatever alpha the data gave.
                                val tagColor = ColorUtils.setAlphaComponent(findViewById<ZTag>(R.id.bottomTag).context.getColorFromData(this@bottomData.tagColorData) ?: ContextCompat.getColor(findViewById<ZTag>(R.id.bottomTag).context, R.color.sushi_white),165 )
                                // The text colour comes from the tag text's own colour, falling
                                // back to black when that colour is absent or cannot be resolved.
                                val textColor = findViewById<ZTag>(R.id.bottomTag).context.getColorFromData(this@bottomData.tagText?.color) ?: ContextCompat.getColor(findViewById<ZTag>(R.id.bottomTag).context, R.color.sushi_black)
                                findViewById<ZTag>(R.id.bottomTag)?.run {
                                    setZTagData(ZTagData.fromTagData(this@bottomData))
                                }
                                findViewById<ZTag>(R.id.bottomTag).setTagColor(tagColor)
                                findViewById<ZTag>(R.id.bottomTag)?.run { setTextColor(textColor) }
                                    ?:findViewById<ZTag>(R.id.bottomTag).run { visibility= View.GONE }

                            }
                            else{
                                findViewById<ZTag>(R.id.bottomTag).run { visibility= View.GONE }

                            }
                        }?:run {
                            findViewById<ZTag>(R.id.bottomTag).run { visibility= View.GONE }

                        }
                        // The toggle is bound with the item's rightToggleButton data and the
                        // inflated page as the third argument. Because of the safe cast, the
                        // listener is null when interaction does not implement ToggleListener.
                        ButtonBinder.bindToggleButtonDefaults(
                            findViewById<ZButton>(R.id.rightAction),
                            rightToggleButton,
                            this,
                            interaction as? ToggleListener,
                        )
                    }
                    // The tap listener is set on the whole inflated page, so it receives taps
                    // anywhere on the card that child views do not consume.
                    setOnClickListener(GalleryItemTapListener(this@SnippetPagerAdapter, items[position]))
                    // Tagged with its position, so a toggle update for this page can find it.
                    tag = position
                    container.addView(this)
                }
            }
            "type_16" -> {
                val snippet = items[position].data as? ImageTextSnippetDataType16
                // Unlike type_37 and type_48, this branch adds the view outside the builder, so
                // the fallback plain View is added to the container as well.
                val snippetView = if (snippet != null) {
                    ImageTextType16View(
                        container.context,
                        interaction = Type16ClickHandler(this@SnippetPagerAdapter, container, items[position], snippet)
                    ).apply {
                        setPadding(
                            container.context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_femto),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                            container.context.getPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setData(snippet)
                    }
                } else {
                    View(container.context)
                }
                container.addView(snippetView)
                snippetView
            }
            else -> View(container.context)
        }
        return view
    }

    /**
     * A page matches only the object instantiateItem returned for it, and that object is the view
     * itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * POSITION_NONE makes the pager drop and re-create every page on each notifyDataSetChanged.
     * That includes video pages, whose view models are built anew each time.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
