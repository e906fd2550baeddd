/*
 * Captures ProApplyActivationCodeActionData for Gson; resolveType returns it for
 * pro_activation_code_bottom_sheet.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData

class ProApplyActivationCodeToken : TypeToken<ProApplyActivationCodeActionData?>()
