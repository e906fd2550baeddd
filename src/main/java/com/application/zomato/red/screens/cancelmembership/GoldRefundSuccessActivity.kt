/*
 * Hosts ProMembershipRefundSuccessFragment after a refund, passing on the
 * RefundMembershipInitModel from the intent and titling the toolbar from a string resource. When
 * the fragment reports an action item, the activity stores it and rebinds the toolbar's left icon.
 * From then on, both that icon and the back button close the screen through closeWithAction, which
 * runs the action before finishing.
 */
package com.application.zomato.red.screens.cancelmembership

import android.app.Activity
import android.os.Bundle
import app.client.core.utils.attachFragment
import navigation.photos.ServiceHolder
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.zomato.ui.lib.data.action.ActionItemData

class GoldRefundSuccessActivity : ToolbarActivity(), ProMembershipRefundSuccessFragment.RefundSuccessListener {
    /**
     * Latest action reported by the fragment, replayed when back is pressed.
     */
    private var actionItem: ActionItemData? = null

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise it executes the action,
     * if there is one, through ServiceHolder and then finishes.
     */
    fun closeWithAction(actionItemData: ActionItemData?) {
        val activity: Activity? = if (isFinishing() or isDestroyed()) null else this
        if (activity != null) {
            actionItemData?.let { item ->
                ServiceHolder.instance?.executeAction(activity, item)
            }
            activity.finish()
        }
    }

    /**
     * super is not called, so back always goes through closeWithAction; before any action arrives,
     * it just finishes the activity.
     */
    override fun onBackPressed() {
        closeWithAction(actionItemData = actionItem)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_refund_membership)
        val toolbarTitle = ResourceHelper.getString(R.string.gold_refund_success_title)
        setupToolbar(toolbarTitle, true, 1, null)
        val model = intent?.getSerializableExtra("init_model") as? RefundMembershipInitModel
        val fragment = ProMembershipRefundSuccessFragment().apply {
            arguments = Bundle().also {
                it.putSerializable("init_model", model)
            }
        }
        attachFragment(fragment, R.id.frameContainer, supportFragmentManager, "ProMembershipRefundSuccessFragment")
    }

    override fun onReasonSelected(reason: String) {
        toolbar?.setTitleString(reason)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) {
        // Only the most recent action is kept, and a later one replaces it for both back and the
        // left icon.
        actionItem = actionItemData
        toolbar?.setOnLeftIconClickListener {
            closeWithAction(actionItemData = actionItemData)
        }
    }
}
