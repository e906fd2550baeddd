/*
 * Drives a user profile screen: it loads profile data, turns it into list items and handles taps
 * that unlink the account, remove a company, scan a QR code, change the email or open a deeplink.
 * onStart posts an empty-result event and then loads the profile on the IO dispatcher. A
 * successful load fills the list LiveData and refreshes the per-action confirmation map and the
 * change-email container. Taps from the different snippet types go through handleClickAction into
 * processButtonClickAction, which either runs an action at once or first posts its configured
 * confirmation data. The screen reads every result through the LiveData handed out by the observe
 * methods, most of them single-shot events.
 */
package com.library.tonguestun.faworderingsdk.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.SingleLiveEvent
import app.utils.BasePreferencesManager
import app.utils.ResourceHelper
import app.ui.EmptyStateIcons
import app.overlay.OverlayViewModel
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import app.ordering.sdk.core.events.UnlinkResult
import user.profile.confirmation.ProfileItemsMapper
import user.profile.confirmation.ProfileScreenView
import user.profile.confirmation.ProfileTracker
import user.profile.di.UserServiceHolder
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUnlinkUserResponse
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUserProfileResponse
import com.library.tonguestun.faworderingsdk.user.repo.FwUserProfileRepositoryImplGetUserProfileClosure2
import com.library.tonguestun.faworderingsdk.user.repo.FwUserProfileRepositoryImplRemoveCompanyClosure2
import com.library.tonguestun.faworderingsdk.user.repo.FwUserProfileRepositoryImplUnLinkFoodWorkAccountClosure2
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FwUserProfileViewModelImpl(
    private val repository: UserServiceHolder,
    private val pageDataCurator: ProfileItemsMapper,
    private val eventTrackerHelper: ProfileTracker
) : OverlayViewModel(),
    ProfileScreenView {

    /**
     * Set only in onRetry, from the "fw_email_id" preference. isLinked compares it with the
     * current value, so before any onRetry it compares null with the stored value.
     */
    private var savedEmail: String? = null
    /**
     * Holds the last non-null changeEmailData from a successful load. It is never cleared, so a
     * later response without that data keeps the older container.
     */
    private var changeEmailContainer: ChangeEmailContainer? = null
    /**
     * Keyed by action type. runOrConfirm looks keys up with the raw action type, so a key must
     * match that type's case exactly, even though action types are matched without regard to case
     * elsewhere.
     */
    private var actionConfirmationMap = HashMap<String, ActionConfirmationData?>()

    private val rvDataLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    private val confirmationDataLiveData = SingleLiveEvent<ActionConfirmationData?>()
    private val scanQrTitleLiveData = SingleLiveEvent<String?>()

    private val navigationStateLiveData: SingleLiveEvent<Event?> = SingleLiveEvent()
    private val deeplinkUrlLiveData = SingleLiveEvent<String?>()
    private val snackbarMessageLiveData = SingleLiveEvent<String?>()

    private val changeEmailLiveData = SingleLiveEvent<ChangeEmailContainer?>()

    /**
     * Shows progress and then runs the repository closure as the withContext block. The result is
     * read as a nullable Resource. A null resource or any status other than SUCCESS or ERROR
     * changes nothing, so the progress state stays as it was.
     */
    override fun getFawUserProfileInfo() {
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) {
            val resource = withContext(
                Dispatchers.IO,
                FwUserProfileRepositoryImplGetUserProfileClosure2(repository)
            ) as Resource<*>?
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    showRetry(true)
                    // Cleared before the response is read. A response with no alert info therefore
                    // leaves no confirmations, and taps on unlink or removal run their action
                    // directly.
                    actionConfirmationMap.clear()
                    (resource?.data as FwUserProfileResponse?)?.let {
                        rvDataLiveData.postValue(pageDataCurator.buildItems(it))
                        (resource?.data as FwUserProfileResponse?)?.data?.attributes?.meta?.apply {
                            // The built map replaces the cleared one outright rather than merging
                            // with it.
                            actionConfirmationAlertInfo?.let { alertInfo ->
                                actionConfirmationMap =
                                    pageDataCurator.buildActionMap(alertInfo) as HashMap<String, ActionConfirmationData?>
                            }

                            changeEmailData?.let { container ->
                                changeEmailContainer = container
                            }
                        }
                    }
                    // Tracked after every successful status, even when the response data is null.
                    eventTrackerHelper.trackLinkedProfileLoaded("")
                }
                Resource.Status.ERROR -> {
                    // Errors show a no-content state with the generic error icon and retry
                    // message. No snackbar is posted.
                    showNoContent(
                        true,
                        createNoContentStyle(
                            EmptyStateIcons.somethingWentWrongIcon,
                            ResourceHelper.getString(com.zomato.ui.android.R.string.error_try_again)
                        )
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Only takes a snapshot of the stored email for isLinked. It does not reload the profile.
     */
    override fun onRetry() {
        savedEmail = BasePreferencesManager.getString("fw_email_id", "")
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        item?.buttonData?.clickAction?.let {
            handleClickAction(it)
        }
    }

    /**
     * actionKey, trackingData and extra are ignored. The item goes through the
     * confirmation-enabled path, and deeplinks are handled here too.
     */
    override fun onActionButtonClicked(
        actionKey: String,
        trackingData: String,
        extra: String,
        data: ActionItemData
    ) {
        data.let {
            handleClickAction(it)
        }
    }

    /**
     * Every start publishes EmptyResult before the profile is loaded again.
     */
    override fun onStart() {
        EventBusImpl.publish(Event(EmptyResult, null))
        getFawUserProfileInfo()
    }


    /**
     * Unlike the Any? overload, this passes false. Unlink or removal therefore starts at once,
     * with no click tracking and no confirmation. This path skips handleClickAction, so deeplink
     * actions do nothing here.
     */
    override fun onActionClicked(actionData: ActionItemData) {
        processButtonClickAction(actionData, false)
    }

    override fun onActionClick(data: ImageTextSnippetDataType47?) {
        data?.buttonData?.clickAction?.let {
            handleClickAction(it)
        }
    }

    override fun onTextClicked(data: Any?) {

    }

    /**
     * Data that is not an ActionItemData is ignored.
     */
    override fun onActionClicked(data: Any?) {
        (data as? ActionItemData)?.apply {
            processButtonClickAction(this, true)
        }
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        data?.clickAction?.let {
            handleClickAction(it)
        }
    }

    /**
     * Maps an action key to its cancel tracking, ignoring case. Only the plain keys match, not
     * their CONFIRM_ variants, and any other key is ignored.
     */
    override fun onError(actionKey: String) {
        when {
            actionKey.equals("FAW_UNLINK_USER", true) -> eventTrackerHelper.trackUnlinkCancelClicked()
            actionKey.equals("REMOVE_BENEFICIARY", true) -> eventTrackerHelper.trackRemoveCompanyCancelClicked()
        }
    }

    override fun onSnippetClick(item: ImageTextSnippetDataType45?) {
        item?.clickAction?.let {
            handleClickAction(it)
        }
    }

    override fun observeOverlay(): MutableLiveData<NitroOverlayData> {
        return overlayData
    }

    override fun observeOverlayAction(): SingleLiveEvent<Event?> {
        return navigationStateLiveData
    }

    /**
     * For example, a saved "a@x" against a stored "b@y" gives true, and equal values give false.
     */
    override fun isLinked(): Boolean {
        return savedEmail != BasePreferencesManager.getString("fw_email_id", "")
    }

    override fun observeItems(): MutableLiveData<List<UniversalRvData>> {
        return rvDataLiveData
    }

    override fun observeConfirmation(): SingleLiveEvent<ActionConfirmationData?> {
        return confirmationDataLiveData
    }

    /**
     * Returns the stream that SCAN_QR taps fill with the scan title.
     */
    override fun observeError(): SingleLiveEvent<String?> {
        return scanQrTitleLiveData
    }

    /**
     * Returns the snackbar message stream fed by unlink and company-removal results.
     */
    override fun observeEmail(): SingleLiveEvent<String?> {
        return snackbarMessageLiveData
    }

    override fun observeChangeEmail(): SingleLiveEvent<ChangeEmailContainer?> {
        return changeEmailLiveData
    }

    /**
     * Returns the URL stream fed by deeplink taps and by a deeplink in a successful unlink
     * response.
     */
    override fun observeTitle(): SingleLiveEvent<String?> {
        return deeplinkUrlLiveData
    }

    // Shows the confirmation alert configured for the action key, otherwise runs the action directly.
    private fun runOrConfirm(actionKey: String, action: () -> Unit) {
        // The map entry is changed in place to carry the key before it is posted. action() runs
        // only when the key is absent or maps to null, because apply returns its non-null
        // receiver.
        actionConfirmationMap[actionKey]?.apply {
            this.actionKey = actionKey
            confirmationDataLiveData.postValue(this)
        } ?: action()
    }


    /**
     * On success it posts UnlinkResult navigation, clears the SDK session, and posts the server
     * message or a fallback string. It then posts any returned deeplink and finally shows retry.
     * On error, the message comes from the error data when present.
     */
    private fun triggerUnLinking() {
        viewModelScope.launch(Dispatchers.IO) {
            showProgress(true)
            val resource = withContext(
                Dispatchers.IO,
                FwUserProfileRepositoryImplUnLinkFoodWorkAccountClosure2(repository)
            ) as Resource<*>?

            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    navigationStateLiveData.postValue(Event(UnlinkResult, null))
                    PrivoLiaSDK.clearUserSession()
                    snackbarMessageLiveData.postValue(
                        (resource?.data as FwUnlinkUserResponse?)?.message ?: ResourceHelper.getString(
                            com.library.tonguestun.faworderingsdk.R.string.msg_success_faw_unlink
                        )
                    )
                    (resource?.data as FwUnlinkUserResponse?)?.deepLink?.let {
                        deeplinkUrlLiveData.postValue(it)
                    }
                    showRetry(true)
                }
                Resource.Status.ERROR -> {
                    showRetry(true)
                    val message = (resource?.data as FwUnlinkUserResponse?)?.message
                        ?: ResourceHelper.getString(com.library.tonguestun.faworderingsdk.R.string.msg_unable_to_link_account)
                    snackbarMessageLiveData.postValue(
                        message
                    )
                }
                Resource.Status.LOADING -> {
                    showProgress(true)
                }
                else -> {

                }
            }
        }
    }

    /**
     * On success it saves the returned user under the stored "fw_user_id", posts a fixed message
     * and EmptyResult, and then reloads the profile. That reload rebuilds the items and the
     * confirmation map. On error it only shows retry, with no message.
     */
    private fun triggerCompanyRemoval() {
        viewModelScope.launch(Dispatchers.IO) {
            showProgress(true)
            val resource = withContext(
                Dispatchers.IO,
                FwUserProfileRepositoryImplRemoveCompanyClosure2(repository)
            ) as Resource<*>?

            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    (resource?.data as FWLoginDetails?)?.data?.user?.let {
                        PrivoLiaSDK.saveUserDetails(
                            BasePreferencesManager.getString("fw_user_id", ""),
                            it
                        )
                    }
                    snackbarMessageLiveData.postValue(
                        ResourceHelper.getString(
                            com.library.tonguestun.faworderingsdk.R.string.msg_success_company_removed
                        )
                    )
                    navigationStateLiveData.postValue(Event(EmptyResult, null))
                    getFawUserProfileInfo()
                }
                Resource.Status.ERROR -> {
                    showRetry(true)
                }
                Resource.Status.LOADING -> {
                    showProgress(true)
                }
                else -> {

                }
            }
        }
    }

    /**
     * When isShowConfirmationAlert is false, the action runs directly. When it is true, the click
     * is tracked and the action is deferred to runOrConfirm. For example,
     * "confirm_faw_unlink_user" with true tracks the unlink click, looks up that exact string in
     * the map, and unlinks at once if no entry is found. A null actionType does nothing.
     */
    private fun processButtonClickAction(actionItemData: ActionItemData, isShowConfirmationAlert: Boolean) {
        actionItemData.actionType?.let { actionType ->
            when {
                actionType.equals("CONFIRM_FAW_UNLINK_USER", true) || actionType.equals(
                    "FAW_UNLINK_USER", true
                ) -> {
                    if (!isShowConfirmationAlert) {
                        triggerUnLinking()
                    } else {
                        eventTrackerHelper.trackUnlinkClicked()
                        runOrConfirm(actionType) {
                            triggerUnLinking()
                        }
                    }
                }
                actionType.equals("CONFIRM_REMOVE_BENEFICIARY", true) || actionType.equals(
                    "REMOVE_BENEFICIARY", true
                ) -> {
                    if (!isShowConfirmationAlert) {
                        triggerCompanyRemoval()
                    } else {
                        eventTrackerHelper.trackRemoveCompanyClicked()
                        runOrConfirm(actionType) {
                            triggerCompanyRemoval()
                        }
                    }
                }
                actionType.equals("SCAN_QR", true) -> {
                    // Uses setValue, so this path must run on the main thread, unlike the
                    // postValue calls made from coroutines.
                    scanQrTitleLiveData.value =
                        ResourceHelper.getString(com.library.tonguestun.faworderingsdk.R.string.title_scan_company_qr)
                }
                actionType.equals("FAW_CHANGE_EMAIL", true) -> {
                    // Posts the current container even when it is null. Tracking happens only when
                    // a container exists: "update" when formFilledState is null, otherwise
                    // "resend".
                    changeEmailLiveData.value = changeEmailContainer
                    changeEmailContainer?.let {
                        eventTrackerHelper.trackEmailClicked(if (it.formFilledState == null) "update" else "resend")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * "deeplink" is matched without regard to case. If actionData is not a DeeplinkActionData, a
     * null URL is posted. Every other type goes through with confirmation enabled.
     */
    private fun handleClickAction(actionItemData: ActionItemData) {
        if ("deeplink".equals(actionItemData.actionType, true)) {
            deeplinkUrlLiveData.value = (actionItemData.actionData as? DeeplinkActionData)?.url
        } else {
            processButtonClickAction(actionItemData, true)
        }
    }

    /**
     * Builds this view model from the three dependencies for whatever class is requested, ignoring
     * modelClass.
     */
    class ViewModelFactory(
        private val repository: UserServiceHolder,
        private val pageDataCurator: ProfileItemsMapper,
        private val eventTrackerHelper: ProfileTracker
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FwUserProfileViewModelImpl(repository, pageDataCurator, eventTrackerHelper) as T
        }
    }

}
