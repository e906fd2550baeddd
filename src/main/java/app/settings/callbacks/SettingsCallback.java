package app.settings.callbacks;

/**
 * Common type for the adapter listener; the adapter casts it per row.
 */
public interface SettingsCallback {
	
	// marker interface
}
