package f.b.b.b.a.storage;

import ba.d;

import ba.f0.c;
import ba.f0.e;
import ba.f0.o;
import ba.f0.u;

import java.util.Map;

public interface PhoneVerificationApi {

    @o("order/number_verification.json/is_phone_verified")
    @e
    d<ApiResponse2> checkPhoneVerified(
            @c("phone") String phone
            , @c("country_id") String countryId
            , @u Map<String, String> params);

}
