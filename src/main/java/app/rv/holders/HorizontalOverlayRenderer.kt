/*
 * Renders HorizontalOverlayRvData as a nested horizontal list drawn over one of three backgrounds:
 * a multi-line rich text block, a single image, or an image, title and button container.
 * createViewHolder inflates the layout, sizes the overlay views to half the screen width and adds
 * a FirstItemSpacingDecoration of that width to the nested list. bindView picks the background
 * from bgLayoutData, shows only that view, and then loads the nested adapter. rebindView applies
 * UpdatePayload entries to the nested adapter and copies the adapter's list back into the data, so
 * a later full bind shows the same items.
 */
package app.rv.holders

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.snippet.bglayout.BGLayoutType1Data
import app.snippet.bglayout.BGLayoutType2Data
import app.snippet.bglayout.BGLayoutType3Data
import app.snippet.types.SpannableTextFormatter
import app.ui.animation.FirstItemSpacingDecoration
import app.ui.rv.snippets.item.ActionClickListener
import app.ui.rv.snippets.item.ActionClickableSpan
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setFont
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextColor
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

/**
 * items and viewHolderCallback are handed unchanged to every HorizontalListOverlayViewHolder this
 * renderer creates.
 */
public class HorizontalOverlayRenderer(
  public val items: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
  public val viewHolderCallback: HorizontalListOverlayViewHolder.ActionButtonListener?,
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(HorizontalOverlayRvData::class.java) {
  /**
   * Holds the decoration added by the most recent createViewHolder call; each new holder replaces
   * it, so it refers only to the last list created.
   */
  public var itemDecoration: FirstItemSpacingDecoration? = null

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_overlay_list, parent, false)
    // The same half-screen width is used for the text block, the type-3 container and the
    // decoration spacing below.
    val width = calculateWidth(parent.context)
    view.findViewById<ZTextView>(R.id.tv_feature_set).layoutParams.width = width
    view.findViewById<ViewGroup>(R.id.type_3_container).layoutParams.width = width

    view.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
      // Passing null drops any assigned pool, so the nested list falls back to a pool of its own.
      setRecycledViewPool(null)
      itemDecoration = FirstItemSpacingDecoration(calculateWidth(context)).also { addItemDecoration(it) }
    }

    return HorizontalListOverlayViewHolder(view, items, viewHolderCallback)
  }

  /**
   * The cast throws if the data is not HorizontalOverlayRvData, which is the type this renderer is
   * registered for.
   */
  override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
    data as HorizontalOverlayRvData
    val viewHolder = viewHolder as HorizontalListOverlayViewHolder?
    super.bindView(data, viewHolder)

    // Only type-2 backgrounds whose first nested item is ImageTextSnippetDataType18 get resized;
    // an empty or null list yields null from getOrNull and is skipped.
    data.bgLayoutModel?.bgLayoutData?.let {
      if (it is BGLayoutType2Data) {
        val item = data.horizontalListItems?.getOrNull(0)
        val isImageTextType18 = item is ImageTextSnippetDataType18

        // The new width is written into the data object itself, so it persists across later binds
        // and is read again in the type-2 branch below, where it also sets the overlay image
        // width.
        if (isImageTextType18 && viewHolder != null) {
          // Screen width divided by the items-per-screen resource, truncated by toInt; for example
          // a 1080 px screen and a value of 2.5 give 432.
          val screenWidth = viewHolder.itemView.context.run {
            getScreenWidth(this) / getFloatFromResource(this, R.dimen.items_per_screen_image_text_type_18)
          }.toInt()

          // Adjust width and spacing of actual items
          it.newWidth = screenWidth
          // Changes the spacing decoration on this holder's own list.
          (0 until viewHolder.recyclerView.itemDecorationCount)
            .map { index -> viewHolder.recyclerView.getItemDecorationAt(index) }
            .filterIsInstance<FirstItemSpacingDecoration>()
            .forEach { decoration -> decoration.spacing = screenWidth }
        }
      }
    }

    // With no holder, nothing below is bound.
    if (viewHolder == null) return

    // There is no else branch, so a null or other background type leaves layoutType and view
    // visibility as the previous bind of this holder set them.
    when (val bgLayout = data.bgLayoutModel?.bgLayoutData) {
      is BGLayoutType1Data -> {
        viewHolder.layoutType = "bg_layout_type_1"

        // The text is rebuilt only when there are lines; with none, the old text stays but the
        // view is still made visible below.
        if (bgLayout.multiLineModel.isNullOrEmpty().not()) {
          viewHolder.featureSetText.apply {
            val context = context
            val actionButton = bgLayout.actionButton
            val actionCallback = ActionClickableSpan(viewHolder, bgLayout)
            var finalSpannable: SpannableStringBuilder = SpannableStringBuilder("")

            // Each line becomes one segment followed by a newline; lines "A" and "B" with button
            // text "Go" give "A\nB\nGo".
            for (multiLine in bgLayout.multiLineModel!!) {
              val textData = multiLine.textData
              val multiLineText = textData?.text ?: ""
              val titleIcon = textData?.prefixIcon
              var iconSpannable = SpannableStringBuilder(multiLineText)

              // The formatter path runs only when both the prefix icon and its code exist;
              // otherwise the plain line text is kept.
              if (titleIcon != null && titleIcon.code != null) {
                val currencySign = "$ " + multiLineText
                val iconList = arrayListOf(titleIcon.code!!)
                iconSpannable = SpannableStringBuilder(
                  SpannableTextFormatter.formatSpannedText(
                    context,
                    currencySign,
                    iconList.toTypedArray(),
                    null,
                    null,
                    false,
                    getPixelOffset(context, R.dimen.sushi_textsize_300).toFloat(),
                    ContextCompat.getColor(context, R.color.sushi_yellow_600),
                  ),
                )
              }

              val spaceBetweenLines = "\n"
              val color = textData?.color
              val font = textData?.font

              // Colour and font are applied across the whole segment, including any prefix added
              // by the formatter.
              iconSpannable.setTextColor(context, color)
              iconSpannable.setFont(context, font)

              finalSpannable = finalSpannable.append(iconSpannable)

              finalSpannable = finalSpannable.append(spaceBetweenLines)
            }

            // The button text is appended after the last newline with one clickable span covering
            // all of it; EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the
            // span.
            if (actionButton != null) {
              val actionButtonText1 = actionButton.text
              val actionButtonSpannable1 = SpannableStringBuilder(actionButtonText1)
              actionButtonSpannable1.setSpan(
                actionCallback,
                0,
                actionButtonSpannable1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
              )
              finalSpannable = finalSpannable.append(actionButtonSpannable1)
            }

            setTextOrHideDefault(finalSpannable)
          }
        }

        val actionButton = bgLayout.actionButton
        // A ClickableSpan in a TextView only receives taps when a LinkMovementMethod is set.
        if (actionButton != null) {
          viewHolder.featureSetText.movementMethod = LinkMovementMethod.getInstance()
        }
        // Each branch shows exactly one of the three background views and sets its alpha to fully
        // opaque, whatever value it held before.
        viewHolder.featureSetText.isVisible = true
        viewHolder.overlayImage.isVisible = false
        viewHolder.type3Container.isVisible = false
        viewHolder.featureSetText.alpha = 1f
      }
      is BGLayoutType2Data -> {
        viewHolder.layoutType = "bg_layout_type_2"

        val imageData = ZImageData.fromImageData(bgLayout.image, android.R.attr.windowBackground)
        setZImageDataWithPlaceholder(viewHolder.overlayImage, imageData)

        // Int.MIN_VALUE means no width was computed; otherwise the image takes the width stored by
        // the type-18 adjustment above.
        if (bgLayout.newWidth != Int.MIN_VALUE) {
          viewHolder.overlayImage?.updateLayoutParams {
            width = bgLayout.newWidth
          }
        }

        viewHolder.featureSetText.isVisible = false
        viewHolder.overlayImage.isVisible = true
        viewHolder.type3Container.isVisible = false
        viewHolder.overlayImage.alpha = 1f
      }
      is BGLayoutType3Data -> {
        viewHolder.layoutType = "bg_layout_type_3"

        // The image is hidden when its url is null or blank.
        viewHolder.type3Container.findViewById<ZRoundedImageView>(R.id.image)?.apply {
          setImageDataDefault(bgLayout.image)
          isVisible = bgLayout.image?.url.isNullOrBlank() == false
        }

        viewHolder.type3Container.findViewById<ZTextView>(R.id.title)?.apply {
          setZTextDataDefault(
            ZTextData.create(
              type = 12,
              textData = bgLayout.title,
            ),
          )
        }

        // The button is hidden when its text is null or blank, and clickable only when it has a
        // clickAction.
        viewHolder.type3Container.findViewById<ZButton>(R.id.action_button)?.apply {
          setDataWithDefaults(bgLayout.actionButton)
          isVisible = bgLayout.actionButton?.text.isNullOrBlank() == false
          setOnClickListener(ActionClickListener(viewHolder, bgLayout))
          isClickable = bgLayout.actionButton?.clickAction != null
        }

        viewHolder.featureSetText.isVisible = false
        viewHolder.overlayImage.isVisible = false
        viewHolder.type3Container.isVisible = true
        viewHolder.type3Container.alpha = 1f
      }
    }

    // Reattaches the holder's own adapter without removing existing views, then replaces its
    // items; a null list is loaded as empty, clearing the nested list.
    viewHolder.recyclerView.swapAdapter(viewHolder.adapter, false)
    viewHolder.adapter.replaceItems(data.horizontalListItems ?: mutableListOf())
  }

  override fun rebindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
    super.rebindView(data, viewHolder, payloads)

    data as HorizontalOverlayRvData
    viewHolder as HorizontalListOverlayViewHolder?
    if (viewHolder == null) return

    // Payloads are applied in order, so each insert or remove position refers to the list as left
    // by the entries before it; objects that are not UpdatePayload are ignored.
    payloads.forEach {
      when (it) {
        is UpdatePayload.ItemInsertPayload -> {
          val updatedItem = it.data
          // A null index appends: with three items the new one goes to position 3.
          val pos = it.index ?: viewHolder.adapter.itemCount

          viewHolder.adapter.insertItem(updatedItem, pos)

          // The adapter's list is copied into the data only when horizontalListItems is a
          // MutableList; otherwise the data keeps its old items.
          viewHolder.adapter.items?.let { adapterItems ->
            (data.horizontalListItems as? MutableList<UniversalRvData>)?.apply {
              clear()
              addAll(adapterItems)
            }
          }
        }

        is UpdatePayload.ItemRemovePayload -> {
          val pos = it.position
          viewHolder.adapter.removeItemAt(pos)

          viewHolder.adapter.items?.let { adapterItems ->
            (data.horizontalListItems as? MutableList<UniversalRvData>)?.apply {
              clear()
              addAll(adapterItems)
            }
          }
        }

        is UpdatePayload.ItemChangePayload -> {
          val pos = it.position
          // Only the nested item is redrawn with the inner payload; the data list is not changed.
          viewHolder.adapter.notifyItemChanged(pos, it.payload)
        }
      }
    }
  }

  /**
   * Payload kinds read by rebindView: insert at an optional index, remove at a position, or change
   * at a position with an optional inner payload.
   */
  public sealed class UpdatePayload {
    public class ItemInsertPayload(public val data: UniversalRvData, public val index: Int? = null) : UpdatePayload()

    public class ItemRemovePayload(public val position: Int) : UpdatePayload()

    public class ItemChangePayload(public val position: Int, public val payload: Any? = null) : UpdatePayload()
  }

  public companion object {
    /**
     * Overlay width: half of the screen width.
     */
    public fun calculateWidth(context: Context): Int = context.run {
      // Integer arithmetic truncates: a 1081 px screen gives 1081 * 50 / 100 = 540.
      getScreenWidth(this) * 50 / 100
    }
  }
}
