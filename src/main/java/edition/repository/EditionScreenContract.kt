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
import androidx.lifecycle.MediatorLiveData as r

interface EditionScreenContract {

    /**
     * Null until a response has been processed.
     */
    val baseResponse: EditionBaseResponse?

    fun getSkipButton(): ButtonData?

    fun setSkipButton(skipButtonData: ButtonData?)

    fun getTitleLiveData(): LiveData<TextData?>

    fun getMessageLiveData() : LiveData<String?>

    /**
     * Overlay state uses the r type instead of LiveData.
     */
    fun getOverlayLiveData(): r<NitroOverlayData>

    fun dismissOverlay()

    /**
     * Shows a plain message, separate from the per-field error on the form.
     */
    fun showErrorMessage(errorMessage : String?)

    fun getRvItemsLiveData(): LiveData<List<UniversalRvData?>?>

    fun getSubmitButtonLiveData(): LiveData<ButtonData?>

    fun getSkipButtonLiveData(): LiveData<ButtonData?>

    fun getSubmitButton(): ButtonData?

    fun setSubmitButton(submitButtonData: ButtonData?)

    /**
     * Emits the validated form values, or a position and message pointing at the failing row.
     */
    fun getFormValidationLiveData(): LiveData<EditionFormValidationModel?>

    fun getAPIDataLiveData(): LiveData<EditionAPIData?>

    fun setAPIDataLiveData(apiData: EditionAPIData?)

    fun getActionItemLiveData(): LiveData<EditionActionItemData?>

    /**
     * setRvItems updates the list that getRvItemsLiveData emits.
     */
    fun setRvItems(rvItems: List<UniversalRvData>)

    /**
     * Builds the screen state from a base response, which may be null.
     */
    fun processResponse(baseResponse: EditionBaseResponse?)

    fun hideProgress()
}
