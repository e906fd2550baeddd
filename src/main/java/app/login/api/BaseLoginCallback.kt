/*
 * Exposes LoginRepository's BaseLoginCallback in this package without adding members.
 */
package app.login.api

import app.login.LoginRepository

interface BaseLoginCallback:LoginRepository.BaseLoginCallback {

}
