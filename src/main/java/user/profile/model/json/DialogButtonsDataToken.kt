/*
 * Captures DialogButtonsData as a runtime Type for Gson's fromJson calls.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken

class DialogButtonsDataToken : TypeToken<DialogButtonsData>()
