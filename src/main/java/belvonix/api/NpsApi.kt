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
     * Both endpoints take a full URL, which Retrofit uses in place of its base URL.
     */
    @POST("https://api.foodservice.example/gw/nps/v1/survey")
    fun postSurvey(@Body requestModel: NpsRequestModel, @QueryMap params: Map<String, String>):Call<NPSPageModel>

    @POST("https://api.foodservice.example/gw/nps/v1/rating")
    fun postRating(@Body requestModel: NpsRatingRequestModel, @QueryMap params: Map<String, String>):Call<NpsRatingResponseModel>

}
