/*
 * Runs EQActivity against a real EQService instance. It checks that the activity starts the
 * service and draws the current volume, and that a preset click sets the service's bands. It also
 * checks that the service's notification opens the activity and that closing the service finishes
 * the activity.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;

import music.bassbooster.equalizer.virtualizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class EQActivityTest {
	@Test
	public void startsTheServiceShowsVolumeAndAppliesAPreset() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Volume 5 fixes the expected arc at 360 * 5 / max, for example 120 degrees when the
		// maximum is 15.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Creating the service here gives the binder that the activity's bindService will receive.
		ServiceController<EQService> service = Robolectric.buildService(EQService.class).create();
		IBinder binder = service.get().onBind(null);
		IEqualizerService eq = IEqualizerService.Stub.asInterface(binder);
		// Without this registration the shadow application would not hand this binder to the
		// activity's connection.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, EQService.class), binder);

		EQActivity activity = Robolectric.buildActivity(EQActivity.class).setup().get();
		// Running the main looper delivers onServiceConnected, which sets the arc before it is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(EQService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Uses the same formula as the activity, so a rounding difference stays within 0.001.
		float angle = 360f * 5 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		assertEquals(angle, ArcProgressViewTest.drawnArc(
				(ArcProgressView) activity.findViewById(R.id.volume_level)).sweepAngle, 0.001f);

		ListView presets = (ListView) activity.findViewById(R.id.preset_list);
		assertEquals(10, presets.getAdapter().getCount());
		// Position 9 is the last preset, whose bands 5, 3, -1, 3, 5 DatabaseHelperTest also
		// checks.
		presets.performItemClick(null, 9, presets.getItemIdAtPosition(9));
		int[] rock = { 5, 3, -1, 3, 5 };
		for (int band = 0; band < 5; band++)
			assertEquals(rock[band], eq.getBandLevel(band));

		// Id 3 is the id the service posts its foreground notification under.
		Notification notification = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
		// The saved intent is the one wrapped by the notification's PendingIntent; resolving it
		// shows which activity a tap would open.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(EQActivity.class.getName(),
				app.getPackageManager().resolveActivity(opens, 0).activityInfo.name);

		// CLOSE_ACTION makes the service broadcast Exit_ACTION; idling delivers it to the
		// activity's receiver, which calls finish.
		service.withIntent(new Intent(EQService.CLOSE_ACTION)).startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
