package belvonix.api

import com.application.zomato.belvonix.model.NPSPageModel
import belvonix.model.NpsRatingRequestModel
import belvonix.model.NpsRatingResponseModel
import belvonix.model.NpsRequestModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NpsApi {

    /**
     * Both endpoints are paths from the root of the API server (the `api_server` setting), not under its version.
     */
    @POST("/gw/nps/v1/survey")
    fun postSurvey(@Body requestModel: NpsRequestModel, @QueryMap params: Map<String, String>):Call<NPSPageModel>

    @POST("/gw/nps/v1/rating")
    fun postRating(@Body requestModel: NpsRatingRequestModel, @QueryMap params: Map<String, String>):Call<NpsRatingResponseModel>

}
