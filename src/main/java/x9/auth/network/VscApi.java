/*
 * Declares two Retrofit calls: a POST to authcode that starts enrollment, and a PUT to
 * devices/{id} that submits validation.
 */
package x9.auth.network;

import retrofit2.http.POST;
import retrofit2.http.PUT;

import payments.zomato.vsckit.request.InitEnrollmentRequest;
import payments.zomato.vsckit.request.SubmitValidationRequest;
import payments.zomato.vsckit.response.InitEnrollmentResponse;
import payments.zomato.vsckit.response.VSCResponseStatus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit interface for the VSC service calls.
 */
public interface VscApi {

    @POST("authcode")
    Call<InitEnrollmentResponse> initEnrollment(@Body InitEnrollmentRequest request);

    /**
     * deviceId fills the {id} segment and correlationId is sent as X-CORRELATION-ID; both paths
     * resolve against the Retrofit base URL.
     */
    @PUT("devices/{id}")
    Call<VSCResponseStatus> submitValidation(
            @Header("X-CORRELATION-ID") String correlationId,
            @Path("id") String deviceId,
            @Body SubmitValidationRequest request);
}
