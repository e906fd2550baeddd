/*
 * Click listener bound to the intro fragment that triggers the activity's back handling, or does
 * nothing while the fragment is detached.
 */
package refer.company.view

import android.view.View
import com.library.tonguestun.faworderingsdk.refercompany.view.ReferCompanyIntroFragment

class ReferCompanyIntroBackClickListener(private val fragment: ReferCompanyIntroFragment)
    : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }

}
