/*
 * Builds and shows a rating breakdown popup from RatingPopupData. It inflates the dialog view and
 * fills the title, subtitles, an optional rating snippet and an optional bottom button. It then
 * adds one row per rating detail item, each with leading and trailing text and an optional
 * progress bar. Actions on the popup go through an ActionCommunicator given to
 * RatingPopupViewHolder. API call actions are fired and the dialog stays open, while deep link
 * actions open the link and close the dialog. After show(), the window width is set to 90% of the
 * screen width.
 */
package app.location

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.ActivityUtils
import app.spans.RichTextFormatter
import app.toast.RatingSizeConfig
import app.util2.CommonHelpers
import com.library.zomato.ordering.R
import com.zomato.library.garsario.model.RatingPopupData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.ZTextData
import android.widget.LinearLayout
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextData
import restaurant.corefeatures.ActionClickListener
import restaurant.corefeatures.ActionCommunicator
import restaurant.corefeatures.RatingPopupViewHolder

fun showRatingDetailPopup(
    data: RatingPopupData?,
    context: Context,
) {
    // Null data shows nothing; unlike the alert popup, there is no activity validity check here.
    if (data != null) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_rating_detail_popup, null, false)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.window?.let { CommonHelpers.setWindowColor(Color.TRANSPARENT, it) }
        // A null action, or any action type other than an API call or a deep link with a non-empty
        // url, is ignored. Only the deep link branch dismisses the dialog.
        var actionCommunicator = object : ActionCommunicator {
            override fun onActionClicked(data: ActionItemData?) {
                if (data != null && data.actionData is ApiCallActionData) {
                    // The API call is made while the popup stays open.
                    ApiCallHandler.callApi(data.actionData as ApiCallActionData, null, true)
                } else if (data != null && data.actionData is DeeplinkActionData &&
                    !(data.actionData as DeeplinkActionData).url.isNullOrEmpty()) {
                    (data.actionData as DeeplinkActionData).let {
                        ActivityUtils.openDeepLink(context, it.url, null)
                        dialog?.dismiss()
                    }
                }
            }
        }
        val holder = RatingPopupViewHolder(
            dialogView,
            actionCommunicator
        )
        // A null isBlocking is treated as false, so the popup is cancelable by default.
        dialog.setCancelable(!(data.isBlocking ?: false))
        dialogView.findViewById<ZTextView>(R.id.popup_title)?.setZTextData(
            ZTextData.create(13, data.title, textColorAttr = android.R.attr.textColorPrimary)
        )
        dialogView.findViewById<ZTextView>(R.id.popup_subtitle1)?.setZTextData(
            ZTextData.create(13, data.subtitle1, textColorAttr = android.R.attr.textColorPrimary)
        )
        val ratingSnippet = data.ratingSnippet
        // When present, the snippet is bound as a one-item list. Otherwise the view is removed
        // from layout with GONE so it takes no space.
        if(ratingSnippet != null) {
            dialogView.findViewById<RatingSnippetItem>(R.id.popup_rating).visibility = View.VISIBLE
            dialogView.findViewById<RatingSnippetItem>(R.id.popup_rating)?.bindRatingData(arrayListOf(ratingSnippet), RatingSizeConfig.sizeKey)
            // Clear the padding of the innermost view of the rating snippet
            (dialogView.findViewById<RatingSnippetItem>(R.id.popup_rating)?.getChildAt(0) as? ViewGroup)
                ?.getChildAt(0)
                ?.let { it as? ViewGroup }
                ?.getChildAt(0)
                ?.setPadding(0, 0, 0, 0)
        } else {
            dialogView.findViewById<RatingSnippetItem>(R.id.popup_rating).visibility = View.GONE
        }
        // Rich text formatting runs only for non-blank subtitle2 text. Null or blank text passes a
        // null text, with View.GONE given as the empty visibility.
        holder.subtitleView.setZTextData(
            data = ZTextData.create(13, data.subtitle2, textColorAttr = android.R.attr.textColorPrimary),
            emptyVisibility = View.GONE,
            text = data.subtitle2?.text?.takeUnless { it.isNullOrBlank() }
                ?.let { RichTextFormatter.format(it, true, holder.subtitleView.context) }
        )
        // Subtitles 3 and 4 use size 12, one step below the size 13 of the title and the first two
        // subtitles.
        dialogView.findViewById<ZTextView>(R.id.popup_subtitle3)?.setZTextData(
            ZTextData.create(12, data.subtitle3, textColorAttr = android.R.attr.textColorPrimary)
        )
        dialogView.findViewById<ZTextView>(R.id.popup_subtitle4)?.setZTextData(
            ZTextData.create(12, data.subtitle4, textColorAttr = android.R.attr.textColorPrimary)
        )
        // The button is hidden unless it has text and a click action could be attached
        data.bottomButton?.text?.takeIf { it.isNotEmpty() }?.let {
            // Binding the whole button data comes first; the explicit text colour below then
            // overrides it, but only when the colour resolves to a non-null value.
            dialogView.findViewById<ZButton>(R.id.bottom_button).apply {
                this?.bindData(data.bottomButton)
            }
            dialogView.findViewById<ZButton>(R.id.bottom_button)?.context?.let { buttonContext ->
                getColorFromData(
                    buttonContext,
                    data.bottomButton?.color
                )?.let { dialogView.findViewById<ZButton>(R.id.bottom_button)?.setTextColor(it) }
            }
            // This let is the last expression of the outer block. If clickAction is null, or the
            // button view is not found, the block yields null and the run branch below also runs.
            data.bottomButton?.clickAction?.let { clickAction ->
                dialogView.findViewById<ZButton>(R.id.bottom_button)?.setOnClickListener(ActionClickListener(clickAction, holder, data))
            }
        } ?: run {
            // Reached when the button text is null or empty, or when the block above ended in
            // null. For example, text "Done" with no clickAction still ends up GONE.
            dialogView.findViewById<ZButton>(R.id.bottom_button)?.visibility = View.GONE
        }
        holder.bind(data)
        // Clears the container so that it holds only the rows added in the loop below.
        dialogView.findViewById<LinearLayout>(R.id.rating_detail_items_container)?.removeAllViews()
        data.ratingDetailItems?.forEach {
            // Inflating with the container as parent but attachToRoot false gives the row the
            // container's layout params without adding it yet; addView below attaches it.
            val itemLayout = LayoutInflater.from(dialogView.findViewById<LinearLayout>(R.id.rating_detail_items_container).context).inflate(
                R.layout.layout_rating_detail_item,
                dialogView.findViewById<LinearLayout>(R.id.rating_detail_items_container),
                false
            )

            itemLayout.findViewById<ZTextView>(R.id.leading_title).setZTextData(
                ZTextData.create(12, it.leadingTitle, textColorAttr = android.R.attr.textColorPrimary)
            )
            itemLayout.findViewById<ZTextView>(R.id.trailing_title).setZTextData(
                ZTextData.create(12, it.trailingTitle, textColorAttr = android.R.attr.textColorPrimary)
            )
            val progressBar = itemLayout.findViewById<ZProgressBar>(R.id.progressBar)
            val progressBarData = it.progressBarData
            // With no progress data, the bar is hidden. Otherwise it shows totalProgress, and the
            // background and gradient colours are applied only when supplied.
            if(progressBarData != null) {
                val total = progressBarData.totalProgress

                progressBar.visibility = View.VISIBLE
                progressBar.setProgress(total)
                progressBarData.bgColorData?.let {
                    progressBar.setBackGroundColor(it)
                }
                // A null or empty colour list leaves the bar's default fill unchanged.
                progressBarData.progressColors.takeUnless{it.isNullOrEmpty()}?.let{
                    progressBar.setGradientColor(it)
                }
            } else {
                progressBar.visibility = View.GONE
            }
            dialogView.findViewById<LinearLayout>(R.id.rating_detail_items_container)?.addView(itemLayout)
            // The start margin is applied after the row is added to the container.
            itemLayout.setMarginsFromResourcesDefault(
                start = R.dimen.sushi_spacing_page_side
            )
        }

        dialog.show()
        val crystalPopupWidth = ViewUtils.getScreenWidth()
        val popupLayoutParams = WindowManager.LayoutParams()
        popupLayoutParams.copyFrom(dialog.window?.attributes)
        // 90% of the screen width, truncated; for example, a 1080 px screen gives 972 px, wider
        // than the 80% crystal popup.
        popupLayoutParams.width = (crystalPopupWidth * 0.9).toInt()
        dialog.window?.attributes = popupLayoutParams
    }
}
