/*
 * Forwards a retry tap from the error overlay to the owner's PostOrderInteraction.onRetry.
 */
package app.postorder

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(val owner: PostOrderViewModel) : ClickListener {
    override fun onClick(view: View) {
        owner.interaction.onRetry()
    }

}
