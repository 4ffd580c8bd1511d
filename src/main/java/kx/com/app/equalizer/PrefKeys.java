/*
 * Holds the preference key strings shared across the app. EQService reads the vibration and
 * notification keys and reacts whenever either one changes.
 */
package kx.com.app.equalizer;

public class PrefKeys {
	public static final String START_EQUALIZER_FIRST = "start_equalizer_first";
	public static final String START_EQUALIZER_FROM_NOTIFICATION = "start_equalizer_from_notification";
	public static final String AUTO_START_ON_BOOT = "auto_start_on_boot";
	public static final String ENABLE_VIBRATION = "enable_vibration";
	public static final String ENABLE_NOTIFICATION = "enable_notification";
}
