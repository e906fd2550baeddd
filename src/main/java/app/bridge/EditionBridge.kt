/*
 * Connects the edition library to the host app. The instance registered on EditionDeepLinkRouter
 * answers the library's requests for launch intents, login state, the version code, dialogs, URLs
 * and actions. Location work goes through DeviceLocationFetcher, with LocationCallbackAdapter
 * relaying each LocationView callback to the EditionScreen that asked. OTP verification and the
 * address search are started for result, so the caller's requestCode comes back to its own
 * onActivityResult. showAlertDialog converts the library's dialog model into the app's AlertData
 * before showing it.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.fragment.app.Fragment
import app.edition.router.EditionDeepLinkRouter
import app.edition.router.EditionNavigator
import app.edition.callbacks.EditionScreen
import app.edition.form.interaction.DeeplinkActivityCloser
import app.location.CrystalPopupDialog
import app.location.core.LocationController
import app.location.provider.FallbackLocationProvider
import app.location.request.LocationView
import app.permission.PermissionChecker
import app.common.ActivityUtils
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.garsario.model.AlertBottomContainer
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import app.common.ListUtils
import app.network.AppConfig2

/**
 * Implements the navigation hooks that the edition screens call, mapping each one onto app screens, login
 * state and dialogs.
 */
class EditionBridge : EditionNavigator {

    /**
     * Shared by every handleAction call on this instance, and used only when the caller asks to
     * finish after the action.
     */
    val helper: DeeplinkActivityCloser = DeeplinkActivityCloser()

    init {
        // Registers itself as soon as it is built, so the edition screens call into whichever instance was
        // created last.
        EditionDeepLinkRouter.navigator = this
    }

    override fun getLaunchIntent(context: Context): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task, so the
        // user lands on home rather than on a stack of screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    override fun getResultCode(intent: Intent): Int {
        // Returns the id of the address inside the AddressResultModel extra. It gives -1 when
        // there are no extras, when the extra is missing or of another type, or when it has no
        // userAddress or id. Example: an intent with no extras gives -1.
        return (intent.extras?.getSerializable(
            "extra_user_address"
        ) as? AddressResultModel)?.userAddress?.id ?: -1
    }


    override fun openSheet(activity: Activity, communicator: EditionScreen) {

        // Logged-in users get the location settings request, whose progress and result reach
        // communicator through LocationCallbackAdapter. Logged-out users only see the permission
        // request, and communicator gets no callback from this method.
        if (isLoggedIn()) {
            val fetcher = DeviceLocationFetcher(
                FallbackLocationProvider,
                LocationCallbackAdapter(communicator)
            )
            fetcher.requestLocationSettings(activity)
        } else {
            PermissionChecker.requestLocationPermission(activity)
        }
    }

    override fun startVerification(
        activity: Activity,
        requestCode: Int,
        phoneNumber: String,
        phoneIsd: Int,
        phoneCountryId: Int,
        countryCode: String,
        verificationSource: Int,
        verificationActionButtonStyle: String?,
        verificationHeader: String?,
        verificationFlipped: String?,
        verificationSubHeaderOverride: String?,
        verificationHeaderDataOverride: HashMap<String, Any>?,
        libraryDefaultVerification: Boolean
    ) {
        val intent = OTPVerificationActivity.createIntent(
            activity,
            phoneNumber,
            phoneIsd,
            phoneCountryId,
            countryCode,
            verificationSource,
            null,
            verificationHeader,
            verificationFlipped,
            verificationSubHeaderOverride,
            verificationHeaderDataOverride,
            libraryDefaultVerification
        )
        // The caller's requestCode is kept, so the verification result returns to
        // activity.onActivityResult under that code.
        activity.startActivityForResult(intent, requestCode)

    }

    override fun isLoggedIn(): Boolean {
        return AppUtils.isUserLoggedIn()
    }

    override fun getVersion(): Int {
        return AppConfig2.getVersionCode()
    }

    override fun showAlertDialog(
        context: Context,
        alertData: EditionAlertDialogData,
        actionHandler: (ButtonData) -> Unit
    ) {
        // Copies the edition dialog data field by field into the app's AlertData. A field added
        // to EditionAlertDialogData is not shown until it is copied here too.
        CrystalPopupDialog.showCrystalPopup(
            AlertData().apply {
                type = alertData.type
                alignment = alertData.alignment
                isBlocking = alertData.isBlocking
                tapsToDismiss = alertData.shouldDismissOnTap
                icon = alertData.icon
                title = alertData.titleData
                subtitle1 = alertData.subtitleData
                subtitle2 = alertData.subtitle2Data
                image = alertData.image
                overlayAnimation = alertData.overlayAnimation
                bgImage = alertData.bgImage
                message = alertData.message
                positiveAction = alertData.positiveAction
                negativeAction = alertData.negativeAction
                neutralAction = alertData.neutralAction
                alertId = alertData.alertId
                // A null bottomContainer stays null. Otherwise only bgColor and titleData are
                // carried into a fresh AlertBottomContainer.
                bottomContainer = alertData.bottomContainer?.let {
                    AlertBottomContainer().apply {
                        bgColor = it.bgColor
                        titleData = it.titleData
                    }
                }
            },
            context,
            actionHandler,
            null
        )
    }

    override fun getApplicationContext(): Context {
        // Always the application-wide context from the app singleton, never the caller's activity,
        // so it outlives any single screen.
        return ZomatoApp.getInstance().applicationContext
    }

    override fun handleAction(activity: Activity, actionItemData: ActionItemData, finishAfter: Boolean) {
        n7.b0.a.A0(activity, actionItemData, null, 4)
        // Finishing happens only after the action has been dispatched, and only when finishAfter
        // is true.
        if (finishAfter) {
            helper.finishForDeeplink(activity, actionItemData)
        }
    }

    override fun openUrl(context: Context, url: String) {
        ActivityUtils.openUrl(context, url, null)
    }

    override fun showFragment(context: Context, fragment: Fragment, requestCode: Int) {
        // Opens the location search screen in address mode, titled for the edition card.
        val intent = Intent(context, ConsumerLocationSearchActivity::class.java)
        intent.putExtras(
            ListUtils.bundleFromConfig(
                LocationSearchActivityStarterConfig(
                    searchTitle = ResourceHelper.getString(R.string.location_search_delivery_screen_title),
                    source = LocationSearchSource.EDITION_CARD,
                    searchSubText = ResourceHelper.getString(R.string.dynamic_home_edition_card_map_info_text),
                    isAddressFlow = true,
                    mapConfig = MapConfig(null, null, true, false),
                )
            )
        )
        // Started from the fragment rather than its activity, so the result is delivered to the
        // fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Maps each LocationView call one-to-one onto the EditionScreen that started the fetch.
     */
    class LocationCallbackAdapter(val communicator: EditionScreen) : LocationView {
        override fun showLoading() {
            communicator.onLocationFetchStarted()
        }

        override fun showLocation(location: Location) {
            communicator.onLocationReceived(location)
        }

        /**
         * The fetcher hiding the location is reported to the screen as a failed fetch.
         */
        override fun hideLocation() {
            communicator.onLocationFetchFailed()
        }

        override fun hideLoading() {
            communicator.onLocationFetchCompleted()
        }

        override fun showError(errorMessage: String) {
            communicator.showErrorMessage(errorMessage)
        }

        /**
         * The fetcher takes its Context from the screen, not from the activity passed to
         * openSheet.
         */
        override fun getContext(): Context {
            return communicator.getContext()
        }
    }

}
