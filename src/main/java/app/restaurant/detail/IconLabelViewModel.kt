/*
 * Wraps a possibly null IconLabelModel as a list view model.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel
import com.zomato.ui.lib.utils.rv.ViewModel

class IconLabelViewModel (
    val model: IconLabelModel?
): ViewModel()
