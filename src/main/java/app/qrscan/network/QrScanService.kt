/*
 * Retrofit endpoints for the scanner: a GET for the scan page with scanParams sent as query
 * parameters, and a form POST that sends the scanned text as the scanned_data field.
 */
package app.qrscan.network

import com.application.zomato.qrScanner.data.QrResolvedDataWrapper
import com.application.zomato.qrScanner.data.QrScanPageDataWrapper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface QrScanService {
    @GET("zqr/scan_view")
    fun getScanView(@QueryMap scanParams: Map<String, String>?): Call<QrScanPageDataWrapper>

    @POST("zqr/fetch_qr_data")
    @FormUrlEncoded
    fun fetchQrData(@Field("scanned_data") scannedData:String):Call<QrResolvedDataWrapper>
}
