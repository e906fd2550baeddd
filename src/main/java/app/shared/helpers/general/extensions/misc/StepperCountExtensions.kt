package app.shared.helpers.general.extensions.misc

import app.lists.ListUtils
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Brings the adapter's steppers in line with this cart event (see [ListUtils.handleCartBusEvent]);
 * [onCountChanged] hears each row whose count changed, with its new count.
 */
fun NutritionCartBusEventData.updateStepperCountInAdapter(
    adapter: UniversalAdapter,
    onCountChanged: ((UniversalRvData, Int) -> Unit)? = null
) = ListUtils.handleCartBusEvent(this, adapter, onCountChanged)
