/*
 * Subclassing TypeToken keeps AddCookingInstructionAction available at runtime so Gson can
 * deserialize it.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction

class AddCookingInstructionActionToken : TypeToken<AddCookingInstructionAction>()
