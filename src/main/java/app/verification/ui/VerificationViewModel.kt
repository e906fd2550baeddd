/*
 * Turns the pending step's page data into a list of UI snippets and tracks the login flow for the
 * verification screen. The init block observes the repository's info and login live data. Each
 * info value is rebuilt into infoItems, laid out by the saved user state, while each login status
 * toggles the loader or the error. Button taps arrive through onButtonAction and leave as single
 * live events for the screen: a deeplink, a QR scan request or a cafeteria selection.
 * verifyUserByQrCodeAndWorkId shows the loader before sending the code, and LoginCallback later
 * posts the status that hides it.
 */
package app.verification.ui

import android.view.Gravity
import f.b.analytics.FwEventProperty as FwEventProperties
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import app.events.Event
import app.events.EventBusImpl
import app.util2.CommonHelpers
import app.icons.DrawableUris
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.ui.actionbutton.ActionButtonListener
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.baseclasses.InfoIconType
import com.library.tonguestun.faworderingsdk.pendingInfo.model.Benefit
import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonActionData
import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonData
import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData
import com.library.tonguestun.faworderingsdk.viewrender.snippetbenefitinfo.SnippetBenefitInfoData
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagewithtwotext.SnippetImageWithTwoTextData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData

/**
 * Also acts as the ActionButtonListener whose onButtonAction turns button action data into events.
 */
open class VerificationViewModel(private val repository: VerificationRepository) : OverlayViewModel(), ActionButtonListener {

    /**
     * Fires with no payload for a BUTTON_CLICK whose key is not SCAN_QR.
     */
    val cafeteriaSelectEvent = SingleLiveEvent<Void>()

    /**
     * Fires with no payload for a BUTTON_CLICK whose key is exactly SCAN_QR.
     */
    val scanQrEvent = SingleLiveEvent<Void>()

    /**
     * The screen's snippet list, replaced whole on each info update.
     */
    val infoItems = MutableLiveData<List<UniversalRvData>>()

    /**
     * Carries the deeplink string of each DEEPLINK button tap.
     */
    var deeplinkEvent = SingleLiveEvent<String>()

