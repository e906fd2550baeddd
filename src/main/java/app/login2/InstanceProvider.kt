/*
 * Stateless singleton implementing LoginConfig that adds no members of its own.
 */
package app.login2

import login.core.LoginComponents.LoginConfig

internal object InstanceProvider : LoginConfig
