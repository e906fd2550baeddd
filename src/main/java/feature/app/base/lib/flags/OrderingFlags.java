package feature.app.base.lib.flags;

/**
 * App-wide switches of the ordering flow. Nothing turns the crystal (order tracking) flow off,
 * so it stays on.
 */
public final class OrderingFlags {

    public static final boolean crystalFlowDisabled = false;

    private OrderingFlags() {
    }
}
