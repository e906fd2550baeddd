/*
 * Forwards a verify button click to the holder's ClickHandler with the bound item's button click
 * action, and does nothing when either the handler or the action is null.
 */
package app.lornevio.snippets.type3

import android.view.View
import app.lornevio.snippets.type3.LorneVioVerifyRenderer.LorneVioVerifyViewHolder
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPaySuccessVerifyData

class VerifyButtonClickListener(private val listener: LorneVioVerifyViewHolder, private val data: ZomatoPaySuccessVerifyData) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.clickHandler?.run {
            data?.singleButtonData?.clickAction?.let { handleButtonClickInteraction(it) }
        }
    }
}
