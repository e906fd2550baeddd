/*
 * On click, passes the section header data it was built with to the holder's listener, and does
 * nothing if the holder has no listener.
 */
package app.ui.text.item

import android.view.View
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

internal class BottomButtonClickListener(
    private val holder: SectionHeaderViewHolder,
    private val data: SectionHeaderVR.Data
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.run {
            listener?.onBottomButtonClicked(data)
        }
    }
}
