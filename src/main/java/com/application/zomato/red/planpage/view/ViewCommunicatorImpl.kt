/*
 * Carries out the plan page model's requests on the Android side through the fragment it holds:
 * starting screens and deep links, showing dialogs and bottom sheets, and passing results to the
 * host. The host is reached through listener interfaces on the parent fragment or the context.
 * Most methods do nothing when the fragment has no context or activity. It shares the fragment's
 * dialog and binding fields, and the bottom sheet tag used by both onSectionChanged and
 * dismissDialog.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import core.app.main.red.image.ImageCallback as BitmapListener
import core.app.main.red.image.ShowcaseImageLoader as BitmapProvider
import app.bridge.AppUtils
import app.common.ActivityUtils
import app.cyratix.redirect.CartRedirectPresenter
import app.cyratix.redirect.ConfirmDialog
import app.cyratix.redirect.DismissListener
import app.location.CurrencyFormatter
import app.location.MessageCallback
import app.location.PageKeyProviderC
import app.events.Event
import app.events.EventBus
import app.renvilin.LoginCallback
import app.renvilin.requireLogin
import app.menucart.gold.CompletionCallback
import app.menucart.gold.GoldPlanListener
import app.membership.model.benefit.SuspendedPlanData
import app.membership.model.benefit.SuspendedPlanSectionData
import app.plan.activation.model.ActivationRequest
import app.utils.ResourceHelper
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import com.application.zomato.red.RedWebView
import app.plan.page.GoldPlanPageViewModel as GoldPlanPageVM
import com.application.zomato.red.thankyoupage.BeldaVikActivity
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.application.zomato.red.webview.WebViewIntentModel
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.ClickActionData
import dialog.listeners.ShowcaseDialog
import dialog.listeners.ShowcaseParams
import com.application.zomato.R

internal class ViewCommunicatorImpl(private val fragment: GoldPlanPageFragment) :
    GoldPlanPageVM.ViewCommunicator {

    override fun showShareText(text: String) {
        CurrencyFormatter.shareText(fragment.activity, text, null, null)
    }

    override fun hideLoader() {
        // Same message the fragment sends when a dialog is dismissed: the parent's MessageCallback
        // receives this page's TAG.
        fragment.getFromParent(MessageCallback::class.java)?.onMessage(GoldPlanPageFragment.TAG)
    }

    /**
     * When a parent fragment exists, only it is tried; the context is checked for GoldPlanListener
     * only when the fragment has no parent fragment.
     */
    override fun showMessage(title: String) {
        ((fragment.parentFragment ?: fragment.context) as? GoldPlanListener)?.updateTitle(title)
    }

    override fun openCart(planId: Int, goldPlanId: Double, duration: Int, firstTimeUser: Boolean) {
        fragment.context?.let {
            CyraTixActivity.startCart(it, planId, goldPlanId, duration, firstTimeUser = firstTimeUser)
        }
    }

    override fun openClickAction(clickActionData: ClickActionData) {
        // Only the type and deeplink of the click action are carried over.
        val actionData = ActionItemData(clickActionData.type, clickActionData.deeplink)
        fragment.activity?.let {
            n7.b0.a.A0(it, actionData, null, 4)
        }
    }

    /**
     * Posts loadPlanPage onto the list's message queue, so the load runs after the current UI
     * work; nothing happens if the activity is gone or finishing, or if the binding is not set.
     */
    override fun showProgress() {
        val activity = fragment.activity
        if (activity != null &&
            !activity.isFinishing &&
            !activity.isDestroyed
        ) {
            fragment.binding?.videoContainer?.post {
                (fragment.viewModel as GoldPlanPageVM?)?.loadPlanPage()
            }
        }
    }

    override fun openPopup(
        dualButtonData: ConfirmDialog.Data,
        onPositiveButtonClick: (ConfirmDialog.Data) -> Unit,
    ) {
        // At most one popup is tracked: a previous one is dismissed first, and either button
        // dismisses it and clears fragment.dialog, with the positive button then passing its data
        // to onPositiveButtonClick.
        fragment.dialog?.dismiss()

        fragment.context?.let {
            fragment.dialog = ConfirmDialog(it, dualButtonData,
                positiveAction = {
                    fragment.dialog?.dismiss()
                    fragment.dialog = null

                    onPositiveButtonClick(it)
                },
                negativeAction = {
                    fragment.dialog?.dismiss()
                    fragment.dialog = null
                })

            fragment.dialog?.show()
        }
    }

    override fun showError(url: String?) {
        (fragment.context as? Activity)?.let { activity ->
            val model = WebViewIntentModel(url.orEmpty())
            fragment.startActivity(RedWebView.newIntent(activity, model))
        }
    }

    override fun onTextClick(text: String?) {
    }

    override fun openThankYouPage(model: BeldaVikModel, trackBundle: Bundle) {
        fragment.activity?.let {
            BeldaVikActivity.launch(it, model, null, trackBundle)

            // The event is published only after a launch, since both sit inside the activity
            // check.
            EventBus.publish(Event(PageKeyProviderC))
        }
    }

    /**
     * Finds the sheet shown by onSectionChanged under the same tag; with none showing, nothing
     * happens.
     */
    override fun dismissDialog() {
        (fragment.childFragmentManager
            .findFragmentByTag("GoldSignupBottomSheet") as? GenericSignupBottomSheet)
            ?.dismiss()
    }

    override fun isGuestUser(): Boolean = AppUtils.isLoggedIn()

    override fun onSectionChanged(data: SuspendedPlanData) {
        GenericSignupBottomSheet.newInstance(SuspendedPlanSectionData(data.section), false)
            .show(fragment.childFragmentManager, "GoldSignupBottomSheet")
    }

    override fun openExtraLink(deeplink: String?, extra: String?) {
        fragment.context?.let { context ->
            ActivityUtils.openDeepLink(context, deeplink, null)
        }
    }

    /**
     * Unlike showMessage, the parent fragment is used only if it implements GoldPlanListener,
     * otherwise the context is tried; the first argument is always 0.
     */
    override fun onPlanResult(planResult: GoldPlanResult) {
        if (fragment.parentFragment is GoldPlanListener) {
            (fragment.parentFragment as? GoldPlanListener)?.onGoldPlanUpdated(0, planResult)
        } else {
            (fragment.context as? GoldPlanListener)?.onGoldPlanUpdated(0, planResult)
        }
    }

    /**
     * Same choice as onPlanResult: a parent that implements CompletionCallback wins, otherwise the
     * context does if it implements it.
     */
    override fun hideProgress() {
        if (fragment.parentFragment is CompletionCallback) {
            (fragment.parentFragment as? CompletionCallback)?.onComplete()
        } else {
            (fragment.context as? CompletionCallback)?.onComplete()
        }
    }

    override fun showSnackbar(showcaseViewObject: ShowcaseParams) {
        // The image loads asynchronously, so the context is read again in the callback; if the
        // fragment has lost it by then, no dialog appears. A null bitmap gives a dialog without a
        // drawable, and the dismiss listener receives the fragment, the bitmap and the params.
        BitmapProvider.load(fragment.context, object : BitmapListener {
            override fun onImageLoaded(bitmap: Bitmap?) {

                fragment.context?.let {
                    val alertDialog = ShowcaseDialog.createShowcaseDialog(
                        it,
                        if (bitmap == null) null
                        else BitmapDrawable(ResourceHelper.getResources(), bitmap),
                        showcaseViewObject
                    )

                    alertDialog.setOnDismissListener(
                        DismissListener(
                            fragment,
                            bitmap,
                            showcaseViewObject
                        )
                    )

                    alertDialog.show()
                }
            }
        })
    }

    override fun copyText(text: String) {
        // The confirmation text comes from the copied_to_clipboard string resource.
        ActivityUtils.copyToClipboard(fragment.activity, text, fragment.getString(R.string.copied_to_clipboard))
    }

    /**
     * Works only when the context implements LoginCallback; requireLogin is given a block that
     * builds a CartRedirectPresenter from a context and the activation request.
     */
    override fun addPlanToCart(loginModel: ActivationRequest) {
        (fragment.context as? LoginCallback)?.let { callback ->
            callback.requireLogin({ context ->
                CartRedirectPresenter(context, loginModel)
            })
        }
    }

    /**
     * Same call as openExtraLink; nothing opens when the fragment has no context.
     */
    override fun openDeeplink(deeplink: String) {
        fragment.context?.let { context ->
            ActivityUtils.openDeepLink(context, deeplink, null)
        }
    }
}
