/*
 * Presents a profile-details form from an info metadata response and submits it to the profile
 * repository. buildItems turns the response's form into a title, one input per field and a submit
 * button, all in the top list, with an empty bottom list. The base class tracks edits in
 * formFields. The submit button sends them with the user state read from preferences. resultState
 * maps the repository's result into progress changes, toast messages and a completion event.
 */
package app.personalinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.EventType
import app.fw.profile.ProfileViewModel
import app.fw.formerror.RvDataListWithBottomLayout
import app.fw.snippet.TwoTextSnippets
import app.payments.base.FormFieldValidator
import app.payments.base.TextDataMapper
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.ui.actionbutton.ActionButtonListener
import app.ui.formfield.FormFieldChangeListener
import app.utils.BasePreferencesManager
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.FwFormFieldType
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonActionData
import com.library.tonguestun.faworderingsdk.pendingInfo.model.InfoMetaDataResponse
import com.library.tonguestun.faworderingsdk.personalinfo.viewmodel.CapturePersonalInfoViewModelGetCuratedListClosure
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RepositoryFormViewModel(val repository: ProfileViewModel) :
    BaseFormViewModel<InfoMetaDataResponse>(), ActionButtonListener, FormFieldChangeListener {

    /**
     * With a null form, both returned lists are empty, so the screen shows no fields and no
     * button.
     */
    override fun buildItems(data: InfoMetaDataResponse): RvDataListWithBottomLayout {
        var isBtnActive = true

        val action: (FormField, SnippetFormFieldData) -> Unit =
            CapturePersonalInfoViewModelGetCuratedListClosure(this)

        val list = mutableListOf<UniversalRvData>()

        // The title comes from the form's subtitle. Its first padding value is the base spacing
        // resource converted to pixels, and the other three use TwoTextSnippets.baseSpacing.
        data.form?.apply {
            list.add(
                SnippetTwoTextData(
                    title = ZTextData.create(
                        15,
                        text = subtitle,
                        color = R.color.sushi_grey_900
                    ),
                    titleGravity = 17,
                    padding = PaddingData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        TwoTextSnippets.baseSpacing,
                        TwoTextSnippets.baseSpacing,
                        TwoTextSnippets.baseSpacing
                    )
                )
            )

            fields?.forEach {
                // A field without a key gets the email type as its key, so two keyless fields
                // would share one entry in formFields once edited.
                val formData = SnippetFormFieldData(
                    isMandatory = it.isMandatory,
                    fieldValue = it.value,
                    fieldLabel = it.label,
                    fieldKey = it.fieldKey ?: FwFormFieldType.EMAIL.type,
                    formFieldType = it.type,
                    margin = MarginData(
                        topMargin = TwoTextSnippets.baseSpacing,
                        startMargin = TwoTextSnippets.baseSpacing,
                        endMargin = TwoTextSnippets.baseSpacing
                    ),
                    info = TextDataMapper.createText(it.notice, null)
                )
                // Unlike the change-email form, the closure runs here before the snippet is added
                // to the list.
                action.invoke(it, formData)

                // Validity is checked on the raw type and value from the response. An optional
                // field never disables the button; a mandatory one whose value fails the validator
                // does.
                if (it.isMandatory) {
                    if (!FormFieldValidator.isValidValue(
                            it.type.orEmpty(),
                            it.value.orEmpty()
                        )
                    ) {
                        isBtnActive = false
                    }
                }

                list.add(formData)
            }
            // The submit button goes into the top list with the fields, not into the bottom list.
            // Its enabled flag reflects only the initial values; later edits update isFormValid
            // instead.
            list.add(
                SnippetActionButtonData(
                    buttonAction = null,
                    buttonData = ButtonData().apply {
                        type = "solid"
                        text = ResourceHelper.getString(R.string.submit)
                        size = "large"
                    },
                    enabled = isBtnActive,
                    margin = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    ).let { layoutConfigData ->
                        MarginData(
                            ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginTop),
                            ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginBottom),
                            ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginStart),
                            ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginEnd)
                        )
                    }
                )
            )
        }
        return RvDataListWithBottomLayout(list, emptyList())
    }

    /**
     * As a Transformations.map result, this mapping and its toast and progress side effects run
     * only while resultState is observed.
     */
    override val resultState: LiveData<EventType?> =
        Transformations.map(repository.resultLiveData) {
            // SUCCESS emits EmptyResult after a success toast. ERROR emits null after a toast with
            // the server message or a generic fallback. LOADING emits null after showing progress.
            // Only success produces a non-null event.
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    toastMessage.value = ResourceHelper.getString(R.string.details_saved_successfully)
                    EmptyResult
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    toastMessage.value = it.message
                        ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                    null
                }
                Resource.Status.LOADING -> {
                    showProgress()
                    null
                }
            }
        }

    override fun retry() {
        // Only shows the progress indicator; no request is started from here.
        showProgress()
    }

    override fun onButtonAction(data: ButtonActionData?) {
        // Submits every edited field. The user state comes from the fw_user_current_state
        // preference and falls back to the not-logged-in state when unset.
        repository.updateProfile(
            formFields,
            BasePreferencesManager.getString(
                "fw_user_current_state",
                FwUserState.NOT_LOGGED_IN.userState
            )
        )
    }

    class RepositoryViewModelFactory(val repository: ProfileViewModel) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns this view model with an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = RepositoryFormViewModel(repository) as T
    }
}
