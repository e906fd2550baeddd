/*
 * Turns a gold action into its on-screen effect by dispatching on the runtime type of the action
 * data inside GoldActionWithTrackingData. Alert data becomes a dialog. Auth data runs a follow-up
 * action once the user is logged in. Plan-page data sends an analytics event and asks the listener
 * to open the plan sheet. Deeplinks are launched, while refresh lists and plan results are
 * forwarded to the listener. Anything else falls back on the action type string. Context and
 * listener are both optional, and calls on a null one are skipped rather than failing.
 */
package app.gold.cart

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import app.analytics2.AnalyticsEvent
import app.extensions.orDash
import app.extensions.startLogin
import app.location.CurrencyFormatter
import app.renvilin.LoginCallback
import app.gold.listener.GoldActionListener
import app.navigation.launchDeepLink
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.helpers.MenuCartGoldActionHelperLoginAndHandleActionInlinedLetLambda1
import com.library.zomato.ordering.menucart.gold.helpers.MenuCartGoldActionHelperLoginAndHandleActionPostLoginLambda1
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.utils.setTextOrHideDefault
import dialog.listeners.ZCustomDialog
import unnamed.GoldDialogClickListener
import androidx.appcompat.app.AlertDialog

object GoldActionHandler {
@JvmStatic
fun handleAction(context: Context?, listener: GoldActionListener?, data: GoldActionWithTrackingData) {
    // Nothing happens when data.data is null; otherwise it is the GoldActionData that every branch
    // below reads.
    data.data?.let<GoldActionData, Unit> {
        // Branches are tested in order against the action data's class; a null action data matches
        // none of the type checks and ends in the else branch.
        when (it.actionItemData?.actionData) {
            is AlertActionData -> (it.actionItemData?.actionData as? AlertActionData)?.run {
                // Each "@@" in title and message is replaced by the orDash form of
                // replaceWithText, so title "Save @@" with replaceWithText "50" becomes "Save 50".
                val text = it.replaceWithText.orDash()
                // The two click listeners share the alert data, listener and gold action and
                // differ only in their first argument; the first is passed as the positive handler
                // and the second as the negative one.
                val onPositiveBtnClick = GoldDialogClickListener(0, this, listener, it)
                val onNegativeBtnClick = GoldDialogClickListener(1, this, listener, it)
                // A new AlertActionData carries the replaced texts, leaving the placeholders in
                // the incoming action data as they were.
                val finalData = AlertActionData(
                    title = title?.replace("@@", text, false),
                    message = message?.replace("@@", text, false),
                    image = image,
                    postivedialogActionItem = postivedialogActionItem,
                    negativedialogActionItem = negativedialogActionItem)
                // With a negative item the two-button ZCustomDialog is used; without one a
                // single-button custom layout is shown instead.
                if (finalData.negativedialogActionItem != null) {
                    context?.let{
                        val builder = ZCustomDialog.Builder(it).apply {
                            messageText = finalData.message
                            titleText = finalData.title
                            // Button labels fall back on the small_ok and cancel string resources
                            // when the action item has no text.
                            positiveText = finalData.postivedialogActionItem?.text ?: ResourceHelper.getString(R.string.small_ok)
                            if (finalData.negativedialogActionItem != null) {
                                negativeText = finalData.negativedialogActionItem?.text ?: ResourceHelper.getString(R.string.cancel)
                            }
                            this.listener = DialogButtonListener(finalData, onPositiveBtnClick, onNegativeBtnClick)
                        }
                        val dialog = builder.show()
                        dialog.setCancelable(true)
                    }
                } else {
                    context?.let {
                        val goldUnlockDialogHostBuilder = AlertDialog.Builder(it)
                        // The layout is inflated without a parent and handed to the builder as the
                        // dialog's whole content view.
                        val rootView = LayoutInflater.from(it).inflate(R.layout.layout_gold_dialog, null, false)
                        goldUnlockDialogHostBuilder.setView(rootView)
                        val actionButton: TextView = rootView.findViewById<ZTextView>(R.id.action_button)
                        rootView.findViewById<TextView>(R.id.title).setTextOrHideDefault(finalData.title)
                        rootView.findViewById<TextView>(R.id.message).setTextOrHideDefault(finalData.message)
                        actionButton.text = finalData.postivedialogActionItem?.text
                        ViewUtils.setRoundedBackground(
                            rootView.findViewById(R.id.root),
                            ResourceHelper.getColor(R.color.z_color_background),
                            ResourceHelper.getDimension(R.dimen.sushi_corner_radius)
                        )
                        val alertDialog = goldUnlockDialogHostBuilder.create()
                        // The window is made transparent so that the rounded background set on the
                        // root view gives the dialog its visible shape.
                        alertDialog.window?.let {window ->
                            CommonHelpers.setWindowColor(Color.TRANSPARENT, window)
                        }
                        alertDialog.show()
                        // The listener is attached after show() and is given the dialog itself, so
                        // the positive handler is reached only through this wrapper.
                        actionButton.setOnClickListener(DelayedDismissClickListener(alertDialog, finalData, onPositiveBtnClick))
                    }
                }
            }

            is AuthActionData -> {
                data.data?.let { goldActionData ->
                    (goldActionData.actionItemData?.actionData as? AuthActionData)?.let {
                        // The post-login action bundles the auth data's successAction with the
                        // context, listener and both data objects, so it can run now or after
                        // login.
                        val postLoginAction: () -> Unit = MenuCartGoldActionHelperLoginAndHandleActionPostLoginLambda1(
                            it.successAction, context, listener, data, goldActionData)
                        // A logged-in user runs the action at once. Otherwise login starts only
                        // when the context is a LoginCallback, with the action wrapped to run
                        // afterwards; with any other context nothing happens.
                        if (CurrencyFormatter.isUserLoggedIn()) {
                            postLoginAction.invoke()
                        }
                        else{
                            (context as? LoginCallback)?.startLogin(
                                MenuCartGoldActionHelperLoginAndHandleActionInlinedLetLambda1(postLoginAction))
                        }
                    }
                }
            }

            is GoldPlanPageActionData -> {
                val source = data.data
                if(source !=null){
                    val resId = data.resId
                    val userGold =  data.userGold
                    // The event records resId, the gold state as "1" or "0", and a page label:
                    // sources 0, 1 and 8 give "menu", 2, 7 and 9 give "cart", and any other gives
                    // an empty string. For example, source 7 with userGold true sends "1" and
                    // "cart".
                    AnalyticsEvent.builder().apply {
                        eventName = "O2GoldPlanPageClicked"
                        variable1 = resId.toString()
                        variable2 = if (userGold) "1" else "0"
                        variable3 = when(source.source){
                            0, 1, 8 -> "menu"
                            2, 7, 9 -> "cart"
                            else -> ""
                        }
                    }.send()

                    val goldPlanPageActionData = (source.actionItemData?.actionData as? GoldPlanPageActionData)
                    // The event is sent even without a listener; the sheet opens only when both
                    // the plan-page data and a listener exist.
                    if (goldPlanPageActionData != null && listener != null) {
                        listener.openGoldPlanPage(GoldPlanBottomSheetFragment.InitModel(
                            goldPlanPageActionData,
                            true,
                            source.source
                        ))
                    }
                }
            }

            is DeeplinkActionData ->{
                (it.actionItemData?.actionData as? DeeplinkActionData)?.let{
                    // With no context nothing is launched; the url goes out with a null second
                    // argument.
                    context?.launchDeepLink(it.url,null)
                }

            }
            is ArrayList<*> -> {
                (it.actionItemData?.actionData as? List<*>)?.forEach {
                    // Only RefreshPagesData elements act: page type "menu" refreshes the menu,
                    // "cart" refreshes the cart, and any other type or element is ignored.
                    when(it){
                        is RefreshPagesData -> {
                            when(it.refreshPageType) {
                                "menu" -> listener?.refreshMenu()
                                "cart" -> listener?.refreshCart()
                            }
                        }
                    }
                }}

            is ProOrderBuyProResult ->{
                // A missing plan id or cost is sent as 0 and 0.0.
                listener?.updateGoldPlan(
                    GoldPlanResult(
                        (it.actionItemData?.actionData as? ProOrderBuyProResult)?.planId ?: 0,
                        (it.actionItemData?.actionData as? ProOrderBuyProResult)?.planCost?.toDouble() ?: 0.0
                ))
            }

            else -> {
                // Only "open_menu_page" opens the menu page; every other action type, null
                // included, is reported as a gold button click with the action's source.
                when (it.actionItemData?.actionType) {
                    "open_menu_page" -> listener?.openMenuPage()
                    else -> listener?.onGoldActionButtonClicked(it.source)
                }
            }
        }
    }
}
}
