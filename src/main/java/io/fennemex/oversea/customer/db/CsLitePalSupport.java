/*
 * Makes records that extend this class read and write through the SQLiteDatabase held in
 * CsDbHelper.sqLiteDatabase.
 */
package io.fennemex.oversea.customer.db;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.MultiDbLitePalSupport;

public class CsLitePalSupport extends MultiDbLitePalSupport {
    public CsLitePalSupport() {
        super();
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return CsDbHelper.sqLiteDatabase;
    }
}
