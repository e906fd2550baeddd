/*
 * Holds the API call action a generic sub-tab fragment uses, as a serializable SubTabConfig.
 */
package com.application.zomato.genericHeaderFragmentComponents.data

import com.application.zomato.genericHeaderFragmentComponents.interfaces.SubTabConfig
import com.zomato.ui.lib.data.action.ApiCallActionData

data class GenericFragmentConfig(val apiCallActionData: ApiCallActionData?) : SubTabConfig
