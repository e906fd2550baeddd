/*
 * Configures restaurant list spacing by passing four position-based lambdas to
 * BaseSpacingConfigurationProvider, each reading the adapter item at a position and often the one
 * after it. The first lambda returns a pixel offset taken from resource dimensions, falling back
 * to betweenSpacing, and the other three return booleans chosen by item type. Nothing is cached,
 * so inserting or removing items changes the answers for neighbouring positions too.
 */
package com.application.zomato.newRestaurant.uiHelpers

import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.common.ui.kit.contract.snippet.holders.ActionHolder
import app.utils.Prefs
import app.utils.ResourceHelper

class RestaurantSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    {
        val data = adapter.getItemOrNull(it)
        val nextData = adapter.getItemOrNull(it + 1)
        /**
         * Branches are checked in order and the first match wins. Only position zero gets
         * extra-dense spacing for an action card; an action card anywhere else falls through to
         * the later branches.
         */
        if (it == 0 && data is ActionCardItemRendererData) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra_dense)
        } else if (data is ImageTextSnippetDataType13) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
        } else if (data is ResDiningDetailRendererData && nextData is ZButtonItemRendererData) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_dense)
        } else if (data is ResDiningDetailRendererData) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
        } else if (data is V2ImageTextSnippetDataType10) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
        } else {
            betweenSpacing
        }
    },
    { position ->
        val currentItem = adapter.getItemOrNull(position)
        // True for ActionHolder items except the four excluded types, and true for
        // UploadProgressData regardless of what else it implements.
        val canShow = ((currentItem is ActionHolder) &&
            currentItem !is DummyViewData &&
            currentItem !is V2ImageTextSnippetDataType10 &&
            currentItem !is CardStackItemsRendererData &&
            currentItem !is TagLayoutItemDataType3) ||
            (currentItem is UploadProgressData)
        canShow
    },
    { position ->
        val currentItem = adapter.getItemOrNull(position)
        // Only action cards and type-33 image-text snippets return true.
        currentItem is ActionCardItemRendererData || currentItem is ImageTextSnippetDataType33
    },
    {
        val currentItem = adapter.getItemOrNull(it)
        // The upload-progress rule below that tests nextData == null matches only when this lookup
        // returns null.
        val nextData = adapter.getItemOrNull(it + 1)

        val isCurrentRR = currentItem is RestaurantRatingViewRendererData
        val isCurrentUploadProgress = currentItem is UploadProgressData
        when {
            // Listed first so that a tag layout followed by a separator returns false, even where
            // the ActionHolder branch below would also match it.
            currentItem is TagLayoutItemDataType3 && nextData is ResSeperatorData -> false
            currentItem is V2ImageTextSnippetDataType10 ||
                ((currentItem is ActionHolder) &&
                    currentItem !is DummyViewData) -> true
            // The remaining rules pair the current item with the next one. An upload-progress item
            // with nothing after it returns true only while the is_orp_enabled preference is false
            // or unset. Example: a rating view followed by a text view returns true at the branch
            // after this one.
            isCurrentRR && ((nextData is UploadProgressData)) -> true
            (isCurrentUploadProgress && nextData is ZTextViewItemRendererData) ||
                (isCurrentRR && nextData is ZTextViewItemRendererData) ||
                (isCurrentRR && nextData is DummyViewData) ||
                (currentItem is DummyViewData && nextData is ZTextViewItemRendererData) ||
                (isCurrentUploadProgress && (nextData == null) && !Prefs.getBoolean("is_orp_enabled", false)) ||
                currentItem is ResDiningDetailRendererData ||
                (currentItem is ZButtonItemRendererData && nextData is ResDiningDetailRendererData) -> true
            else -> false
        }
    }
)
