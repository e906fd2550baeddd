/*
 * Forwards a click on any view to the holder's listener, passing the button data fixed when this
 * listener was built.
 */
package snippet.textbutton.type2

import android.view.View
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data

class TextButtonClickListener(
    private val viewHolder: TextButtonViewHolder,
    private val buttonData: ZTextButton1Data
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.interaction.onButtonClick(buttonData)
    }
}
