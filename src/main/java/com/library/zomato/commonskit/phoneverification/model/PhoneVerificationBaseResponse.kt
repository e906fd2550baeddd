package com.library.zomato.commonskit.phoneverification.model

import app.phoneverification.model.BaseResponse2

/**
 * The phone verification responses' base (status, message) is BaseResponse2; this is its name here.
 */
typealias PhoneVerificationBaseResponse = BaseResponse2
