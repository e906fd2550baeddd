/*
 * Lists the five sign-in routes the login kit tells apart.
 */
package com.zomato.loginkit

enum class LoginSource {
    GOOGLE, FACEBOOK, EMAIL_LOGIN, EMAIL_SIGN_UP, OTP
}
