/*
 * Toolbar operations a screen can call: setting the title by resource or by string, configuring a
 * Toolbar with back visibility and an up indicator, showing progress, reading the ActionBar and
 * setting the navigation click listener.
 */
package app.booking.activity

import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

interface ToolbarController {
    fun setTitleRes(titleRes: Int)
    fun setTitle(title: String?)
    fun setupToolbar(_toolbar: Toolbar, title: String?, showBack: Boolean, homeAsUpIndicator: Int)
    fun showProgress()
    fun getPresenter(): ActionBar?
    fun setNavigationClickListener(onClickListener: View.OnClickListener?)
}
