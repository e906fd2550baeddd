package shared.app.main.uploads

import app.evdavan.presenter.EvdaVanPresenter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the result of posting a merchant's response (value 1 accept, 0 reject) back to the view.
 */
class ReportActionCallback(
    private val view: EvdaVanPresenter.EvdaVanView?,
    private val value: Int
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            view?.onActionSuccess(value)
        } else {
            view?.onActionFailure(value)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        view?.onActionFailure(value)
    }
}
