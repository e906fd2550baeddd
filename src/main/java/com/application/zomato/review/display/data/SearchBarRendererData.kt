/*
 * Has no fields; it is a UniversalRvData item known only by its class.
 */
package com.application.zomato.review.display.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SearchBarRendererData : UniversalRvData
