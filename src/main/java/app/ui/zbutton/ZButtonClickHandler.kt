/*
 * Forwards a click to the listener with the bound button data, only when that data is marked
 * visible.
 */
package app.ui.zbutton

import android.view.View

class ZButtonClickHandler(
    private val viewModel: ZButtonViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewModel.run {
            item
                ?.takeIf { it.visibility == View.VISIBLE }
                ?.run { listener?.onButtonClicked(this) }
        }
    }
}
