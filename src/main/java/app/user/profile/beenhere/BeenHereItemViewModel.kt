package app.user.profile.beenhere

import app.beenhere.items.BeenHereItem

/**
 * The model a been-here row's binding (user_been_here_item) is given: the row's item.
 */
class BeenHereItemViewModel(val item: BeenHereItem?)
