/*
 * Row type with no fields, compared by identity rather than by content.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FooterData : UniversalRvData
