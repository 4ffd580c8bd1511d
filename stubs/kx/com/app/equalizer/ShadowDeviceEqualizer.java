// Stand-in for the device's equalizer under Robolectric: a shadow of android.media.audiofx.Equalizer
// that answers the band level range and the band levels EQService reads. Registered in
// robolectric.properties.
package kx.com.app.equalizer;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {
	public static final short MIN_LEVEL = -1500;
	public static final short MAX_LEVEL = 1500;

	/** Levels that were set are answered by ShadowAudioEffect itself; this gives the rest. */
	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
		switch (AudioEffect.byteArrayToInt(parameter.array())) {
		case Equalizer.PARAM_LEVEL_RANGE:
			return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
					AudioEffect.shortToByteArray(MIN_LEVEL),
					AudioEffect.shortToByteArray(MAX_LEVEL))));
		case Equalizer.PARAM_BAND_LEVEL:
			return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 0)));
		default:
			return super.getDefaultParameter(parameter);
		}
	}
}
