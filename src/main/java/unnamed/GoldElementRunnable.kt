package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.FeedbackFragmentObserveEventsClosure16x1
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import f.j.b.f.h.a.um

/**
 * Gallery counts of the feedback page, told apart by kind: 0 is the number of selected photos,
 * shown in the media snippet's preview text; 1 is the selection cap, reached, told in a toast.
 */
class GoldElementRunnable(private val kind: Int, private val fragment: FeedbackFragment) : Observer<Int?> {

    override fun onChanged(count: Int?) {
        if (kind == 0) {
            um.e4(fragment.adapter, PreviewTextPayload(count ?: 0), FeedbackFragmentObserveEventsClosure16x1(fragment))
            return
        }
        val context = fragment.context ?: return
        count?.let {
            Toast.makeText(context, ResourceHelper.getStringWithArg(R.string.limit_exceeded, it), Toast.LENGTH_SHORT).show()
        }
    }
}
