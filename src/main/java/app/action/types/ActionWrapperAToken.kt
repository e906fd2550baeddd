package app.action.types

import app.core.application.red.screens.common.action.ActionWrapper
import com.google.gson.reflect.TypeToken

/**
 * Payload of cancel_gold_membership, routed as an ActionWrapper.
 */
class ActionWrapperAToken : TypeToken<ActionWrapper?>()
