package app.ui.zbutton

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.ButtonBindingImpl
import com.zomato.ui.android.R

/** A button row for a list: the layout_zbutton_view binding with its own view model, clicks going to the listener. */
fun ZButtonViewHolder.Companion.create(parent: ViewGroup, listener: ZButtonClickListener?): ZButtonViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_zbutton_view, parent, false)
    val binding = ButtonBindingImpl(null, view)
    val viewModel = ZButtonViewModel(listener)
    binding.setItem(viewModel)
    return ZButtonViewHolder(binding, viewModel)
}
