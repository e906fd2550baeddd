/*
 * Two-way result callback: a serializable success payload or a nullable failure cause.
 */
package app.crystal.view

import java.io.Serializable

interface CrystalActionCallback {
    fun onSuccess(tabResponse: Serializable)
    fun onFailure(throwable: Throwable?)
}
