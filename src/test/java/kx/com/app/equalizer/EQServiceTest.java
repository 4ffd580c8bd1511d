/*
 * Drives EQService through its binder, its start commands and broadcasts, and checks the results
 * through Robolectric shadows for notifications, vibration, audio and toasts. Private effect
 * fields and the polling thread are read by reflection. start() creates a fresh instance and
 * records its controller and binder, and every helper acts on the latest one. Saved state lives in
 * default shared preferences under keys prefixed with the package name, so values written in one
 * instance are read back by the next within a case.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import music.bassbooster.equalizer.virtualizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EQServiceTest {
	/**
	 * Names of the service's three effect fields, read through reflection by effect() and
	 * assertEffects().
	 */
	private static final String[] EFFECTS = { "mEqualizer", "mBassBoost", "mVirtualizer" };
	private Application app;
	private SharedPreferences prefs;
	private String pkg;
	private ServiceController<EQService> controller;
	private IEqualizerService eq;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		pkg = app.getPackageName();
	}

	/**
	 * onCreate runs inside create(); the binder is then taken directly from onBind rather than
	 * through a binding.
	 */
	private IEqualizerService start() {
		controller = Robolectric.buildService(EQService.class).create();
		eq = IEqualizerService.Stub.asInterface(controller.get().onBind(null));
		return eq;
	}

	private void command(String action) {
		// Delivers the action through onStartCommand with flags 0 and start id 1.
		controller.withIntent(new Intent(action)).startCommand(0, 1);
	}

	private void broadcast(String action) {
		// Idling the main looper lets the receivers registered by the service handle the broadcast
		// before any assertion.
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> broadcastActions() {
		List<String> actions = new ArrayList<String>();
		// Collects, in send order, the action of every broadcast the application has sent so far.
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			actions.add(intent.getAction());
		return actions;
	}

	private Notification notification() {
		// Id 3 is the foreground notification id; the answer is null once that notification is
		// cancelled.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(3);
	}

	private View notificationView() {
		// Inflates the notification's RemoteViews into a throwaway parent so its views can be
		// inspected.
		return notification().contentView.apply(app, new FrameLayout(app));
	}

	private int switchImage() {
		ImageView image = (ImageView) notificationView().findViewById(R.id.eq_switch);
		// The resource id the drawable was created from tells eq_on from eq_off.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** mEqualizer, mBassBoost or mVirtualizer: null once released. */
	private <T extends AudioEffect> T effect(String field) {
		return ReflectionHelpers.getField(controller.get(), field);
	}

	private void assertEffects(boolean created) {
		// The field name serves as the failure message, so a failure names the effect that
		// differs.
		for (String field : EFFECTS)
			assertEquals(field, created, effect(field) != null);
	}

	private Vibrator vibrator() {
		return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Test
	public void startRestoresSavedStateAndEnablesEffects() throws Exception {
		// Saved bar values are in hundredths: 600 and -300 restore as band levels 6 and -3 while
		// bar 2, never saved, reads 0. Bass and virtualizer strengths are stored unscaled.
		prefs.edit().putInt(pkg + "eq_bar0", 600).putInt(pkg + "eq_bar4", -300)
				.putInt(pkg + "bass", 200).putInt(pkg + "virturalizer", 700)
				.putBoolean(pkg + "is_eq_on", true).commit();
		start();

		// The range comes from ShadowDeviceEqualizer's level range of -1500 to 1500.
		assertEquals(-1500, eq.get_minEQLevel());
		assertEquals(1500, eq.get_maxEQLevel());
		assertEquals(6, eq.getBandLevel(0));
		assertEquals(0, eq.getBandLevel(2));
		assertEquals(-3, eq.getBandLevel(4));
		assertEquals(200, eq.getBassLevel());
		assertEquals(700, eq.getVirtualizer());
		assertTrue(eq.getIsEqOn());
		// The effect keeps the saved value of 600, so only the binder divides by 100.
		assertEquals(600, this.<Equalizer> effect("mEqualizer").getBandLevel((short) 0));
		assertEquals(200, this.<BassBoost> effect("mBassBoost").getRoundedStrength());
		assertEquals(700, this.<Virtualizer> effect("mVirtualizer").getRoundedStrength());
		for (String field : EFFECTS)
			assertTrue(field, effect(field).getEnabled());

		assertEquals(3, shadowOf(controller.get()).getLastForegroundNotificationId());
		assertNotNull(notification());
		// Pattern {0, 30} vibrates for 30 ms with no delay.
		assertArrayEquals(new long[] { 0, 30 }, shadowOf(vibrator()).getPattern());
		List<String> actions = broadcastActions();
		// STOP_SERVICE_ACTION goes out first; aNewServiceStopsTheRunningOne shows it stops an
		// earlier instance but not the sender.
		assertEquals(EQService.STOP_SERVICE_ACTION, actions.get(0));
		assertTrue(actions.contains(EQService.UPDATE_UI_ACTION));
	}

	@Test
	public void notificationShowsStateAndSendsItsActionsToTheService() throws Exception {
		start();
		View view = notificationView();
		assertEquals(app.getString(R.string.app),
				((TextView) view.findViewById(R.id.notification_title)).getText().toString());
		assertEquals(app.getString(R.string.notification_tips),
				((TextView) view.findViewById(R.id.notification_context)).getText().toString());
		assertEquals(R.drawable.eq_on, switchImage());

		// Turning the equalizer off through the binder redraws the notification at once.
		eq.setEqualizer(false);
		assertEquals(R.drawable.eq_off, switchImage());

		// The switch's click intent starts EQService with EQ_SWITCH_ACTION instead of
		// broadcasting.
		notificationView().findViewById(R.id.eq_switch).performClick();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(EQService.EQ_SWITCH_ACTION, started.getAction());
		assertEquals(EQService.class.getName(), started.getComponent().getClassName());
		notificationView().findViewById(R.id.close).performClick();
		assertEquals(EQService.CLOSE_ACTION, shadowOf(app).getNextStartedService().getAction());
	}

	@Test
	public void firstSwitchTurnsOnThenSwitchesToggle() throws Exception {
		start();
		// The first switch after a start leaves the equalizer on; later switches flip it.
		command(EQService.EQ_SWITCH_ACTION);
		assertTrue(eq.getIsEqOn());
		assertEffects(true);

		command(EQService.EQ_SWITCH_ACTION);
		assertFalse(eq.getIsEqOn());
		// Switching off releases all three effects, so their fields become null.
		assertEffects(false);
		assertEquals(R.drawable.eq_off, switchImage());

		// The same action sent as a broadcast also toggles and creates the effects again.
		broadcast(EQService.EQ_SWITCH_ACTION);
		assertTrue(eq.getIsEqOn());
		assertEffects(true);
	}

	@Test
	public void closeStopsTheServiceAndTheNextStartRestoresItsState() throws Exception {
		start();
		// These values are saved, so the next instance reads band 1 as 4 and bass as 300.
		eq.setBandLevel(1, 4);
		eq.setBassLevel(300);
		command(EQService.CLOSE_ACTION);
		// Closing stops the service itself, broadcasts Exit_ACTION for EQActivity and releases the
		// effects.
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		assertTrue(broadcastActions().contains(EQService.Exit_ACTION));
		assertEffects(false);
		// Destroying after a close has to cope with effects already released.
		controller.destroy();

		start();
		assertEquals(4, eq.getBandLevel(1));
		assertEquals(300, eq.getBassLevel());
	}

	@Test
	public void destroyReleasesEffectsStopsPollingAndKeepsTheSavedState() throws Exception {
		start();
		eq.setBassLevel(300);
		// The thread is taken before destroy because it must stop on its own afterwards.
		Thread poll = ReflectionHelpers.getField(controller.get(), "mMusicStateThread");
		controller.destroy();
		assertEffects(false);
		poll.join(2000);
		assertFalse(poll.isAlive());
		// After destroy a preference change leaves mIsVibration untouched, showing the service no
		// longer listens to preferences.
		prefs.edit().putBoolean(PrefKeys.ENABLE_VIBRATION, false).commit();
		assertTrue((Boolean) ReflectionHelpers.getField(controller.get(), "mIsVibration"));

		start();
		assertTrue(eq.getIsEqOn());
		assertEquals(300, eq.getBassLevel());
	}

	@Test
	public void aNewServiceStopsTheRunningOne() {
		start();
		ServiceController<EQService> first = controller;
		// The second start broadcasts STOP_SERVICE_ACTION; idling delivers it to the first
		// instance.
		start();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(first.get()).isStoppedBySelf());
		assertFalse(shadowOf(controller.get()).isStoppedBySelf());

		// The same broadcast sent from elsewhere also stops the current instance.
		broadcast(EQService.STOP_SERVICE_ACTION);
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}

	@Test
	public void binderSetsAndReadsTheServiceState() throws Exception {
		start();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		eq.setVolume(3);
		assertEquals(3, eq.getCurrentVolume());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), eq.getMaxVolume());

		// Binder levels are whole units scaled by 100 for the effect, so -7 becomes -700.
		eq.setBandLevel(2, -7);
		assertEquals(-7, eq.getBandLevel(2));
		assertEquals(-700, this.<Equalizer> effect("mEqualizer").getBandLevel((short) 2));
		// Levels are clamped to the range divided by 100: 20 reads back as 15 and -20 as -15.
		eq.setBandLevel(0, 20);
		assertEquals(15, eq.getBandLevel(0));
		eq.setBandLevel(0, -20);
		assertEquals(-15, eq.getBandLevel(0));

		eq.setBassLevel(100);
		assertEquals(100, this.<BassBoost> effect("mBassBoost").getRoundedStrength());
		eq.setVirtualizer(900);
		assertEquals(900, eq.getVirtualizer());
		eq.setEqualizer(false);
		assertFalse(eq.getIsEqOn());

		// false cancels the notification and true posts it again.
		eq.updatenotification(false);
		assertNull(notification());
		eq.updatenotification(true);
		assertNotNull(notification());
	}

	@Test
	public void settingsTurnVibrationAndNotificationOff() throws Exception {
		start();
		// Cancelling the vibration from start means isVibrating reflects only the next toggle.
		vibrator().cancel();
		prefs.edit().putBoolean(PrefKeys.ENABLE_VIBRATION, false).commit();
		eq.setEqualizer(false);
		assertFalse(shadowOf(vibrator()).isVibrating());

		// The preference change alone removes the notification, and a toggle made while it is
		// disabled does not bring it back.
		prefs.edit().putBoolean(PrefKeys.ENABLE_NOTIFICATION, false).commit();
		assertNull(notification());
		eq.setEqualizer(true);
		command(EQService.EQ_SWITCH_ACTION);
		assertNull(notification());

		// Turning the setting back on posts the notification again without any other call.
		prefs.edit().putBoolean(PrefKeys.ENABLE_NOTIFICATION, true).commit();
		assertNotNull(notification());
	}

	@Test
	public void musicStartBroadcastsSoundStateChange() throws Exception {
		start();
		// The polling thread notices music playing; the loop waits up to 100 times 50 ms, idling
		// so its posted broadcast is sent.
		shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
		for (int i = 0; i < 100
				&& !broadcastActions().contains(EQService.SOUND_STATE_CHANGE_ACTION); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(broadcastActions().contains(EQService.SOUND_STATE_CHANGE_ACTION));
	}

	/**
	 * A constructor that always throws makes the equalizer unavailable, while the parent shadow
	 * keeps answering everything else.
	 */
	@Implements(Equalizer.class)
	public static class ShadowOccupiedEqualizer extends ShadowDeviceEqualizer {
		@Implementation
		protected void __constructor__(int priority, int audioSession) {
			throw new UnsupportedOperationException("occupied");
		}
	}

	@Test
	@Config(shadows = ShadowOccupiedEqualizer.class)
	public void occupiedEqualizerLeavesEffectsOffAndClosesCleanly() throws Exception {
		prefs.edit().putInt(pkg + "eq_bar0", 600).putBoolean(pkg + "is_eq_on", true).commit();
		start();
		// The failure shows a toast, leaves the equalizer reported off and ignores band changes.
		assertEquals("The equalizer is occupied", ShadowToast.getTextOfLatestToast());
		assertFalse(eq.getIsEqOn());
		eq.setBandLevel(0, 5);
		assertEquals(0, eq.getBandLevel(0));

		// Closing and destroying still stop the service when no effects were ever created.
		command(EQService.CLOSE_ACTION);
		controller.destroy();
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		// The saved values from before the failure are left unchanged: bar 0 stays 600 and
		// is_eq_on stays true.
		assertEquals(600, prefs.getInt(pkg + "eq_bar0", 0));
		assertTrue(prefs.getBoolean(pkg + "is_eq_on", false));
	}
}
