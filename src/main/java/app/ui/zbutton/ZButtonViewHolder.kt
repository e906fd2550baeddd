/*
 * Holds a button row, pairing its binding with a ZButtonViewModel; the companion object is empty.
 */
package app.ui.zbutton

import app.ui.binding2.ButtonBindingBase
import ui.rv.snap.BaseViewHolder

class ZButtonViewHolder(
    binding: ButtonBindingBase,
    viewModel: ZButtonViewModel
) : BaseViewHolder<ZButtonViewData, ZButtonViewModel>(binding, viewModel) {
    companion object
}
