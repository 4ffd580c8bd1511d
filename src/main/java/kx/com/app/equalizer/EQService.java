/*
 * Runs a long-lived service that applies an equalizer, a bass boost and a virtualizer to audio
 * session 0 and keeps their settings in shared preferences. onCreate reads the band range and
 * saved levels through a short-lived Equalizer, then setSoundEffectEnabled builds or releases the
 * three effects. The level setters update the cached values and any live effect under the service
 * lock. Clients use the ServiceStub binder, while notification buttons and broadcasts toggle or
 * close the service through onStartCommand and mIntentReceiver. onDestroy saves the cached values
 * and releases every effect.
 */
package kx.com.app.equalizer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import music.bassbooster.equalizer.virtualizer.R;

public class EQService extends Service implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String STOP_SERVICE_ACTION = "coocent.equalizer.service.stop";
	public static final String CLOSE_ACTION = EqualizerUtils.APP_PACKAGE
			+ ".colse";
	public static final String Exit_ACTION = EqualizerUtils.APP_PACKAGE
			+ ".exit";
	public static final String SOUND_STATE_CHANGE_ACTION = EqualizerUtils.APP_PACKAGE
			+ ".sound_state_change";
	public static final String UPDATE_UI_ACTION = EqualizerUtils.APP_PACKAGE
			+ ".updateui";
	public static final String EQ_SWITCH_ACTION = EqualizerUtils.APP_PACKAGE
			+ ".eq_switch";
	/**
	 * Static and reset to true by onCreate, so the first toggle after a start turns the effects on
	 * instead of flipping the state.
	 */
	public static boolean is_First_start_Service = true;
	private final IBinder mBinder = new ServiceStub(this);
	private boolean ismusicon = false;
	private AudioManager mAudioManager;
	private Equalizer mEqualizer;
	private BassBoost mBassBoost;
	private Virtualizer mVirtualizer;
	private int mMaxVolume;
	/**
	 * Cached band levels in millibels, the unit Equalizer uses. setBandLevel clamps each one to
	 * [minEQLevel, maxEQLevel].
	 */
	private int EQ_Values[] = new int[5];
	/**
	 * Both stay 0 when onCreate cannot open an Equalizer, and setBandLevel then clamps every band
	 * to 0.
	 */
	private short minEQLevel;
	private short maxEQLevel;
	private short bassLevel;
	private short virtualizerLevel;
	private boolean is_Eq_on;
	private boolean mIsVibration = true;
	NotificationManager mNotificationManager;
	SharedPreferences settings;
	Vibrator vb;

	private Notification status;
	private Thread mMusicStateThread;

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		// Sent before mIntentReceiver is registered, so another running service listening for this
		// action stops without this one stopping itself.
		sendBroadcast(new Intent(STOP_SERVICE_ACTION));
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		settings.registerOnSharedPreferenceChangeListener(this);
		mIsVibration = settings.getBoolean(PrefKeys.ENABLE_VIBRATION, true);
		try {
			// Priority 0 on session 0 attaches to the global output mix. This instance only reads
			// the band range and default levels and is then released.
			mEqualizer = new Equalizer(0, 0);
			minEQLevel = mEqualizer.getBandLevelRange()[0];
			maxEQLevel = mEqualizer.getBandLevelRange()[1];
			for (int i = 0; i < 5; i++) {
				// When no preference exists yet, band i falls back to the device's current level
				// for that band.
				EQ_Values[i] = settings.getInt(getPackageName() + "eq_bar"
						+ i, mEqualizer.getBandLevel((short) i));
			}
			is_Eq_on = settings.getBoolean(getPackageName() + "is_eq_on", true);
			bassLevel = (short) settings.getInt(getPackageName() + "bass", 500);
			virtualizerLevel = (short) settings.getInt(getPackageName()
					+ "virturalizer", 500);
			mEqualizer.release();
			mEqualizer = null;
		} catch (Exception e1) {
			Toast.makeText(getApplicationContext(),
					"The equalizer is occupied", Toast.LENGTH_SHORT).show();
		}
		IntentFilter commandFilter = new IntentFilter();
		commandFilter.addAction(STOP_SERVICE_ACTION);
		commandFilter.addAction(EQ_SWITCH_ACTION);
		registerReceiver(mIntentReceiver, commandFilter);
		// Applies the loaded state: builds the effects when is_Eq_on is true or releases them
		// otherwise, then notifies the UI.
		setSoundEffectEnabled(is_Eq_on);
		if (settings.getBoolean(PrefKeys.ENABLE_NOTIFICATION, true))
			createNotification();
		// Poll the music playback state and broadcast whenever it changes
		ismusicon = mAudioManager.isMusicActive();
		// Checks every 500 ms and broadcasts only on a playing/stopped transition, not on every
		// poll, until onDestroy interrupts it.
		mMusicStateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(500);
						boolean musicActive = mAudioManager.isMusicActive();
						if (musicActive != ismusicon) {
							ismusicon = musicActive;
							sendBroadcast(new Intent(SOUND_STATE_CHANGE_ACTION));
						}
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		mMusicStateThread.start();
		is_First_start_Service = true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A START_STICKY restart can deliver a null intent, which is ignored here.
		if (intent != null) {
			String action = intent.getAction();
			if (CLOSE_ACTION.equals(action)) {
				Log.e("onStartCommand", CLOSE_ACTION);
				// Tells the app's screens to exit before the effects are released and the service
				// stops itself.
				getApplicationContext().sendBroadcast(new Intent(Exit_ACTION));
				if (mEqualizer != null) {
					mEqualizer.setEnabled(false);
					mEqualizer.release();
					mEqualizer = null;
				}
				if (mBassBoost != null) {
					mBassBoost.setEnabled(false);
					mBassBoost.release();
					mBassBoost = null;
				}
				if (mVirtualizer != null) {
					mVirtualizer.setEnabled(false);
					mVirtualizer.release();
					mVirtualizer = null;
				}
				stopSelf();
			} else if (EQ_SWITCH_ACTION.equals(action)) {
				// The first switch after onCreate forces the effects on, and each later switch
				// flips is_Eq_on.
				if (is_First_start_Service) {
					setSoundEffectEnabled(true);
					is_First_start_Service = false;
				} else {
					if (is_Eq_on) {
						setSoundEffectEnabled(false);
					} else {
						setSoundEffectEnabled(true);
					}
				}
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mIntentReceiver);
		settings.unregisterOnSharedPreferenceChangeListener(this);
		// The interrupt wakes the polling thread from sleep, and its InterruptedException handler
		// then returns.
		mMusicStateThread.interrupt();
		// Nothing was read when the equalizer was occupied at onCreate; keep the saved state.
		if (minEQLevel < maxEQLevel)
			commit();
		// Releases without turning is_Eq_on off, so the next start restores the saved state.
		synchronized (this) {
			if (mEqualizer != null) {
				mEqualizer.setEnabled(false);
				mEqualizer.release();
				mEqualizer = null;
			}
			if (mBassBoost != null) {
				mBassBoost.setEnabled(false);
				mBassBoost.release();
				mBassBoost = null;
			}
			if (mVirtualizer != null) {
				mVirtualizer.setEnabled(false);
				mVirtualizer.release();
				mVirtualizer = null;
			}
		}
		super.onDestroy();
	}

	private void commit() {
		// Keys are the package name plus a suffix, the same ones onCreate reads. commit writes
		// synchronously, so the values are stored before destruction continues.
		SharedPreferences.Editor effect_ed = settings.edit();
		effect_ed
				.putBoolean(getPackageName() + "is_eq_on", is_Eq_on);
		for (int i = 0; i < 5; i++) {
			effect_ed.putInt(getPackageName() + "eq_bar"
					+ i, EQ_Values[i]);
			Log.e("Effect", "Effect values Commit" + EQ_Values[i]);
		}
		effect_ed.putInt(getPackageName() + "bass", bassLevel);
		effect_ed.putInt(getPackageName() + "virturalizer",
				virtualizerLevel);
		effect_ed.commit();
		Log.e("commit", "end");
	}

	/**
	 * Handles the same two actions as onStartCommand when they arrive as broadcasts.
	 * STOP_SERVICE_ACTION is also the action a newly created service sends from onCreate.
	 */
	private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (STOP_SERVICE_ACTION.equals(intent.getAction())) {
				getApplicationContext().sendBroadcast(new Intent(Exit_ACTION));
				if (mEqualizer != null) {
					mEqualizer.setEnabled(false);
					mEqualizer.release();
					mEqualizer = null;
				}
				if (mBassBoost != null) {
					mBassBoost.setEnabled(false);
					mBassBoost.release();
					mBassBoost = null;
				}
				if (mVirtualizer != null) {
					mVirtualizer.setEnabled(false);
					mVirtualizer.release();
					mVirtualizer = null;
				}
				stopSelf();
			} else if (EQ_SWITCH_ACTION.equals(intent.getAction())) {
				if (is_First_start_Service) {
					setSoundEffectEnabled(true);
					is_First_start_Service = false;
				} else {
					if (is_Eq_on) {
						setSoundEffectEnabled(false);
					} else {
						setSoundEffectEnabled(true);
					}
				}
			}
		}
	};

	private void createNotification() {
		RemoteViews views = new RemoteViews(getPackageName(),
				R.layout.notification);
		views.setImageViewResource(R.id.icon, R.drawable.icon);
		views.setImageViewResource(R.id.eq_switch,
				is_Eq_on ? R.drawable.eq_on : R.drawable.eq_off);
		views.setTextViewText(R.id.notification_title,
				getString(R.string.app));
		views.setTextViewText(R.id.notification_context,
				getString(R.string.notification_tips));

		// Both PendingIntents use request code 0 but carry different actions, so the system keeps
		// them as two separate intents.
		Intent closeIntent = new Intent(getApplicationContext(), EQService.class);
		Intent eqIntent = new Intent(getApplicationContext(), EQService.class);
		closeIntent.setAction(EQService.CLOSE_ACTION);
		eqIntent.setAction(EQService.EQ_SWITCH_ACTION);
		PendingIntent close_pendingIntent = PendingIntent.getService(
				getApplicationContext(), 0, closeIntent, 0);
		PendingIntent eq_pendingIntent = PendingIntent.getService(
				getApplicationContext(), 0, eqIntent, 0);

		// Below Honeycomb both buttons are hidden, which leaves only the content intent that opens
		// the activity.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			views.setViewVisibility(R.id.close, View.GONE);
			views.setViewVisibility(R.id.eq_switch, View.GONE);
		}
		views.setOnClickPendingIntent(R.id.close, close_pendingIntent);
		views.setOnClickPendingIntent(R.id.eq_switch, eq_pendingIntent);

		status = new Notification();
		status.contentView = views;
		status.flags |= Notification.FLAG_ONGOING_EVENT;
		status.icon = R.drawable.state_notify;
		status.contentIntent = PendingIntent.getActivity(
				this,
				0,
				new Intent(EqualizerUtils.APP_PACKAGE + ".EQActivity")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
		// The same id 3 is used by deleteNotification and setSoundEffectEnabled to cancel or
		// re-post this notification.
		startForeground(3, status);
	}

	private void deleteNotification() {
		mNotificationManager.cancel(3);
		// Clearing status stops setSoundEffectEnabled from posting the notification again.
		stopForeground(true);
		status = null;
	}

	/**
	 * Turning on creates and enables each missing effect, then reapplies every cached band, bass
	 * and virtualizer value. Turning off disables and releases all three. Either way, the
	 * notification icon is updated, a UI broadcast is sent and an optional vibration follows.
	 */
	public synchronized void setSoundEffectEnabled(boolean is_on) {
		is_Eq_on = is_on;
		if (is_on) {
			try {
				if (mEqualizer == null) {
					mEqualizer = new Equalizer(0, 0);
					mEqualizer.setEnabled(true);
				}
				// Goes through setBandLevel so that loaded values are clamped before they reach
				// the effect. The lock is reentrant, so the nested synchronized block does not
				// block.
				for (int i = 0; i < 5; i++) {
					setBandLevel(i, EQ_Values[i]);
				}
				if (mBassBoost == null) {
					mBassBoost = new BassBoost(0, 0);
					mBassBoost.setEnabled(true);
				}
				mBassBoost.setStrength(bassLevel);
				if (mVirtualizer == null) {
					mVirtualizer = new Virtualizer(0, 0);
					mVirtualizer.setEnabled(true);
				}
				mVirtualizer.setStrength(virtualizerLevel);
			} catch (Exception e) {
				Toast.makeText(
						getApplicationContext(),
						"The equalizer is occupied, you may completely exit some equalizer apps.",
						Toast.LENGTH_LONG).show();
				// Any failure while opening the effects falls back to off, which releases whatever
				// was already created and clears is_Eq_on.
				setSoundEffectEnabled(false);
			}
		} else {
			if (mEqualizer != null) {
				mEqualizer.setEnabled(false);
				mEqualizer.release();
				mEqualizer = null;
			}
			if (mBassBoost != null) {
				mBassBoost.setEnabled(false);
				mBassBoost.release();
				mBassBoost = null;
			}
			if (mVirtualizer != null) {
				mVirtualizer.setEnabled(false);
				mVirtualizer.release();
				mVirtualizer = null;
			}
		}
		if (status != null) {
			status.contentView.setImageViewResource(R.id.eq_switch, is_Eq_on ? R.drawable.eq_on : R.drawable.eq_off);
			mNotificationManager.notify(3, status);
		}
		sendBroadcast(new Intent(UPDATE_UI_ACTION));
		if (mIsVibration) {
			// The pattern {0, 30} vibrates once for 30 ms with no delay, and -1 means no repeat.
			vb.vibrate(new long[] { 0, 30 }, -1);
		}
	}

	public void setBandLevel(int band, int bandlevel) {
		synchronized (this) {
			// With a range of -1500..1500, a level of 2000 is stored as 1500 and -2000 as -1500.
			// The live effect, if one exists, receives the clamped value.
			if (minEQLevel > bandlevel) {
				EQ_Values[band] = minEQLevel;
			} else if (maxEQLevel < bandlevel) {
				EQ_Values[band] = maxEQLevel;
			} else {
				EQ_Values[band] = bandlevel;
			}
			if (mEqualizer != null)
				mEqualizer.setBandLevel((short) band,
						(short) EQ_Values[band]);
		}
	}

	public void setBassLevel(int basslevel) {
		synchronized (this) {
			// The cached value is kept even when no effect is open, so the next
			// setSoundEffectEnabled(true) applies it.
			bassLevel = (short) basslevel;
			if (mBassBoost != null)
				mBassBoost.setStrength(bassLevel);
		}
	}

	public void setVirtualizerLevel(int virtualizerlevel) {
		synchronized (this) {
			virtualizerLevel = (short) virtualizerlevel;
			if (mVirtualizer != null)
				mVirtualizer.setStrength(virtualizerLevel);
		}
	}

	private void setVolume(int index) {
		// FLAG_REMOVE_SOUND_AND_VIBRATE clears any pending sound or vibration tied to a volume
		// change.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index,
				AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		// A vibration change takes effect on the next toggle, while the notification key adds or
		// removes the foreground notification at once.
		if (PrefKeys.ENABLE_VIBRATION.equals(key))
			mIsVibration = settings.getBoolean(PrefKeys.ENABLE_VIBRATION,
					true);
		else if (PrefKeys.ENABLE_NOTIFICATION.equals(key)) {
			boolean mIsNotification = settings.getBoolean(
					PrefKeys.ENABLE_NOTIFICATION, true);
			if (mIsNotification)
				createNotification();
			else
				deleteNotification();
		}

	}

	/**
	 * Binder handed to clients. It reaches the service through a WeakReference, so the binder does
	 * not keep the service object reachable.
	 */
	static class ServiceStub extends IEqualizerService.Stub {
		WeakReference<EQService> mService;

		ServiceStub(EQService service) {
			mService = new WeakReference<EQService>(service);
		}

		@Override
		public void setVolume(int volume) throws RemoteException {
			mService.get().setVolume(volume);

		}

		@Override
		public int getMaxVolume() throws RemoteException {
			return mService.get().mMaxVolume;
		}

		@Override
		public int getCurrentVolume() throws RemoteException {
			return mService.get().mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
		}

		@Override
		public int get_minEQLevel() throws RemoteException {
			// Returns millibels, unlike getBandLevel, which works in decibels.
			return mService.get().minEQLevel;
		}

		@Override
		public int get_maxEQLevel() throws RemoteException {
			return mService.get().maxEQLevel;
		}

		@Override
		public int getBandLevel(int band) throws RemoteException {
			// Converts millibels to decibels by integer division: 350 returns 3 and -350 returns
			// -3.
			return mService.get().EQ_Values[band] / 100;
		}

		@Override
		public void setBandLevel(int band, int level) throws RemoteException {
			// The inverse of getBandLevel: a level of 5 becomes 500 millibels before clamping.
			mService.get().setBandLevel(band, level * 100);

		}

		@Override
		public void setBassLevel(int level) throws RemoteException {
			mService.get().setBassLevel(level);

		}

		@Override
		public int getBassLevel() throws RemoteException {
			return mService.get().bassLevel;
		}

		@Override
		public void setVirtualizer(int virtualizer) throws RemoteException {
			mService.get().setVirtualizerLevel(virtualizer);
		}

		@Override
		public int getVirtualizer() throws RemoteException {
			return mService.get().virtualizerLevel;
		}

		@Override
		public boolean getIsEqOn() throws RemoteException {
			return mService.get().is_Eq_on;
		}

		@Override
		public void setEqualizer(boolean is_on) throws RemoteException {
			mService.get().setSoundEffectEnabled(is_on);
		}

		@Override
		public void updatenotification(boolean flag) throws RemoteException {
			// Shows or removes the notification directly, without changing the stored notification
			// preference.
			if (flag) {
				mService.get().createNotification();
			} else {
				mService.get().deleteNotification();
			}
		}

	}
}
