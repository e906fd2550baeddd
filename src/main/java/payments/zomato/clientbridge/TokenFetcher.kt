/*
 * Abstract serializable base whose subclasses supply a nullable string from doInBackground.
 */
package payments.zomato.clientbridge

import java.io.Serializable

abstract class TokenFetcher : Serializable {
    abstract fun doInBackground(): String?
}
