/*
 * A tap is ignored unless the button has a click action. Otherwise the tap is tracked through the
 * fragment's view model, if there is one, and the action is passed to the fragment.
 */
package app.membership.refund.observers

import android.view.View
import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.data.button.ButtonData

class ButtonClickListener(val buttonData: ButtonData, val owner: BottomContainerObserver<*>) : View.OnClickListener{

    override fun onClick(v: View?) {


        buttonData.clickAction?.let {
            owner.fragment.viewModel?.trackTap(buttonData as? TrackingHolder)
            owner.fragment.handleActionItemData(it) }


    }
}
