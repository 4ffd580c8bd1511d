/*
 * Checks that DatabaseHelper seeds the equalizer table with ten presets named from resources in
 * _id order, with the expected band values for the first and last rows. It also checks that a
 * creation failing part way leaves no equalizer table behind.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import music.bassbooster.equalizer.virtualizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void createsTheTenPresetsWithTheirBandValues() {
		// The expected names come from the preset_valune array, matched row by row in _id order.
		String[] names = context.getResources().getStringArray(R.array.preset_valune);
		Cursor presets = new DatabaseHelper(context).getReadableDatabase().rawQuery(
				"SELECT name, age1, age2, age3, age4, age5 FROM equalizer ORDER BY _id", null);
		assertEquals(10, presets.getCount());
		for (int i = 0; presets.moveToNext(); i++)
			assertEquals(names[i], presets.getString(0));
		presets.moveToPosition(0);
		assertArrayEquals(new int[] { 3, 0, 0, 0, 3 }, bands(presets));
		presets.moveToPosition(9);
		assertArrayEquals(new int[] { 5, 3, -1, 3, 5 }, bands(presets));
		presets.close();
	}

	/**
	 * Reads the five band columns of the cursor's current row.
	 */
	private static int[] bands(Cursor preset) {
		int[] bands = new int[5];
		for (int i = 0; i < 5; i++)
			bands[i] = preset.getInt(i + 1);
		return bands;
	}

	@Test
	public void aDuplicatePresetNameRollsTheCreationBack() {
		final Resources real = context.getResources();
		// Wraps the real context so the helper sees the same name twice while every other lookup
		// stays real.
		Context duplicates = new ContextWrapper(context) {
			@Override
			public Resources getResources() {
				// Built on the real assets, display metrics and configuration; only getStringArray
				// is overridden, and it answers the same array for any id.
				return new Resources(real.getAssets(), real.getDisplayMetrics(),
						real.getConfiguration()) {
					@Override
					public String[] getStringArray(int id) {
						// A repeated name must make an insert fail, which is the failure this case
						// relies on.
						return new String[] { "Rock", "Rock" };
					}
				};
			}
		};
		try {
			// Opening the database for writing runs the helper's creation step and raises the
			// insert error.
			new DatabaseHelper(duplicates).getWritableDatabase();
			fail("a duplicate name must fail the creation");
		} catch (SQLiteException expected) {
		}
		// The file is opened directly rather than through the helper, so no creation step runs
		// again.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				context.getDatabasePath("coocent_volume_equalizer_data.db"), null);
		// No table named equalizer means the create statement was undone along with the inserts,
		// because SQLiteOpenHelper runs creation inside one transaction.
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?",
				new String[] { "equalizer" }));
		db.close();
	}
}
