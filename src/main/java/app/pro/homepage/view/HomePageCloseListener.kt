/*
 * Finishes the given activity on any click, so the clicked view is ignored.
 */
package app.pro.homepage.view

import android.view.View
import com.application.zomato.pro.homepage.view.ProHomePageActivity

class HomePageCloseListener(private val activity: ProHomePageActivity) : View.OnClickListener {

  override fun onClick(view: View?) {
    activity.finish()
  }

}
