/*
 * Fills the top tracker header from type-6 snippet data: title, subtitle and an optional right tag
 * with a stroked background. It then logs an impression and shows the tracker and its separator. A
 * null value hides both views instead. Every view is found through requireView, so updates must
 * arrive while the fragment's view exists.
 */
package app.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import app.location.TrackingDispatcher
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import java.util.HashMap

class TopTrackerObserver(private val fragment: CrystalFragmentV2) : Observer<CrystalSnippetDataType6?> {
  override fun onChanged(it: CrystalSnippetDataType6?) {
    if (it != null) {
      // Title and subtitle use different ZTextData type codes; the title takes a grey colour
      // resource and the subtitle the theme's primary text colour attribute.
      fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_title).setZTextDataDefault(
          data = ZTextData.create(
              type = 12,
              textData = it.title,
              textColorResId = R.color.sushi_grey_600
          )
      )
      fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_subtitle).setZTextDataDefault(
          data = ZTextData.create(
              type = 34,
              textData = it.subtitle,
              textColorAttr = android.R.attr.textColorPrimary
          )
      )
      // With a tag the view is shown and styled; without one it is hidden, so a tag from an
      // earlier update does not stay on screen.
      it.rightTag?.let { tag ->
        val tagTv = fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag)
        tagTv.visibility = View.VISIBLE
        // The micro spacing is both the corner radius and the vertical padding, while the macro
        // spacing is the horizontal padding.
        val radius = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
        val horizontalMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        // Fill falls back to white and border to green 500 when getColorFromData gives null or the
        // fragment has no context.
        val tagBgColor = fragment.context?.getColorFromData(
            tag.tagColorData
        ) ?: ResourceHelper.getColor(R.color.sushi_white)
        val tagBgBorder = fragment.context?.getColorFromData(
        tag.borderColor
        ) ?: ResourceHelper.getColor(R.color.sushi_green_500)
        // The border width is the pico spacing.
        ViewUtils.setStrokedBackground(fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag), tagBgColor, radius, tagBgBorder, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
            
        fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).setZTextDataDefault(
            data = ZTextData.create(
                type = 35,
                textData = tag.tagText
            )
        )
        fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).setPadding(
            horizontalMargin,
            radius.toInt(),
            horizontalMargin,
            radius.toInt()
        )
      } ?: run {
        fragment.requireView().findViewById<ZTextView>(R.id.top_tracker_right_tag).visibility = View.GONE
      }
      // Title, subtitle and tag text are joined with no separator, e.g. "Arriving" and "5 mins"
      // give "Arriving5 mins". Missing parts are skipped, and the result is sent under the var5
      // key.
      val map = HashMap<String, String>()
      val impressionText = StringBuilder()
      it.title?.text?.let { it1 -> impressionText.append(it1) }
      it.subtitle?.text?.let { it1 -> impressionText.append(it1) }
      it.rightTag?.tagText?.text?.let { it1 -> impressionText.append(it1) }
      map["var5"] =  (impressionText.toString())
      // Sent on every non-null update, so repeated updates log repeated impressions.
      TrackingDispatcher.instance.trackEvents(it, "impression", map)
      fragment.requireView().findViewById<View>(R.id.top_tracker).visibility = View.VISIBLE
      fragment.requireView().findViewById<ZSeparator>(R.id.separator).visibility = View.VISIBLE
    } else {
      fragment.requireView().findViewById<View>(R.id.top_tracker).visibility = View.GONE
      fragment.requireView().findViewById<ZSeparator>(R.id.separator).visibility = View.GONE
    }
  }
}
