package app.data.zalvorix.local.dao

/**
 * The DAO of the cooldown table, as the database declares it.
 */
typealias ZalvoRixDAO = app.zalvorix.ZalvoRixCooldownDao
