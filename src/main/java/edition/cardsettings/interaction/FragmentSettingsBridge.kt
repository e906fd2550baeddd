/*
 * Backs the settings callbacks with the view model's defaults and the fragment's submit button.
 */
package edition.cardsettings.interaction

import android.widget.Button
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class FragmentSettingsBridge(private val fragment: EditionCardSettingsFragment) : SettingsInteraction {
    /**
     * False for ids with no recorded default, so such fields never count as changed; e.g. default
     * "true" and value "false" gives true.
     */
    override fun isValueChanged(id: String, value: String): Boolean =
        fragment.viewModel.defaultValues[id] != null && fragment.viewModel.defaultValues[id] != value

    override fun setLoading(loading: Boolean) {
        fragment.submitButton?.isEnabled = !loading
    }

    override fun getAdapter(): UniversalAdapter = fragment.adapter
}
