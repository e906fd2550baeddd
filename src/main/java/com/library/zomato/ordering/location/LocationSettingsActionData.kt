/*
 * An ActionData implementation with no fields or members of its own.
 */
package com.library.zomato.ordering.location

import com.zomato.ui.lib.data.action.ActionData

class LocationSettingsActionData : ActionData
