/*
 * LiveData observer that calls onRetry on the fragment's view model on every emission. Then, if
 * the value is a non-null ChangeEmailContainer and the fragment has a context, it starts
 * CapturePersonalInfoActivity for result with request code 9311.
 */
package user.profile.view

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer
import com.library.tonguestun.faworderingsdk.personalinfo.view.CapturePersonalInfoActivity
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileFragment

class ChangeEmailObserver<T>(
    val fragment: FwUserProfileFragment
) : Observer<T> {
    override fun onChanged(t: T?) {
        // The cast is checked at runtime, so a non-null value of another type throws
        // ClassCastException before onRetry runs.
        val data = t as ChangeEmailContainer?
        fragment.viewModel.onRetry()
        if (data != null) {
            val context = fragment.context
            if (context != null) {
                val intent = CapturePersonalInfoActivity.getIntent(context, data)
                fragment.startActivityForResult(intent, 9311)
            }
        }
    }
}
