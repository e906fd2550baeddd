package app.menucart.models

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType

class MenuCartData(
    val data: ZMenuInfo,
    val orderItemsByCategory: HashMap<String, ArrayList<OrderItem>>?,
    val filter: MenuFilter?,
    val orderType: OrderType,
    val isGoldEnabled: Boolean,
    val goldState: GoldState?,
    val items: Map<String, ZMenuItem>?,
    var colorConfig: MenuColorConfig?,
    var isPreview: Boolean,
    var isReadOnly: Boolean,
    var isSearchActive: Boolean = false,
    var proCartModel: ProMenuCartModel? = null
) {
    /**
     * Matches by the whole slug, so "veg" does not match "vegan". Each slug takes only the first
     * tag that matches; slugs with no match are dropped, and null input gives an empty list.
     */
    fun getFoodTagsBySlugs(itemFoodTagSlugs: List<String>?): List<FoodTag> {
        if (itemFoodTagSlugs == null) return emptyList()
        return itemFoodTagSlugs.mapNotNull { slug ->         // for every slug in menu item, search in restaurant tags
            data.foodTags?.firstOrNull { it.slug == slug } // find the tag matching slug
        }
    }
}
