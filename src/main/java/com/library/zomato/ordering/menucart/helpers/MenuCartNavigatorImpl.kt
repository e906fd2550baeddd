/*
 * Turns menu and cart events into navigation on a host FragmentActivity that is held through a
 * weak reference. Each handler shows a dialog fragment on the activity's supportFragmentManager,
 * starts an activity, or passes the activity to a closure object. Every handler runs through
 * withActivity, so nothing happens while the field is null or its activity has been collected. The
 * activity field must be set before events arrive. After refreshCart clears it, every handler does
 * nothing until it is set again.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.utils.KeyboardHelper
import app.location.core.LocationController
import app.menu.curation.MenuCartActionHandler
import app.utils.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.renvilin.UserLoggedInAction
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EditCustomizationsCartFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.library.payments.linkpaytm.LinkWalletActivity
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import java.lang.ref.WeakReference

class MenuCartNavigatorImpl : MenuCartActionHandler {

    @JvmField
    var activity: WeakReference<FragmentActivity>? = null

    // Runs the block only while the activity is still referenced
    fun withActivity(block: (activity: FragmentActivity) -> Unit) {
        // Either a null field or a collected referent drops the call silently. Otherwise the block
        // runs synchronously on the caller's thread, before withActivity returns.
        activity?.get()?.let { block(it) }
    }

    override fun refreshCart() {
        // Clearing the referent before dropping the field means any other holder of this same
        // WeakReference object also sees null.
        activity?.clear()
        activity = null
    }

    override fun onVideoPlaybackChanged(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo,
        playbackPosition: Int?
    ) {
        // The closure object must be a (FragmentActivity) -> Unit to be accepted here. Its
        // arguments are captured at event time, and it is only invoked if the activity is still
        // live.
        withActivity(
            MenuCartNavigatorImplOpenVideosClosure(
                data,
                playbackInfo,
                playbackPosition
            )
        )
    }

    override fun onRestaurantSelected(position: Int, restaurant: Restaurant?) {
        withActivity(
            MenuCartNavigatorImplOpenPhotosClosure(
                restaurant,
                position
            )
        )
    }

    override fun openPromoDetails(promoModel: PromoDetailsFragment.InitModel) {
        withActivity(
            MenuCartNavigatorImplOpenPromoBottomSheetClosure(promoModel)
        )
    }

    override fun onCustomizationChanged(customizationHelperData: CustomizationHelperData) {
        // Each call creates and shows a new instance under this tag, and nothing checks for one
        // that is already showing.
        withActivity { activity ->
            BoxMenuCustomizationFragment.newInstance(
                customizationHelperData
            ).show(activity.supportFragmentManager, "BoxMenuCustomizationFragment")
        }
    }

    override fun openCDMenuCustomisationFragment(customizationHelperData: CustomizationHelperData) {
        withActivity { activity ->
            KeyboardHelper.hideKeyboard(activity)
            MenuCustomizationFragment.newInstance(
                customizationHelperData,
                CustomizationType.CDMenu
            ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
        }
    }

    override fun openDetailCustomisationFragment(customizationHelperData: CustomizationHelperData) {
        withActivity { activity ->
            KeyboardHelper.hideKeyboard(activity)
            // This uses the same fragment and tag as the CD menu path. Only the CustomizationType
            // differs: HealthyMeal here, CDMenu there.
            MenuCustomizationFragment.newInstance(
                customizationHelperData,
                CustomizationType.HealthyMeal
            ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
        }
    }

    override fun openMenuRemoveCustomisationFragment(customizationHelperData: CustomizationHelperData) {
        withActivity(
            MenuCartNavigatorImplOpenMenuRemoveCustomisationFragmentClosure(
                customizationHelperData
            )
        )
    }

    override fun onCustomizationAdded(customizationHelperData: CustomizationHelperData) {
        withActivity(
            MenuCartNavigatorImplOpenMenuCustomisationFragmentClosure(
                customizationHelperData
            )
        )
    }

    override fun onCustomizationReset(customizationHelperData: CustomizationHelperData) {
        withActivity(
            MenuCartNavigatorImplOpenMenuRepeatCustomisationFragmentFromCartClosure(
                customizationHelperData
            )
        )
    }

    override fun onCustomizationDismissed(customizationHelperData: CustomizationHelperData) {
        withActivity(
            MenuCartNavigatorImplOpenMenuRepeatCustomisationFragmentClosure(
                customizationHelperData
            )
        )
    }

    override fun openLocationSearch(config: LocationSearchActivityStarterConfig?, rq: Int) {
        withActivity { activity ->
            config?.let {
                LocationController.getSearchStarter().startForResult(activity, it, rq)
            }
        }
    }

    override fun onCartRestored(bundle: Bundle?) {
        // The bundle is passed on as it is, including null. Any null handling belongs to the
        // closure.
        withActivity(MenuCartNavigatorImplOpenPromoActivityClosure(bundle))
    }

    override fun onAddressRestored(bundle: Bundle?) {
        withActivity { activity ->
            if (bundle != null) {
                // A missing uri key yields null, which goes into the Intent unchanged.
                val uri = bundle.getParcelable<Uri>("uri")
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    override fun onCustomizationSaved(customizationHelperData: CustomizationHelperData) {
        // The Cart type is paired with the edit fragment, and onCustomizationEdited also arrives
        // here.
        withActivity { activity ->
            EditCustomizationsCartFragment.newInstance(
                customizationHelperData,
                CustomizationType.Cart
            ).show(activity.supportFragmentManager, "EditCustomizationsCartFragment")
        }
    }

    // Editing from the cart opens the same edit sheet as a save, and a cancel the same repeat sheet as a dismiss.
    override fun onCustomizationEdited(data: CustomizationHelperData) = onCustomizationSaved(data)

    override fun onCustomizationCancelled(data: CustomizationHelperData) = onCustomizationDismissed(data)

    override fun onCustomizationConfirmed(customizationHelperData: CustomizationHelperData) {
        // This sheet gets only the customization data and no CustomizationType, unlike the other
        // customization sheets.
        withActivity { activity ->
            EDVFragment.newInstance(
                customizationHelperData
            ).show(activity.supportFragmentManager, "EDVFragment")
        }
    }

    // Removes the menu search fragment if it is shown and reports whether it was removed
    override fun isLoggedIn(): Boolean {
        // The lambda captures this flag. Because withActivity runs the block synchronously, the
        // flag is settled by the return, and it stays false when there is no activity.
        var dismissed = false
        withActivity { activity ->
            val existingFragment =
                activity.supportFragmentManager.findFragmentByTag("MenuSearchFragment")
            // isAdded excludes a fragment that is still found by tag but is no longer attached.
            // Only an attached one is removed.
            if (existingFragment != null && existingFragment.isAdded) {
                dismissed = true
                // The exit animation, slide_out_bottom_fade_out, plays on removal. commit() only
                // schedules the transaction, so the fragment can still be attached when true is
                // returned.
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_bottom_fade_in,
                        R.anim.slide_out_bottom_fade_out
                    )
                    .remove(existingFragment)
                    .commit()
            }
        }
        return dismissed
    }

    override fun onScheduleRestored(bundle: Bundle?) {
        withActivity(MenuCartNavigatorImplOpenRestaurantSearchClosure(bundle))
    }

    override fun openOrderScheduler(
        schedulingModel: OrderScheduleSelectorFragment.InitModel,
        buttonClickListener: OrderScheduleSelectorFragment.ButtonClickListener?
    ) {
        // The listener may be null and is handed over together with the model.
        withActivity(
            MenuCartNavigatorImplOpenOrderSchedulingSelectorFragmentClosure(
                schedulingModel,
                buttonClickListener
            )
        )
    }

    override fun onCheckoutRestored(bundle: Bundle?) {
        withActivity(MenuCartNavigatorImplOpenSpecialInstructionsClosure(bundle))
    }

    override fun onOrderRestored(bundle: Bundle?) {
        withActivity { activity ->
            if (bundle != null) {
                // -1 marks an absent limit. A bundle without the key gives -1, and the model
                // receives null, while a stored 200 passes through as 200.
                val maxTextLength = bundle.getInt("maxTextLength", -1)
                // The sheet type is always the cooking instruction one, and both boolean flags are
                // fixed to true on this path.
                val bottomSheetInitModel = InstructionsBottomSheet.InitModel(
                    ListUtils.nullToEmpty(bundle.getString("title")),
                    InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value,
                    TextData(bundle.getString("editTextSubtitle")),
                    true,
                    true,
                    if (maxTextLength == -1) null else maxTextLength
                )
                // A null bundle shows nothing, because the sheet is only built inside the non-null
                // branch.
                InstructionsBottomSheet.newInstance(
                    bottomSheetInitModel
                ).show(activity.supportFragmentManager, "instruction_bottom_sheet")
            }
        }

    }

    override fun onLoginActionRequested(loginAction: UserLoggedInAction) {
        withActivity(MenuCartNavigatorImplOpenLoginClosure(loginAction))
    }

    override fun onActivityResultExtras(bundle: Bundle?, requestCode: Int) {
        withActivity { activity ->
            val intent = Intent(activity, DeliveryInstructionActivity::class.java)
            // The request code is written into the caller's own Bundle under the key requestcode,
            // so the passed object is modified. With a null bundle the activity still starts, but
            // with no extras.
            bundle?.putInt("requestcode", requestCode)
            bundle?.let { intent.putExtras(it) }
            // The result comes back to the host activity's onActivityResult with this same
            // requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResultBundle(bundle: Bundle?, requestCode: Int) {
        // The bundle and request code are captured as given, and any extras handling belongs to
        // the closure.
        withActivity(
            MenuCartNavigatorImplOpenPersonalDetailsActivityClosure(
                bundle,
                requestCode
            )
        )
    }

    override fun onPaymentResult(bundle: Bundle?, requestCode: Int) {
        withActivity(
            MenuCartNavigatorImplOpenObriRaActivityClosure(
                bundle, requestCode
            )
        )
    }

    override fun onLocationResult(bundle: Bundle?, requestCode: Int) {
        withActivity { activity ->
            val intent = Intent(activity, LinkWalletActivity::class.java)
            // Extras are copied only when a bundle is given. Unlike the delivery instruction path,
            // no request code is added to them.
            bundle?.let { intent.putExtras(it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onStateRestored(bundle: Bundle) {
        withActivity { activity ->
            OrderSDK.getInstance().sdkDelegate?.openSignup(activity, bundle)
        }
    }

    override fun onSearchColorConfigChanged(newConfig: SearchBottomSheetColorConfig?) {
        // The color config, possibly null, is handed to the closure unchanged.
        withActivity(MenuCartNavigatorImplOpenMenuSearchClosure(newConfig))
    }
}
