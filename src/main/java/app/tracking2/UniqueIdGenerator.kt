/*
 * On first access, its initializer obtains the app instance, a random UUID without dashes, and the
 * current time.
 */
package app.tracking2

import com.application.zomato.app.ZomatoApp
import java.util.UUID

object UniqueIdGenerator {
    init {
        ZomatoApp.getInstance()
        UUID.randomUUID().toString().replace("-", "")
        System.currentTimeMillis()
    }
}