    init {
        // observeForever binds to no lifecycle, so updates arrive even with no screen started, and
        // a value already held is delivered at once.
        repository.infoLiveData.observeForever {
            // The loader is hidden on each info update, since the page data has arrived.
            hideLoader()
            // A fresh list is built and then assigned, so observers see one complete value per
            // update. Its order is the image snippet, any two text snippets, then one benefit per
            // entry, then one button per entry.
            infoItems.value = mutableListOf<UniversalRvData>().apply {
                // Read once per update; an unset state counts as NOT_LOGGED_IN, and the gravity
                // helpers read it again.
                val userState = Prefs.getString("fw_user_current_state", FwUserState.NOT_LOGGED_IN.userState)

                // While scanning the QR code the title and description sit inside the image snippet
                if (userState == FwUserState.QR_SCANING.userState) {
                    // In QR scanning the helpers give START for the title and CENTER for the
                    // description.
                    add(buildInfoSnippet(it.infoIconType ?: "", it.title, it.description, getTitleGravity(), getDescriptionGravity()))
                } else {
                    // Elsewhere the image snippet gets empty texts, and the helpers give CENTER
                    // and START; a null icon type becomes empty and so maps to PAY_ONLINE_URI.
                    add(buildInfoSnippet(it.infoIconType ?: "", "", "", getTitleGravity(), getDescriptionGravity()))
                    // Title at size 27 with base spacing on top; the description below uses size
                    // 13 and zero top padding, so it sits right under the title.
                    add(buildTwoTextSnippet(
                        it.title,
                        27,
                        R.color.sushi_grey_900,
                        Gravity.CENTER,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
                    add(buildTwoTextSnippet(
                        it.description,
                        13,
                        R.color.sushi_grey_800,
                        Gravity.CENTER,
                        0))
                }

                // A null benefits or action list adds nothing.
                it.benefits?.forEach {
                    add(buildSnippetBenefitInfo(it))
                }

                it.action?.forEach {
                    add(buildSnippetActionButton(it))
                }

            }
        }
        // LOADING also publishes an EmptyResult event with a null payload each time it arrives.
        repository.loginLiveData.observeForever {
            when (it.status) {
                Resource.Status.ERROR -> {
                    showError()
                }
                Resource.Status.LOADING -> {
                    showLoader()
                    EventBusImpl.publish(Event(EmptyResult, null))
                }
                Resource.Status.SUCCESS -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * A missing button type falls back to solid; text and action pass through as given, with base
     * spacing on all four margins.
     */
    private fun MutableList<UniversalRvData>.buildSnippetActionButton(buttonData: ButtonData): SnippetActionButtonData {
        val buttonType = buttonData.buttonType ?: "solid"
        val buttonText = buttonData.buttonText
        val buttonAction = buttonData.buttonAction
        return SnippetActionButtonData(
            buttonType,
            buttonText,
            buttonAction,
            margin = MarginData(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
    }

    /**
     * Only the first padding value comes from the caller; the other three are base spacing.
     */
    fun buildTwoTextSnippet(
        text: String?,
        textSize: Int,
        textColor: Int,
        gravity: Int,
        topPadding: Int
    ): SnippetTwoTextData {
        val padding =  PaddingData(
            topPadding ,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base))

        return SnippetTwoTextData(
            ZTextData.create(
                textSize,
                text = text,
                textColorId = textColor
            ),
            gravity,
            padding = padding
        )
    }


    /**
     * Title at size 25 in black and description at 13 in grey 800, with the benefit icon as the
     * image and base spacing on all sides.
     */
    private fun MutableList<UniversalRvData>.buildSnippetBenefitInfo(benefit: Benefit): SnippetBenefitInfoData {
        return SnippetBenefitInfoData(
            title = ZTextData.create(25, text = benefit.title, textColorId = R.color.sushi_black),
            imageUrl = benefit.icon,
            description = ZTextData.create(13, text = benefit.description, textColorId = R.color.sushi_grey_800),
            padding = PaddingData(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        )
    }

    /**
     * Title at size 37 and subtitle at 25, each with the gravity passed in; the icon comes from
     * the type.
     */
    fun buildInfoSnippet(
        infoIconType: String,
        title: String?,
        description: String?,
        zd1Gravity: Int,
        zd2Gravity: Int
    ): SnippetImageWithTwoTextData {

        // Branches are checked top to bottom and the first match wins. For example, the QR_SCANING
        // icon type gives QR_CODE_URI, and any unmatched or empty type gives PAY_ONLINE_URI.
        val imageType = when {
            infoIconType == InfoIconType.CAFE_SELECTION.iconType -> DrawableUris.SELECT_CAFE_URI
            infoIconType == InfoIconType.QR_SCANING.iconType -> DrawableUris.QR_CODE_URI
            infoIconType == InfoIconType.PERSONAL_INFO.iconType -> DrawableUris.EMAIL_VERIFY_URI
            infoIconType == InfoIconType.CAFE_SELECTION.iconType -> DrawableUris.SELECT_CAFE_URI
            infoIconType == InfoIconType.INVALID_COMPANY.iconType -> DrawableUris.INVALID_COMPANY_URI
            else  -> DrawableUris.PAY_ONLINE_URI
        }
        return SnippetImageWithTwoTextData(
            statusIconUrl = imageType,
            title =  ZTextData.create(
                37,
                text = title,
                textColorId = R.color.sushi_grey_900
            ),
            titleGravity = zd1Gravity,
            subTitle = ZTextData.create(
                25,
                text = description,
                textColorId = R.color.sushi_black
            ),
            subTitleGravity = zd2Gravity,
            padding = PaddingData(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        )

    }

    /** Shows the page of the user's pending step, from the state data saved at the last login. */
    fun loadMetaInfo() = repository.loadMetaInfo()

    /** Sends the scanned card's code; the result comes back through the login live data. */
    fun verifyUserByQrCodeAndWorkId(qrCode: String?) {
        // The loader goes up before the request; the SUCCESS or ERROR status that LoginCallback
        // later posts hides it or shows the error.
        showLoader()
        // LoginCallback sets live data values directly, so the profile update must call it back on
        // the main thread.
        repository.verifyUserByQrCode(qrCode, LoginCallback(repository))
    }

    /**
     * START only while the saved state is QR scanning, otherwise CENTER; getDescriptionGravity
     * returns the opposite pair.
     */
    fun getTitleGravity(): Int {
        val state = Prefs.getString("fw_user_current_state", FwUserState.NOT_LOGGED_IN.userState)
        if (state == FwUserState.QR_SCANING.userState) {
            return Gravity.START
        }
        return Gravity.CENTER
    }

    /**
     * CENTER only while the saved state is QR scanning, otherwise START.
     */
    fun getDescriptionGravity(): Int {
        val state = Prefs.getString("fw_user_current_state", FwUserState.NOT_LOGGED_IN.userState)
        if (state == FwUserState.QR_SCANING.userState) {
            return Gravity.CENTER
        }
        return Gravity.START
    }

    /**
     * Null data is ignored; action types match exactly, and a type other than DEEPLINK or
     * BUTTON_CLICK does nothing.
     */
    override fun onButtonAction(buttonData: ButtonActionData?) {
        buttonData?.let {
            if (it.actionType == "DEEPLINK") {
                deeplinkEvent.value = it.deeplink
                // The deeplink event fires first; only links starting with the home prefix checked
                // here also log the use button click.
                if (buttonData.deeplink.startsWith("e2z://faw/home")) {
                    CommonHelpers.logEvent(FwEventName.USE_FW_BUTTON_CLICK, listOf(FwEventProperties.commonProperty()))
                }
            } else if (it.actionType == "BUTTON_CLICK") {
                // Case-sensitive match on SCAN_QR; any other key counts as cafeteria selection.
                if (it.actionKey.equals("SCAN_QR", false)) {
                    CommonHelpers.logEvent(FwEventName.SCAN_QR_BUTTON_CLICK, emptyList())
                    // Setting null on a Void event only signals; observers get no payload.
                    scanQrEvent.value = null
                } else {
                    cafeteriaSelectEvent.value = null
                    CommonHelpers.logEvent(FwEventName.SELECT_YOUR_CAFETERIA_BUTTON_CLICK, emptyList())
                }
            }
        }
    }

    /**
     * Returns a VerificationViewModel for any requested class through an unchecked cast, so it
     * must only be asked for VerificationViewModel or a supertype.
     */
    class ViewModelFactory(private val repository: VerificationRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VerificationViewModel(repository) as T
        }

    }

}
