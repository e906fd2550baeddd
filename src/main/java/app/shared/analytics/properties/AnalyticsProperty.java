package app.shared.analytics.properties;

import com.zomato.fawanalytics.base.FwEventProperties;

import f.b.analytics.FwEventProperty;

/**
 * Makes the properties of an ordering-kit analytics event (FwEventProperty), keyed by the
 * property's name.
 */
public final class AnalyticsProperty {
    private AnalyticsProperty() {
    }

    /** The property name with value; the value may be null. */
    public static FwEventProperty of(FwEventProperties name, Object value) {
        return FwEventProperty.Companion.create(name, value);
    }
}
