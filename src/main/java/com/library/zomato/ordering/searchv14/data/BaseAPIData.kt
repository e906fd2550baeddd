/*
 * Serializable ApiActionData with no added fields, used as the payload class for both known API
 * types.
 */
package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.lib.data.action.ApiActionData
import java.io.Serializable

class BaseAPIData : ApiActionData(), Serializable {}
