package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.button.ButtonData

/**
 * Payload of update_action_button: the button that replaces the current one.
 */
class ButtonDataToken : TypeToken<ButtonData?>()
