/*
 * Makes sure the prebuilt quiz database exists on the device. The constructor checks the app's
 * database path, and if the file is missing it lets SQLiteOpenHelper create it, closes it, and
 * overwrites it with the bundled asset. onCreate and onUpgrade are empty because the schema and
 * data come from that asset.
 */
package com.ralbenex.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class LogoDbOpenHelper extends SQLiteOpenHelper {
    private Context context;

    public LogoDbOpenHelper(Context context) {
        // With version 1 and an empty onUpgrade, an existing file is kept as is; the asset is
        // copied only when the file is missing.
        super(context, "logo.db", null, 1);
        this.context = context;

        ensureDatabase();
    }

    private void ensureDatabase() {
        File db = context.getDatabasePath("logo.db");

        if (!db.exists()) {
            Log.e("", "db exist false");

            // closed again, so the copy below is opened afresh and no stale connection is kept
            getWritableDatabase().close();
            // Opening the database first creates the file and its databases directory, so the
            // FileOutputStream below has a place to write.
            copyFromAssets(db);
        }
        else {
            Log.e("", "db exist true");
        }
    }

    private void copyFromAssets(File db) {
        try {
            InputStream inputStream = context.getAssets().open("logo.db");
            FileOutputStream outputStream = new FileOutputStream(db);

            // the bundled asset starts with three extra bytes before the database
            inputStream.read();
            inputStream.read();
            inputStream.read();

            // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
            byte buffer[] = new byte[1024];

            int length;
            while ((length = inputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();

            outputStream.flush();
            outputStream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
