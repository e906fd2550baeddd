/*
 * Ends the add-VPA screen once a linked VPA arrives. It returns the VPA as a serializable extra,
 * with remove_promo false, under RESULT_OK.
 */
package app.velsaren.addvpa.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zomato.library.payments.upicollect.DTO.Model.ZUPICollect
import com.zomato.library.payments.upicollect.View.AddVPAActivity
import com.zomato.ui.android.utils.ViewUtils

class SuccessResultObserver<T>(private val activity: AddVPAActivity) : Observer<ZUPICollect?> {
    override fun onChanged(t: ZUPICollect?) {
        ViewUtils.hideKeyboard(activity)
        // A null value only hides the keyboard, and the activity stays open.
        t?.let {
            val b = Bundle()
            val returnIntent = Intent()
            b.putSerializable("linked_vpa", t)
            returnIntent.putExtra("remove_promo", false)
            returnIntent.putExtras(b)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }
}
