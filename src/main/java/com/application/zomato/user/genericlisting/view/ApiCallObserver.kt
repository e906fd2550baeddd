package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.action.ApiCallActionData

/** A row that opens another listing: the API call's page opens (with its post body), titled with the row's header. */
class ApiCallObserver(private val fragment: ValdaLorFragment) : Observer<Pair<ApiCallActionData, String?>> {
    override fun onChanged(value: Pair<ApiCallActionData, String?>?) {
        value ?: return
        val context = fragment.activity ?: return
        context.startActivity(
            ValdaLorActivity.createIntent(context, value.first.url, value.first.postParams, value.second, value.first.postBody)
        )
    }
}
