/*
 * Queries the content provider, which picks a table from the last path segment of the URI. The
 * first query must leave a real SQLite file named logo.db in the app's database directory, with
 * two rows in LEVEL_LIST. An update to one row of level2 must then show up in a later filtered
 * query.
 */
package com.ralbenex.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LogoDbProviderTest {

    @Test
    public void firstRunCopiesTheAssetAndServesTablesByName() throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Cursor levels = resolver.query(Uri.parse("content://com.ralbenex.provider.LogoDbProvider/LEVEL_LIST"),
                null, null, null, null);
        assertEquals(2, levels.getCount());
        levels.moveToFirst();
        // Column index 1 of the first row must be "level1", so this check depends on the column
        // order of LEVEL_LIST.
        assertEquals("level1", levels.getString(1));
        levels.close();

        byte[] header = new byte[15];
        try (FileInputStream in = new FileInputStream(RuntimeEnvironment.getApplication().getDatabasePath("logo.db"))) {
            in.read(header);
        }
        // SQLite database files begin with the text "SQLite format 3" and a zero byte; the first
        // 15 bytes show the file is a database, not an empty or partial copy.
        assertEquals("SQLite format 3", new String(header, "US-ASCII"));

        Uri level2 = Uri.parse("content://com.ralbenex.provider.LogoDbProvider/level2");
        ContentValues values = new ContentValues();
        values.put("isAnswered", 1);
        // The update returns how many rows changed; one means the selection "id = 3" matched a
        // single row.
        assertEquals(1, resolver.update(level2, values, "id = 3", null));
        Cursor answered = resolver.query(level2, new String[] { "title" }, "isAnswered = 1", null, null);
        answered.moveToFirst();
        assertEquals("India", answered.getString(0));
        // Only the row updated above is answered, so the filtered query returns India and nothing
        // else.
        assertEquals(1, answered.getCount());
        answered.close();
    }
}
