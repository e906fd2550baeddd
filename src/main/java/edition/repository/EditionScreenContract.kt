/*
 * Describes the state an edition screen exposes: read-only LiveData for the title, messages, list
 * items, buttons, validation results, API data and action items. Alongside these are methods to
 * set items and API data, process a response, and dismiss the overlay or hide progress.
 */
package edition.repository

import androidx.lifecycle.LiveData
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.model.EditionFormValidationModel
import androidx.lifecycle.MediatorLiveData

interface EditionScreenContract {

    val baseResponse: EditionBaseResponse?

    var skipButton: ButtonData?

    val titleLiveData: LiveData<TextData?>

    val messageLiveData: LiveData<String?>

    /**
     * The only stream typed as MediatorLiveData, so holders of the contract can add sources to it.
     */
    val overlayLiveData: MediatorLiveData<NitroOverlayData>

    fun dismissOverlay()

    fun showErrorMessage(errorMessage : String?)

    val rvItemsLiveData: LiveData<List<UniversalRvData>?>

    val submitButtonLiveData: LiveData<ButtonData?>

    val skipButtonLiveData: LiveData<ButtonData?>

    var submitButton: ButtonData?

    val formValidationLiveData: LiveData<EditionFormValidationModel>

    val apiDataLiveData: LiveData<EditionAPIData?>

    fun setApiData(apiData: EditionAPIData?)

    val actionItemLiveData: LiveData<EditionActionItemData?>

    fun setRvItems(rvItems: List<UniversalRvData>)

    /**
     * Accepts null, so implementations must handle a missing response.
     */
    fun processResponse(baseResponse: EditionBaseResponse?)

    fun hideProgress()
}
