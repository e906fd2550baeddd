/*
 * Holds MQTT login details, keeping the password only as a character array.
 */
package app.mqtt

class Credentials(
    val username: String,
    password: String,
    val count: Int
) {
    val password: CharArray

    init {
        this.password = password.toCharArray()
    }
}
