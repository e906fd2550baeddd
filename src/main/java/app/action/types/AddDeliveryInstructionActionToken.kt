/*
 * Subclassing TypeToken keeps AddDeliveryInstructionAction available at runtime so Gson can
 * deserialize it.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction

class AddDeliveryInstructionActionToken : TypeToken<AddDeliveryInstructionAction>()
