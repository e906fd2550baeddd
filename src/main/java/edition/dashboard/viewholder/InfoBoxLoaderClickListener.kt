/*
 * Turns a view click into src.interaction.onButtonClick with the error model's button, which may
 * be null; with no interaction, nothing is called.
 */
package edition.dashboard.viewholder

import android.view.View
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardInfoBoxLoader

class InfoBoxLoaderClickListener(val src: EditionDashboardCardInfoBoxLoader) : View.OnClickListener {
    override fun onClick(view: View?) {
        src.interaction?.onButtonClick(src.errorModel?.button)
    }
}
