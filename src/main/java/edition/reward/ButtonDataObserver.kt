/*
 * Reacts to a non-null button value by asking the fragment's listener, if any, to bind it, then
 * calls removeObservers for the view lifecycle owner on a toolbar mapping of the fetch response; a
 * null value does nothing.
 */
package edition.reward

import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.lib.data.button.ButtonData

class ButtonDataObserver(
        val fragment: EditionRewardFragment
) : Observer<ButtonData?> {
    override fun onChanged(data: ButtonData?) {
        data?.run {
            fragment.run {
                listener?.bindButton(data)
                Transformations.map(
                        fragment.viewModel.repository.responseLiveData,
                        ToolbarButtonMapper
                ).removeObservers(viewLifecycleOwner)
            }
        }
    }
}
