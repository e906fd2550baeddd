/*
 * Two-option toggle built from two text views inflated from a layout. setData picks the selected
 * side and writes both titles, while taps on either side go through a shared click listener that
 * flips the selection. Selection lives only in the views' isSelected flags, and only taps report
 * it to the optional interaction; setData never does.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTvSwitchData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class ZTvSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZTvSwitchInteraction? = null
) :
    LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ZTvSwitchData?> {

    private var data: ZTvSwitchData? = null

    /**
     * Each read looks the view up again and throws if the inflated layout lacks the id, so these
     * work only after init has inflated it.
     */
    val left_button: ZTextView get() = findViewById<ZTextView>(R.id.left_button)!!
    val right_button: ZTextView get() = findViewById<ZTextView>(R.id.right_button)!!

    interface ZTvSwitchInteraction {
        fun onPositionSelected(position: Int)
    }

    init {
        View.inflate(context, R.layout.layout_tv_switch, this)
        left_button?.setOnClickListener(ZTvSwitchClickListener(0, this))
        right_button?.setOnClickListener(ZTvSwitchClickListener(1, this))
    }

    fun setZTvSwitchInteraction(interaction: ZTvSwitchInteraction?) {
        this.interaction = interaction
    }

    override fun setData(data: ZTvSwitchData?) {
        this.data = data
        // Only a selectedPosition of exactly 1 selects the right side; null data, a null position
        // or any other value such as 2 selects the left.
        if (data?.selectedPosition == 1) {
            left_button.isSelected = false
            right_button.isSelected = true
        } else {
            left_button.isSelected = true
            right_button.isSelected = false
        }
        // Titles are read at indexes 0 and 1 for the left and right buttons; with null data or
        // null titles, each button gets text data built from a null title.
        left_button.setZTextDataDefault(
            ZTextData.create(
                23,
                this.data?.titles?.get(0)
            )
        )
        right_button.setZTextDataDefault(
            ZTextData.create(
                23,
                this.data?.titles?.get(1)
            )
        )
    }
}

// Selects the tapped side (0 = left, 1 = right) and notifies the interaction once per change.
private class ZTvSwitchClickListener(private val type: Int, val zts: ZTvSwitch) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (!zts.left_button.isSelected) {
                    zts.left_button.isSelected = true
                    zts.right_button.isSelected = false
                    zts.interaction?.onPositionSelected(0)
                }
            }
            1 -> {
                if (!zts.right_button.isSelected) {
                    zts.left_button.isSelected = false
                    zts.right_button.isSelected = true
                    zts.interaction?.onPositionSelected(1)
                }
            }
        }
    }
}
