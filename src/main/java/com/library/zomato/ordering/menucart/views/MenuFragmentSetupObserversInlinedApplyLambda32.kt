/*
 * Shows a received message as the title of a custom dialog on the fragment's activity, with a
 * single localized OK button.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import app.utils.ResourceHelper
import dialog.listeners.ZCustomDialog
import com.library.zomato.ordering.R

class MenuFragmentSetupObserversInlinedApplyLambda32(
    private val fragment: MenuFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // TextUtils.isEmpty skips only null or zero-length text, so a whitespace-only message
        // still opens a dialog.
        if (!TextUtils.isEmpty(it)) {
            val builder = ZCustomDialog.Builder(fragment.activity)
            builder.titleText = it
            builder.positiveText = ResourceHelper.getString(R.string.ok)
            builder.show()
        }
    }
}
