/*
 * Exposes the Gson instance that JSON parsing uses, which may be absent.
 */
package app.core.json

import com.google.gson.Gson

interface GsonProvider {
  val gson: Gson?
}
