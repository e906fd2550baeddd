package app.ui.kit.core.snippet.base.items.tokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.button.ButtonData

/**
 * Gives Gson the type of a timeline item of type "button": its payload is a button.
 */
class WalletViewModel : TypeToken<ButtonData>()
