/*
 * Drives a change-email form with two modes: a resend mode, shown while the email matches the one
 * in the filled state, and an update mode once the user edits it. buildItems picks the filled or
 * default page state according to isResendState, carries the user's typed email into it and emits
 * the title, field, button and description items. onFieldChanged compares the edited email against
 * the filled state and rebuilds the screen through applyResult on each mode switch. The button
 * asks the repository either to resend or to update the profile. alertState turns the repository's
 * result into progress changes, a success dialog or an email field error.
 */
package app.personalinfo.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.events.EventType
import app.fw.formerror.FormFieldErrorText
import app.fw.formerror.RvDataListWithBottomLayout
import app.fw.profile.ProfileViewModel
import app.fw.snippet.TwoTextSnippets
import app.payments.base.FormFieldValidator
import app.payments.base.TextDataMapper
import app.snippet.twotext.MarginData
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.FwFormFieldType
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonActionData
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer
import com.library.tonguestun.faworderingsdk.personalinfo.viewmodel.ChangeEmailVMGetCuratedListClosure2
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ChangeEmailViewModel(personalInfoRepo: ProfileViewModel) :
    BaseFormViewModel<ChangeEmailContainer>() {
    var isVerified: Boolean = false
    val repository = personalInfoRepo
    /**
     * Starts true. buildItems forces it false when the container has no filled state, and
     * onFieldChanged toggles it as the email moves away from or back to the filled value.
     */
    var isResendState = true

    val visibility: MutableLiveData<Int> = MutableLiveData()

    /**
     * Never assigned in this class, so observers receive no events from it.
     */
    override val resultState: LiveData<EventType?> = MutableLiveData()

    override fun buildItems(data: ChangeEmailContainer): RvDataListWithBottomLayout {
        formData.value = data
        var state = data.formFilledState

        // Example: with isResendState false, the filled state is discarded here and the default
        // state below is used, even when a filled state exists.
        state = if (isResendState) {
            state
        } else null

        if (state == null) {
            state = data.defaultState
        }

        // Resend mode survives a rebuild only when a filled state exists. Once false, it stays
        // false until onFieldChanged sets it again.
        isResendState = data.formFilledState != null && isResendState

        if (state != null) {
            // Copies the value the user has typed, if any, into the chosen state's email field, so
            // a rebuild keeps the edit instead of reverting to the container's value. This mutates
            // the container held in formData.
            val updatedKey = formFields[state.formFields?.findEmailField()?.fieldKey]
            updatedKey?.let {
                state.formFields?.findEmailField()?.value = updatedKey.fieldValue
            }
        }

        val curatedAction: (FormField, SnippetFormFieldData) -> Unit =
            ChangeEmailVMGetCuratedListClosure2(this)

        val list = mutableListOf<UniversalRvData>()
        val bottomList = mutableListOf<UniversalRvData>()

        state?.let { formPageState ->
            list.add(
                TwoTextSnippets.build(
                    formPageState.title,
                    15,
                    17,
                    LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_loose,
                        paddingBottom = R.dimen.sushi_spacing_alone,
                        paddingStart = R.dimen.sushi_spacing_alone,
                        paddingEnd = R.dimen.sushi_spacing_alone
                    )
                )
            )

            var isBtnActive = true
            formPageState.formFields?.forEach {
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

                list.add(formData)
                // The closure receives each source field together with its snippet, after the
                // snippet is already in the list.
                curatedAction.invoke(it, formData)

                // Any mandatory field whose value fails validation disables the bottom button;
                // optional fields never affect it.
                if (formData.isMandatory && !FormFieldValidator.isFieldValueValid(formData)) {
                    isBtnActive = false
                }
            }

            // Margins are declared as dimension resources and converted to pixel offsets before
            // MarginData is built.
            bottomList.add(SnippetActionButtonData(buttonAction = null,
                buttonData = formPageState.bottomButton,
                enabled = isBtnActive,
                margin = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base
                ).let { layoutConfigData ->
                    MarginData(
                        ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginTop),
                        ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginBottom),
                        ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginStart),
                        ResourceHelper.getDimensionPixelOffset(layoutConfigData.marginEnd)
                    )
                }))

            formPageState.descriptionText?.let {
                bottomList.add(
                    TwoTextSnippets.build(
                        it,
                        32,
                        17,
                        LayoutConfigData(
                            paddingBottom = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    )
                )
            }
        }
        return RvDataListWithBottomLayout(list, bottomList)
    }

    /*
    Visible only while in resend state and the email isn't verified; invisible otherwise
     */
    fun updateVisibility() {
        val viewState = when {
            isResendState && !isVerified -> View.VISIBLE
            else -> View.INVISIBLE
        }

        // Assigns only on a real change, so repeated calls from onFieldChanged and onFocusChanged
        // do not re-trigger observers.
        if (visibility.value != viewState) {
            visibility.value = viewState
        }
    }

    override fun onFocusChanged(key: String?, isFocused: Boolean) {
        // Gaining focus sets isVerified true, which hides the view. Losing focus shows it again
        // while in resend mode.
        isVerified = isFocused
        updateVisibility()
    }

    override fun retry() {
        showProgress()
    }

    override fun onButtonAction(data: ButtonActionData?) {
        // The tracked state property records which of the two actions the button is about to
        // perform.
        val state = if (isResendState) "resend" else "update"
        val eventData =
            FwAnalyticsEvent.builder().apply {
                eventName = FwEventName.UPDATE_EMAIL_CLICKED.eventName
                sendToFirebase = true
                sendToCleverTap = false
            }
        eventData.track(listOf(FwEventProperty.create(FwEventProperties.STATE, state)))

        if (isResendState) {
            repository.resendEmail()
        } else {
            // Sends every recorded field in formFields, not only the email.
            repository.updateProfile(formFields, FwUserState.PERSONAL_INFO.userState)
        }
    }

    override fun onFieldChanged(formKey: String?, data: SnippetFormFieldData?) {
        // Runs first, so formFields and isFormValid already hold the new value before the mode is
        // evaluated.
        super.onFieldChanged(formKey, data)
        val formContainer = formData.value
        // Only the email key, compared case-insensitively, can switch modes. Other fields only
        // refresh visibility below.
        if (formKey.equals(FwFormFieldType.EMAIL.type, true)) {
            val updatedValue = data?.fieldValue
            val originalValue =
                formContainer?.formFilledState?.formFields?.findEmailField()?.value

            if (updatedValue == originalValue) {
                if (!isResendState) {
                    isResendState = true
                    formContainer?.let {
                        applyResult(it)
                    }
                }
            } else {
                if (isResendState) {
                    isResendState = false
                    formContainer?.let {
                        applyResult(it)
                    }
                }
            }
        }

        updateVisibility()
    }

    /**
     * Returns the first field whose key equals the email type, ignoring case.
     */
    fun ArrayList<FormField>.findEmailField() =
        first { it.fieldKey.equals(FwFormFieldType.EMAIL.type, true) }

    /**
     * As a Transformations.map result, this mapping and its progress side effects run only while
     * the LiveData has an active observer.
     */
    val alertState: LiveData<AlertActionData?> = Transformations.map(repository.resultLiveData) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                hideProgress()
                (it.data as FWLoginDetails?)?.data?.user?.userUpdateStatus?.let { status ->
                    if (status.status.equals("success", true)) {
                        return@map AlertActionData(
                            title = status.title.orEmpty(),
                            message = status.message.orEmpty(),
                            postivedialogActionItem = DialogActionItem(
                                text = ResourceHelper.getString(R.string.ok_caps)
                            )
                        )
                    }
                }
                null
            }
            Resource.Status.ERROR -> {
                hideProgress()
                // The server message is shown as an error on the email field. It is skipped when
                // null.
                it.message?.let { message ->
                    notifyFieldChanged(FormFieldErrorText(FwFormFieldType.EMAIL.type, message))
                }
                null
            }
            Resource.Status.LOADING -> {
                showProgress()
                null
            }
        }
    }

    class ChangeEmailViewModelFactory(val repository: ProfileViewModel) :
        ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns this view model with an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ChangeEmailViewModel(repository) as T
    }
}
