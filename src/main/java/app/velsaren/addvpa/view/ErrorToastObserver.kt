/*
 * Shows each message value it observes as a short toast on the add-VPA activity.
 */
package app.velsaren.addvpa.view

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.payments.upicollect.View.AddVPAActivity

class ErrorToastObserver<T>(private val activity : AddVPAActivity) : Observer<String?> {
    override fun onChanged(t: String?) {
            Toast.makeText(activity, t, Toast.LENGTH_SHORT).show()
    }
}
