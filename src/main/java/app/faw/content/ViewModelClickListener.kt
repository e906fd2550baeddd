package app.faw.content

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.privolia.fawcontent.FawContentViewModel

/**
 * The loading overlay's refresh: loads the food-at-work content again.
 */
class ViewModelClickListener(private val viewModel: FawContentViewModel) : ClickListener {
    override fun onClick(view: View) {
        viewModel.loadData()
    }
}
