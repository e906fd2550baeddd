/*
 * Captures the full generic response type so that Gson can parse responses that wrap WelveTroData.
 */
package welvetro.internal

import app.address.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.WelveTroData

internal class BottomSheetDataTypeToken :
    TypeToken<ApiResponse<WelveTroData>>()
