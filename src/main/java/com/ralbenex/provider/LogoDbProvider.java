/*
 * Content provider over the copied quiz database. onCreate opens one writable connection through
 * LogoDbOpenHelper and keeps it for all later calls. query sends the registered LEVEL_LIST address
 * to that table, and any unmatched address to the table named by its last path segment. update
 * always takes the table name from the last segment. insert returns null, delete returns 0 and
 * getType returns null.
 */
package com.ralbenex.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LogoDbProvider extends ContentProvider {
    private SQLiteDatabase database;
    /**
     * Code 1 marks the LEVEL_LIST path; any other address yields NO_MATCH.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.ralbenex.provider.LogoDbProvider", "/LEVEL_LIST", 1);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        LogoDbOpenHelper openHelper = new LogoDbOpenHelper(getContext());
        database = openHelper.getWritableDatabase();

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor = null;

        switch(uriMatcher.match(uri)) {
            case UriMatcher.NO_MATCH:
                String tableName = uri.getLastPathSegment();
                // sortOrder is not passed on, so rows come back in the database's default order.
                cursor = database.query(tableName, projection, selection, selectionArgs, null, null, null);
                break;

            case 1:
                cursor = database.query("LEVEL_LIST", projection, selection, selectionArgs, null, null, null);
                break;
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        String tableName = uri.getLastPathSegment();
        return database.update(tableName, contentValues, selection, selectionArgs);
    }
}
