/*
 * Names each OAuth flow, and callers pass a value when tracking responses and failures or fetching
 * challenges and tokens.
 */
package com.zomato.loginkit.oauth

enum class OauthLoginType {
    GetEmailOtp,
    EmailLoginWithOtp,
    EmailSignup,
    GoogleLogin,
    FacebookLogin,
    GetPhoneOtp,
    VerifyPhoneOtp,
    CreateUser,
    GoogleVerifyAccount,
    FacebookVerifyAccount,
    EmailVerifyAccountSendOtp,
    EmailVerifyAccountVerifyOtp,
    TokenMigration,
    Logout,
    RefreshToken
}
