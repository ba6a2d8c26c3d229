/*
 * Keeps a SQLite table of hash text keys with blob service data and deletes rows through a public
 * database handle. The helper creates the table on first open and drops and recreates it on any
 * version change, so stored rows do not survive an upgrade.
 */
package app.hash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger;

import storage.HashStorage;

public class HashServicesDatabase extends SQLiteOpenHelper implements HashStorage {
    public static final String[] COLUMNS = {
            "hash",
            "services"
    };

    public SQLiteDatabase database;

    public HashServicesDatabase(Context context) {
        super(context, "hashservices.db", null, 1);
    }

    public int deleteHash(String hash) {
        // Callers must assign database before deleting. While it is null, the call logs an error
        // and reports 0 rows deleted instead of throwing.
        if (this.database == null) {
            Logger.error("AndroidHashServicesProvider", "Failed to delete the hash, database is null.", null);
            return 0;
        }
        Logger.debug("AndroidHashServicesProvider", "Deleting entry with hash " + hash, null);
        return this.database.delete("hashservices", "hash=?", new String[]{hash});
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE hashservices (hash TEXT PRIMARY KEY,services BLOB )");
        // Caps the database file at about 1000000 bytes. Writes that would grow it past that fail.
        database.setMaximumSize(1000000);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS hashservices");
        onCreate(database);
    }
}
