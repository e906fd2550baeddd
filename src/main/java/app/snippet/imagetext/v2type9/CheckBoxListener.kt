/*
 * Mirrors checkbox toggles into the host's snippet data and enables the bottom button only while
 * the box is checked.
 */
package app.snippet.imagetext.v2type9

import android.widget.CompoundButton

class CheckBoxListener(private val host: V2Type9View) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null snippet or a null showLoader skips both updates.
        if (host.snippetData?.showLoader == false) {
            host.snippetData?.checkBoxData?.isChecked = isChecked
            host.bottomButton.isEnabled = isChecked
        }
    }
}
