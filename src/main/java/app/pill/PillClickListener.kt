/*
 * Handles a pill tap: it reports the key if present, flips the pill's enabled flag, then rebinds
 * the holder so the suffix icon and title show the new state.
 */
package app.pill

import android.view.View
import com.library.tonguestun.faworderingsdk.viewrender.fwpill.FwPillData

class PillClickListener(private val holder: PillViewHolder, val pillData: FwPillData?) : View.OnClickListener {
    override fun onClick(v: View) {
        pillData?.key?.let { holder.listener?.onPillClicked(it) }
        pillData?.isEnabled = !(pillData?.isEnabled ?: false)
        holder.bindPill(pillData)
    }
}
