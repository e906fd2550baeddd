/*
 * Builds a dialog on an activity from ZDinePopupData using plain views. show stacks the image,
 * title and item rows in a vertical LinearLayout, wraps it in a ScrollView and gives that to an
 * AlertDialog; createItemView builds each row. One padding value, 16dp in pixels, is computed once
 * from the screen density and passed down, so rows use half of it. The shown dialog is returned so
 * the caller can dismiss it.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide

/**
 * The dine popup: an optional image on top, a title, then one row per popup item (title,
 * subtitle and a second subtitle, with a separator below where the item asks for one), and a
 * close button that dismisses it. Built from plain views in a dialog on the given activity.
 */
object ZDinePopupView {

    /** Shows the popup on the activity; nothing is shown when the activity is finishing. */
    @JvmStatic
    fun show(activity: Activity, data: ZDinePopupData): AlertDialog? {
        // A destroyed activity also yields null, so callers must handle a null dialog.
        if (activity.isFinishing || activity.isDestroyed) return null
        val density = activity.resources.displayMetrics.density
        // For example, a density of 2.0 gives 32 px of padding.
        val padding = (16 * density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // The image is added only for a non-blank url and is always a 64dp square.
        data.popupImageData?.url?.takeIf { it.isNotBlank() }?.let { url ->
            val image = ImageView(activity).apply {
                adjustViewBounds = true
                layoutParams = LinearLayout.LayoutParams(
                    (64 * density).toInt(), (64 * density).toInt()
                ).apply { gravity = Gravity.CENTER_HORIZONTAL; bottomMargin = padding }
            }
            // Glide loads the image asynchronously, after the dialog may already be showing.
            Glide.with(activity).load(url).into(image)
            content.addView(image)
        }
        data.popupTitleData?.text?.let { title ->
            content.addView(TextView(activity).apply {
                text = title
                textSize = 18f
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 0, 0, padding)
            })
        }
        data.popupItems?.forEach { item ->
            content.addView(createItemView(activity, item, padding))
        }
        // The ScrollView lets a long list of items scroll inside the dialog.
        val dialog = AlertDialog.Builder(activity)
            .setView(ScrollView(activity).apply { addView(content) })
            .create()
        val closeText = data.popupCloseButtonData?.text
        // No close button is added when its text is null or blank.
        if (!closeText.isNullOrBlank()) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, closeText) { d, _ -> d.dismiss() }
        }
        dialog.show()
        return dialog
    }

    private fun createItemView(activity: Activity, item: ZPopupItemData, padding: Int): View {
        val row = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Each row gets half the padding above and below, such as 16 px each for 32 px.
            setPadding(0, padding / 2, 0, padding / 2)
        }
        listOf(item.title?.text, item.subtitle?.text, item.subtitle2?.text).forEachIndexed { index, text ->
            if (!text.isNullOrEmpty()) {
                row.addView(TextView(activity).apply {
                    this.text = text
                    // The title, at index 0, is larger than both subtitles; null or empty texts
                    // add no view.
                    textSize = if (index == 0) 16f else 14f
                })
            }
        }
        item.popupItemButtonData?.text?.takeIf { it.isNotBlank() }?.let { buttonText ->
            row.addView(TextView(activity).apply { text = buttonText })
        }
        if (item.popupItemBottomSeparator) {
            row.addView(View(activity).apply {
                setBackgroundColor(0x1F000000)
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    .apply { topMargin = padding / 2 }
            })
        }
        return row
    }
}
