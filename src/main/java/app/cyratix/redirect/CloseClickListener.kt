/*
 * Closes the signup sheet: releases its layout helper, hides the keyboard, then dismisses even if
 * state was already saved.
 */
package app.cyratix.redirect

import android.view.View
import app.utils.KeyboardHelper
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet

class CloseClickListener(private val sheet: GenericSignupBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.layoutHelper?.release()
        KeyboardHelper.hideKeyboard(sheet.activity)
        sheet.dismissAllowingStateLoss()
    }
}
