package app.edition.form.additional.listeners

import app.switcher.CheckBoxViewHolder

/**
 * Check box changes are ignored on this screen.
 */
class NoOpActionListener : CheckBoxViewHolder.CheckBoxListener {
    override fun onCheckChanged(index: Int, checkboxGroupId: String?, isChecked: Boolean) {}
}
