/*
 * Turns a view click into a back press on the fragment's activity; once the fragment has no
 * activity, the click is ignored.
 */
package instructions.listeners

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionsFragment

class BackClickListener(
    private val fragment: InstructionsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
