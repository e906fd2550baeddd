package app.network

import login.core.LoginComponents

/**
 * The app's side of the login kit's OAuth networking, set as [LoginComponents.oauthNetworkUtil];
 * a login screen that finds it there drives its logins through the OAuth login helper.
 */
abstract class OauthNetworkUtilImpl : LoginComponents.OauthNetworkUtil
