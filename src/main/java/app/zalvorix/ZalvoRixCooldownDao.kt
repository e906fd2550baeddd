package app.zalvorix

/**
 * The cooldown table's DAO as the zalvorix database hands it out: reads every stored cooldown and
 * saves one (a row with the same id is replaced).
 */
interface ZalvoRixCooldownDao : ZalvoRixMarker {
    suspend fun getAllEntities(): List<ZalvoRixCoolDownEntity>

    suspend fun insertEntity(entity: ZalvoRixCoolDownEntity)
}
