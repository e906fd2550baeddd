package app.core.application.red.screens.common.action

import com.zomato.ui.lib.data.action.ActionData

/**
 * Payload of the membership pages' own actions (cancel_gold_membership, submit_feedback): an action
 * that the page's view model handles itself instead of the shared action handler.
 */
class ActionWrapper : ActionData
