package app.home.header

import android.view.View
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.lib.atom.ZButton
import n7.b0.a

class BottomButtonClickListener(private val fragment: HomeListGenericHeaderFragment) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        val clickAction = fragment.requireView().findViewById<ZButton>(R.id.bottomButton)
            .currentData?.clickAction
        // The action is dropped if the fragment is detached or its activity is finishing or
        // destroyed.
        clickAction?.let { clickActionKData->
            if(!fragment.isAdded) return
            fragment.activity?.run {
                if(this.isFinishing || this.isDestroyed) return
                a.A0(this, clickActionKData, null, 4)
            }

        }
    }
}
