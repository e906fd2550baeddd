package app.action.types

import app.core.application.red.screens.common.action.ActionWrapper
import com.google.gson.reflect.TypeToken

/**
 * Payload of submit_feedback; the same ActionWrapper model as cancel_gold_membership.
 */
class ActionWrapperCToken : TypeToken<ActionWrapper?>()
