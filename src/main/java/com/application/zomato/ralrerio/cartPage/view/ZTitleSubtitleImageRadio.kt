/*
 * Shows a radio button next to a title, optional subtitle and right-hand image, all taken from the
 * item bound by setData. Clicking the row selects the bound item only when it is not already
 * selected, checks the radio button, then reports the checked state and the item to the optional
 * callback. A row is never deselected by a click, and clicks do nothing until setData has bound an
 * item.
 */
package com.application.zomato.ralrerio.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.application.zomato.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.filter.search.callbacks.StateCallback
import app.ui.animation.DataReceiver
import app.ui.data.ImageDataProvider
import app.ui.data.SubtitleProvider
import app.ui.data.TitleDataProvider
import app.ui.snippet.listener.SelectableItem

open class ZTitleSubtitleImageRadio<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val pageData: StateCallback<in T>? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<T>
    where T : TitleDataProvider, T: SubtitleProvider, T: SelectableItem, T: ImageDataProvider
{
    init {
        inflate(context, R.layout.radio_title_subtitle_image, this)
        this.setOnClickListener {
                // isSelected is set on the item before the callback runs, so the listener already
                // sees the new state.
                cartJob?.let { t ->
                    if (t.isSelected == false) {
                        t.isSelected = true
                        val rb = findViewById<RadioButton>(R.id.z_radio_button)
                        rb.isChecked = true
                        pageData?.onStateChanged(
                            findViewById<RadioButton>(R.id.z_radio_button).isChecked, t)
                    }
                }
        }

        postWhenAttached(this) {
            setMarginsFromResourcesDefault(R.dimen.sushi_spacing_macro)
        }
    }

    // The click handler reads and writes this same object, so anything else holding the item sees
    // the change.
    var cartJob: T? = null
    private val constraintSetBuilder = ConstraintSet()

    override fun setData(data: T) {
        cartJob = data
        // The item's state is copied back onto the button on every bind, so a reused view does not
        // keep the previous item's check; a false or null flag leaves it unchecked.
        findViewById<RadioButton>(R.id.z_radio_button).isChecked =
            cartJob?.isSelected == true

        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data = data?.zTitleData)
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data = data?.zSubtitle)
        findViewById<ZRoundedImageView>(R.id.right_image).setZImageDataOrHideDefault(
            data?.zImageData
        )

        // clone resets the reused set from the current layout, so only the connection made below
        // differs from it.
        constraintSetBuilder.clone(this)
        // Without a subtitle the title is aligned to the radio button's baseline
        if (data?.zSubtitle?.text.isNullOrEmpty()) {
            constraintSetBuilder.connect(
                findViewById<ZTextView>(R.id.title).id,
                ConstraintSet.BASELINE,
                findViewById<RadioButton>(R.id.z_radio_button).id,
                ConstraintSet.BASELINE,
                0
            )
        } else {
            // With a subtitle the title's baseline is tied to the parent, and connect replaces the
            // radio-button link an earlier bind may have left.
            constraintSetBuilder.connect(
                findViewById<ZTextView>(R.id.title).id,
                ConstraintSet.BASELINE,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BASELINE,
                0
            )
        }
        // Without applyTo the connections above never reach the child views.
        constraintSetBuilder.applyTo(this)
    }

}
