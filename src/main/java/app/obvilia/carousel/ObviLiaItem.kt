package app.obvilia.carousel

/**
 * One carousel item (its snippet type and data): the callers' name for ZObviLiaViewRvDataItem.
 */
typealias ObviLiaItem = ZObviLiaViewRvDataItem
