/*
 * Adjusts the toolbar and status bar from the app bar's scroll offset. Each offset change becomes
 * a progress value that stays at zero until the scroll passes a threshold. Past the threshold it
 * rises to 1 over the logo's size. Progress blends the backgrounds from transparent to opaque,
 * switches the text, icon and status bar styling once past halfway, and fades the title in over
 * the second half.
 */
package refer.company.view

import app.ui.base.StatusBarHost
import app.utils.ColorEvaluator
import app.utils.ResourceHelper
import com.google.android.material.appbar.AppBarLayout
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.utils.ViewUtils

class ReferCompanyAppBarListener(private val toolbar: ZToolBar?,
                                 private val statusBarController: StatusBarHost?)
    : AppBarLayout.OnOffsetChangedListener{
    
    companion object{
        /**
         * Scroll distance at which the changes begin; with a 1800 px screen, a 60 px status bar
         * and a 140 px action bar it is 1000 - 200 = 800.
         */
        private val collapseThreshold : Int = (ViewUtils.getScreenHeight() / 1.8).toInt() - (ViewUtils.getStatusBarHeight() + ResourceHelper.getDimensionPixelSize(R.dimen.actionbar_primary_height))
        
        /**
         * Scroll distance past the threshold over which progress goes from 0 to 1.
         */
        private val logoSize = ResourceHelper.getDimensionPixelOffset(R.dimen.featured_image_logo_dimen)

        /**
         * One evaluator is created once and shared by every instance of this listener.
         */
        private val argbEvaluator = ColorEvaluator.create()
    }
    
    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        // The offset is negative while collapsing; with a threshold of 800 and a logo of 200, an
        // offset of -900 gives (900 - 800) / 200 = 0.5, and -700 clamps to 0.
        var progress = (Math.abs(verticalOffset) - collapseThreshold).let { if(it < 0) 0 else it }.toFloat() / logoSize
        
        // also treats NaN as fully collapsed
        if(!(progress < 1)) {
            progress = 1f
        }
        
        // At exactly 0.5 the text stays white; it switches only above 0.5.
        val toolbarTextColor = ResourceHelper.getColor(if(progress > 0.5) R.color.sushi_black else R.color.sushi_white)
        
        // Alpha runs from -1 at progress 0 to 1 at progress 1, and negative values are clamped
        // below, so the title stays hidden for the first half.
        val alpha = 2 * progress - 1
        
        val toolbarColor = argbEvaluator.evaluate(progress, ResourceHelper.getColor(android.R.color.transparent), ResourceHelper.getColor(R.color.color_white))
        
        toolbar?.setToolbarTextColor(toolbarTextColor)
        toolbar?.setToolbarIconsColor(toolbarTextColor)
        // Falls back to opaque white when the evaluator does not return an Int.
        toolbar?.setBackgroundColor(toolbarColor as? Int ?: ResourceHelper.getColor(R.color.color_white))
        toolbar?.setTitleAlpha(if(alpha > 0) alpha else 0f)
        
        statusBarController?.apply {
            val statusBarColor = argbEvaluator.evaluate(progress, ResourceHelper.getColor(android.R.color.transparent), ResourceHelper.getColor(R.color.status_bar_color))
            // Switches at the same 0.5 point as the toolbar text color.
            val statusBarColorType = if(progress > 0.5) StatusBarConfig.StatusBarColorType.LIGHT
                                     else StatusBarConfig.StatusBarColorType.DARK
            // Falls back to status_bar_color when the blended value is not an Int.
            setStatusBarConfig(StatusBarConfig(true, statusBarColorType, statusBarColor as? Int
                ?: ResourceHelper.getColor(R.color.status_bar_color)))  
        }
    }
}
