package belvonix.viewmodel

/**
 * How far one input item of an NPS page is answered: selectedCount entries chosen against maxCount
 * (-1: no limit, 0: any one entry will do). minCount is the third count the page's items carry.
 */
data class NpsItemState(val selectedCount: Int, val maxCount: Int, val minCount: Int)
