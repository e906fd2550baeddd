/*
 * A bottom sheet fragment that renders a ZDineBottomSheetData: image, title, subtitle, an optional
 * horizontal list of user items, an optional disclaimer box and a button. onCreateView inflates
 * the layout and onViewCreated binds each section, hiding the list and disclaimer when their data
 * is missing. Closing reports to Listener: with notifyOnClose true the result goes out from
 * onDismiss or refresh, otherwise the button sends it before dismissing.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.ui.base.Reloadable
import app.dine.checkout.cart.spacing.PageSideSpacingProvider
import app.ui.animation.ConfigurableSpacingDecoration
import app.rv.holders.BaseScaleRenderer
import dine.timeline.user.UserItemDelegate

class DineBottomSheet(
    private val data: ZDineBottomSheetData,
    var listener: Listener? = null,
    private val notifyOnClose: Boolean = true,
) : BaseBottomSheetProviderFragment(), Reloadable {

    /**
     * Built once per fragment with a single UserItemDelegate; its items are set in onViewCreated.
     */
    private val adapter = UniversalAdapter(listOf(UserItemDelegate()))

    override fun refresh() {
        if (notifyOnClose) {
            listener?.onResult(data)
            // Clearing the listener before dismiss means the onDismiss this triggers sends neither
            // onResult nor onDismiss, so the listener gets onResult exactly once.
            listener = null
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_dine_bottom_sheet, container, false)
    }

    /**
     * With notifyOnClose true, onResult is sent here once for any close, including a button
     * press; onDismiss is always sent if a listener is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnClose) {
            listener?.onResult(data)
        }
        listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ZRoundedImageView>(R.id.image).setZImageDataOrHideDefault(data.image)
        requireView().findViewById<ZTextView>(R.id.title).setZTextDataDefault(data.title)
        requireView().findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data.subtitle)
        // A null or empty list hides the RecyclerView entirely.
        if (!data.userItems.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv).apply {
                visibility = View.VISIBLE
                val rvLayoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                layoutManager = rvLayoutManager
                setHasFixedSize(true)
                addItemDecoration(ConfigurableSpacingDecoration(PageSideSpacingProvider()))
                val layoutParams = layoutParams as? LinearLayout.LayoutParams
                layoutParams?.let {
                    // Fewer than 5 items are centered, 5 or more start-aligned; e.g. 3 items
                    // center, 6 items start. Params are changed only when they are
                    // LinearLayout.LayoutParams.
                    it.gravity = if ((data.userItems?.size ?: 0) < 5) Gravity.CENTER else Gravity.START
                    this.layoutParams = it
                }
                // Items go in before the adapter is attached, so the first layout already has
                // them.
                this@DineBottomSheet.adapter.replaceItems(data.userItems.orEmpty())
                this.adapter = this@DineBottomSheet.adapter
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv).apply {
                visibility = View.GONE
            }
        }

        val disclaimerData = data.disclaimerData
        if (disclaimerData != null) {
            val bgColorInt = disclaimerData.bgColor?.getColor(requireView().findViewById<LinearLayout>(R.id.disclaimerContainer).context)
            // With no border color, the border uses the background color.
            val borderColorInt = disclaimerData.borderColor?.getColor(requireView().findViewById<LinearLayout>(R.id.disclaimerContainer).context) ?: bgColorInt
            val roundedRadius =
                resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
            val dashGapWidth =
                resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            // With no background color the box gets no background at all, even if a border color
            // is set.
            if (bgColorInt != null) {
                requireView().findViewById<LinearLayout>(R.id.disclaimerContainer).setStrokedBackgroundDefault(bgColorInt, roundedRadius, borderColorInt ?: bgColorInt, dashGapWidth)
            } else {
                requireView().findViewById<LinearLayout>(R.id.disclaimerContainer).background = null
            }

            requireView().findViewById<LinearLayout>(R.id.disclaimerContainer).visibility = View.VISIBLE
            requireView().findViewById<ZTextView>(R.id.disclaimerTitle).setZTextDataDefault(disclaimerData.title)
            requireView().findViewById<ZTextView>(R.id.disclaimerSubtitle).setZTextDataDefault(disclaimerData.subtitle)

            // Reads the subtitle visibility left after binding: the title is centered when the
            // subtitle is GONE, start-aligned otherwise.
            if (requireView().findViewById<ZTextView>(R.id.disclaimerSubtitle).visibility == View.GONE) {
                requireView().findViewById<ZTextView>(R.id.disclaimerTitle).gravity = Gravity.CENTER
            } else {
                requireView().findViewById<ZTextView>(R.id.disclaimerTitle).gravity = Gravity.START
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.disclaimerContainer).visibility = View.GONE
        }

        requireView().findViewById<ZButton>(R.id.button).setDataWithVisibility(data.button)
        requireView().findViewById<ZButton>(R.id.button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes the sheet; with notifyOnClose true, the result is sent from onDismiss.
                if (!notifyOnClose) {
                    listener?.onResult(data)
                }
                dismiss()
            }
        })
    }

    /**
     * onResult carries the sheet's own data back; onDismiss signals that the sheet closed.
     */
    interface Listener {
        fun onResult(data: ZDineBottomSheetData)
        fun onDismiss()
    }

    companion object
}
