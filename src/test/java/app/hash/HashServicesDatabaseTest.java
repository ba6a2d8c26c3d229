/*
 * Checks that deleteHash returns the number of rows it removed from the hashservices table.
 */
package app.hash;

import static org.junit.Assert.*;

import android.content.ContentValues;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HashServicesDatabaseTest {
    @Test
    public void deleteHashCountsRemovedRows() {
        HashServicesDatabase db = new HashServicesDatabase(RuntimeEnvironment.getApplication());
        // Runs before db.database is assigned and still returns 0.
        assertEquals(0, db.deleteHash("h1"));

        // Opens the database so the raw insert below can add a row for deleteHash to find.
        db.database = db.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("hash", "h1");
        row.put("services", new byte[]{1, 2});
        assertNotEquals(-1, db.database.insert("hashservices", null, row));
        assertEquals(1, db.deleteHash("h1"));
        // A repeated delete finds nothing, so it returns 0 again.
        assertEquals(0, db.deleteHash("h1"));
    }
}
