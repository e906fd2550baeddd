package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Placeholder item for the menu refresh shimmer.
 */
class RefreshMenuShimmerData : UniversalRvData
