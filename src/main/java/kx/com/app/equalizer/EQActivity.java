/*
 * Shows the music volume as an arc and lists the equalizer presets stored by DatabaseHelper, using
 * EQService as the audio back end. onCreate fills the list from a database cursor, registers for
 * the service's exit broadcast, then starts and binds the service. The binder is kept in mService
 * once connected; the volume arc and preset clicks both go through it. onDestroy releases the
 * receiver, the binding, the cursor and the helper in turn.
 */
package kx.com.app.equalizer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import music.bassbooster.equalizer.virtualizer.R;

public class EQActivity extends Activity {
	/**
	 * Null until onServiceConnected runs and again after a disconnect, so every use must check it
	 * first.
	 */
	private IEqualizerService mService;
	private ArcProgressView mVolumeView;
	private DatabaseHelper mDatabaseHelper;
	private Cursor mPresets;

	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IEqualizerService.Stub.asInterface(service);
			try {
				// The float literal makes the whole expression float, so volume 5 of a maximum 15
				// gives 360 * 5 / 15 = 120 degrees rather than an integer-truncated value.
				mVolumeView.setDegree(360f * mService.getCurrentVolume()
						/ mService.getMaxVolume());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
	};

	/**
	 * EQService sends Exit_ACTION when it is closed, so the screen goes away together with the
	 * service.
	 */
	private BroadcastReceiver mExitReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		mVolumeView = findViewById(R.id.volume_level);

		mDatabaseHelper = new DatabaseHelper(this);
		// Ordering by _id keeps the list rows in the order the presets were inserted. The cursor
		// stays open as long as the adapter uses it and is closed only in onDestroy.
		mPresets = mDatabaseHelper.getReadableDatabase().query("equalizer",
				null, null, null, null, null, "_id");
		ListView presetList = findViewById(R.id.preset_list);
		// A cursor adapter needs a column named _id, which the query supplies by selecting all
		// columns. Flag 0 registers no content observer, so the list does not requery by itself.
		presetList.setAdapter(new SimpleCursorAdapter(this, R.layout.preset_item,
				mPresets, new String[] { "name" }, new int[] { R.id.preset_name }, 0));
		presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter answers with its shared cursor already moved to the clicked row, so
				// applyPreset reads that row directly.
				applyPreset((Cursor) parent.getItemAtPosition(position));
			}
		});

		registerReceiver(mExitReceiver, new IntentFilter(EQService.Exit_ACTION));
		Intent intent = new Intent(this, EQService.class);
		// Starting before binding keeps the service alive after this activity unbinds; binding
		// alone would end it with the last client.
		startService(intent);
		bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * The row's age1..age5 are the five band levels in dB.
	 */
	private void applyPreset(Cursor preset) {
		// A click that arrives before the connection is made changes nothing.
		if (mService == null)
			return;
		try {
			// Band i reads column "age" + (i + 1); for the last preset that gives 5, 3, -1, 3, 5
			// for bands 0 to 4.
			for (int i = 0; i < 5; i++) {
				mService.setBandLevel(i,
						preset.getInt(preset.getColumnIndex("age" + (i + 1))));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the helper that owns its database.
		unregisterReceiver(mExitReceiver);
		unbindService(mConnection);
		mPresets.close();
		mDatabaseHelper.close();
		super.onDestroy();
	}
}
