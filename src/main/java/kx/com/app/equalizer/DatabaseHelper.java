/*
 * Creates the SQLite database of named equalizer presets, each with five integer band values, and
 * fills it the first time it is created. onCreate builds the table and inserts one row for each
 * string in the preset-name resource array. It takes the band values from the matching row of a
 * built-in table, and does all of this inside one transaction.
 */
package kx.com.app.equalizer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import music.bassbooster.equalizer.virtualizer.R;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "coocent_volume_equalizer_data.db";
    private static final int version = 1;
    private Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, version);
        mContext = context;
    }

    /**
     * Row i holds the five band values for the i-th preset name. Rows are read by position, so
     * their order must follow the resource array.
     */
    private int[][] values = {{3, 0, 0, 0, 3}, {5, 3, -2, 4, 4},
            {6, 0, 2, -2, 1}, {0, 0, 0, 0, 0}, {2, 0, 0, 2, -1},
            {4, 1, 9, 3, 0}, {5, 3, 0, 1, 3}, {4, 2, -2, 2, 5},
            {-1, 2, 5, 1, -2}, {5, 3, -1, 3, 5}};

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            // name is UNIQUE, so a duplicate preset name makes its insert throw.
            // setTransactionSuccessful is then never reached and the whole seed rolls back.
            db.execSQL("CREATE TABLE IF NOT EXISTS equalizer"
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR UNIQUE, "
                    + "age1 INTEGER not null, age2 INTEGER not null, age3 INTEGER not null, age4 INTEGER not null, age5 INTEGER not null)");
            String[] presetnames = mContext.getResources().getStringArray(R.array.preset_valune);
            for (int i = 0; i < presetnames.length; i++) {
                // The null id lets AUTOINCREMENT assign _id, and the six placeholders take the
                // name followed by the five values.
                db.execSQL(
                        "INSERT INTO equalizer VALUES(null, ?, ?, ?,?,?,?)",
                        new Object[]{presetnames[i], values[i][0], values[i][1], values[i][2],
                                values[i][3], values[i][4]});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
