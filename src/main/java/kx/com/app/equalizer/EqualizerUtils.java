/*
 * Holds the application package name as a shared constant.
 */
package kx.com.app.equalizer;

public class EqualizerUtils {
	public static final String APP_PACKAGE = "music.bassbooster.equalizer.virtualizer";
}
