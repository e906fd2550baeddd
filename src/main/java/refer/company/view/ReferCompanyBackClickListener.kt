/*
 * Click listener that hands the click to the host activity's back handling and does nothing when
 * the fragment has no activity.
 */
package refer.company.view

import android.view.View
import com.library.tonguestun.faworderingsdk.refercompany.view.ReferCompanyFormFragment

class ReferCompanyBackClickListener(private val fragment: ReferCompanyFormFragment)
    : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }

}
