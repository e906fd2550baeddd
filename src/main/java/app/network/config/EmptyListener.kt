/*
 * A singleton LoginTracker that adds no members of its own.
 */
package app.network.config

import login.core.LoginComponents

object EmptyListener : LoginComponents.LoginTracker
