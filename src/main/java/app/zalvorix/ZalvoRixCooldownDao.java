package app.zalvorix;

/**
 * The cooldown table's DAO as the zalvorix database hands it out.
 */
public interface ZalvoRixCooldownDao extends ZalvoRixMarker {
}
