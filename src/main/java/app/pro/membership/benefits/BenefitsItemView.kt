/*
 * Renders one plan-page benefit as a vertical LinearLayout that inflates its own layout. setData
 * styles the container, image, image container, title, subtitle, separator and margins from the
 * item, falling back to the color_white resource and spacing dimensions when values are missing.
 * Child views come from a lazily built id-to-view cache, so repeated binds skip findViewById for
 * views already found.
 */
package app.pro.membership.benefits

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.application.zomato.pro.planPage.domain.ZProPlanPageBenefitsItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromSpacing
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class BenefitsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZProPlanPageBenefitsItemData> {

  /**
   * Fill used when the item or its image gives no background color.
   */
  private val defaultColor = context.getResources().getColor(R.color.color_white)
  /**
   * Padding for non-circular image containers, and the corner-radius fallback in setData.
   */
  private val defaultPadding = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
  /**
   * Tighter padding used only around circular images.
   */
  private val defaultInnerPadding = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

  init {
    View.inflate(context, R.layout.layout_pro_plan_page_benefit_item, this)
    orientation = VERTICAL
  }

  /**
   * A missing or blank image URL hides the container and returns early; otherwise the container is
   * shown and padded by shape.
   */
  private fun setupImageContainer(item: ZProPlanPageBenefitsItemData?) {
    val imageUrl = item?.image?.url
    if (imageUrl.isNullOrBlank()) {
      findCachedView(R.id.imageContainer)?.setVisibility(View.GONE)
      return
    } else {
      findCachedView(R.id.imageContainer)?.setVisibility(View.VISIBLE)
    }
    // Circular images get an oval fill with micro padding; all others get macro padding and keep
    // whatever background they already had.
    if (item != null && item.isImageCircular) {
      val fillColor: Int = item?.image?.bgColor?.getColor(getContext(), defaultColor) ?: defaultColor
      findCachedView(R.id.imageContainer)?.setOvalBackgroundWithStroke(fillColor, null, null)
      findCachedView(R.id.imageContainer)?.setPadding(defaultInnerPadding, defaultInnerPadding, defaultInnerPadding, defaultInnerPadding)
    } else {
      findCachedView(R.id.imageContainer)?.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }
  }

  fun bindText(textView: ZTextView?, data: ZTextData?) {
    textView?.setZTextDataDefault(data)
    val textAlignment = data?.textAlignment
    // A null or empty alignment falls back to START gravity instead of leaving an earlier gravity
    // in place.
    if (!textAlignment.isNullOrEmpty()) {
      textView?.setGravity(getGravityFromAlignment(textAlignment))
    } else {
      textView?.setGravity(Gravity.START)
    }
  }

  override fun setData(item: ZProPlanPageBenefitsItemData) {
    val bgColor: Int = item?.bgColor?.getColor(getContext(), defaultColor) ?: defaultColor
    // The radius uses nano spacing, or macro padding if the context is null.
    findCachedView(R.id.container)?.setRoundedBackground(radius = getContext()?.getPixelOffset(R.dimen.sushi_spacing_nano) ?: defaultPadding, color = bgColor)
    (findCachedView(R.id.image) as ImageView?).setZImageDataOrHideDefault(data = item?.image)
    setupImageContainer(item)
    bindText(findCachedView(R.id.title) as ZTextView?, item?.title)
    bindText(findCachedView(R.id.subtitle) as ZTextView?, item?.subtitle)
    // Only the value 1 shows the separator; 0, null or any other value hides it.
    findCachedView(R.id.separator)?.visibility = if (item?.showBottomSeparator == 1) View.VISIBLE else View.GONE
    item?.spacingConfiguration?.let { setMarginsFromSpacing(it) }
  }

  /**
   * Stays null until the first lookup creates it.
   */
  private var viewCache: HashMap<Int, View?>? = null

  fun findCachedView(id: Int): View? {
    if (viewCache == null) viewCache = HashMap<Int, View?>()

    // A view absent from the layout is stored as null, and because null counts as a miss it is
    // looked up again on every call.
    var cachedView = viewCache!![id]
    if (cachedView == null) {
      cachedView = findViewById(id)
      viewCache!![id] = cachedView
    }
    return cachedView
  }
}
