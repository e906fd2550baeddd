package app.lib.edition.core.misc.callbacks

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionWelveTro
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Shows the page's title text in the footer under the submit button; without one the footer is
 * hidden.
 */
class TitleObserver(val sheet: EditionWelveTro) : Observer<TextData?> {
    override fun onChanged(data: TextData?) {
        sheet.submitFooter.setZTextDataDefault(ZTextData.create(13, data))
    }
}
