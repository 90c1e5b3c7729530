/*
 * Keeps a list of logged-in accounts in an SQLite file under the app's external files directory,
 * reached through a lazily created singleton. The constructor opens or creates the file. A new
 * file gets the base table of uid, emi and last-login time, and every open then adds any missing
 * username, nickname, channel and buy-flag columns. insertUser first tries updateUser by uid and
 * inserts only when no row changed. getUserList reads all rows with the newest login first. close
 * drops both the connection and the singleton, so the next getInstance reopens the file.
 */
package com.evledex.accountshare;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountHelper {
    /**
     * Cleared by close, so the next getInstance builds a fresh helper that reopens the file.
     */
    public static AccountHelper instance;
    /**
     * Written into CHANNEL_ID on every insert of a UserTO; updateUser never touches that column.
     */
    public final String channelId = "";
    /**
     * Stays null if openDatabase failed; insertUser and updateUser then return early, while
     * deleteUser and getUserList fall into their catch blocks.
     */
    public SQLiteDatabase database;
    public static final String DB_FILE_NAME = "user.db";
    public static final String TABLE_USER = "user";
    public static final String SDK_DIR = "/dgbox/sdk/";
    public static final String ACCOUNT_TAG = "dgboxAccount";

    private AccountHelper(Context context) {
        openDatabase(context);
    }

    /**
     * Reads at most one row with SELECT * only to get the cursor's column names; getColumnIndex
     * gives -1 for an absent column. If the query throws, the column counts as missing and ALTER
     * TABLE runs. Returns whether the column existed before the call, not whether it exists
     * afterwards.
     */
    public static boolean addColumnIfMissing(SQLiteDatabase db, String tableName, String columnName,
                                             String columnType) {
        boolean columnExists = false;
        Cursor cursor = null;
        try {
            // Query the table to check if the column already exists
            String query = "SELECT * FROM " + tableName + " LIMIT 1";
            cursor = db.rawQuery(query, null);

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(columnName);
                columnExists = columnIndex != -1; // If column index is not -1, the column
                // exists
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // If the column does not exist, add it
        if (!columnExists) {
            String addColumnQuery = "alter table " + TABLE_USER + " add column " + columnName + " " + columnType + " ;";
            // The ALTER runs outside the try, so a failure here propagates to the caller; from
            // openDatabase it ends in that method's catch.
            db.execSQL(addColumnQuery);
        }
        return columnExists;
    }

    public static AccountHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on every open, so files created before these columns existed gain them; for columns
     * already present each call only reads.
     */
    public final void addMissingColumns(SQLiteDatabase db) {
        // Call to add the missing columns if they do not already exist
        addColumnIfMissing(db, TABLE_USER, UserColumns.COLUMN_USERNAME, "varchar(300)");
        addColumnIfMissing(db, TABLE_USER, UserColumns.COLUMN_NICKNAME, "varchar(300)");
        addColumnIfMissing(db, TABLE_USER, UserColumns.COLUMN_CHANNEL_ID, "varchar(100)");
        addColumnIfMissing(db, TABLE_USER, UserColumns.COLUMN_IS_BUY_CHANNEL, "integer");
    }

    /**
     * Creates only the login columns; the user columns come from addMissingColumns. "if not
     * exists" makes a call on an existing table do nothing.
     */
    public final void createTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_USER + " ( " +
                LoginColumns.COLUMN_UID + " varchar(100) primary key," +
                LoginColumns.COLUMN_EMI + " varchar(300)," +
                LoginColumns.COLUMN_LAST_LOGIN_TIME + " Long);";
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of rows deleted: 1 for a stored uid, 0 for an unknown uid or on any
     * exception, including a null database.
     */
    public int deleteUser(String uid) {
        try {
            String[] whereArgs = new String[]{uid};
            return database.delete(TABLE_USER, LoginColumns.COLUMN_UID + "=? ", whereArgs);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public void close() {
        if (database != null) {
            try {
                database.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            database = null;
            instance = null;
        }
    }

    /**
     * Resolves to the external files directory plus dgbox/sdk/user.db, creating the folders when
     * absent; the mkdirs result is not checked.
     */
    public final File getDbFile(Context context) {
        File dgboxExDir = context.getExternalFilesDir("");
        File path = new File(dgboxExDir, SDK_DIR);
        if (!path.exists()) {
            path.mkdirs();
        }
        File dbFile = new File(path, DB_FILE_NAME);
        return dbFile;
    }

    @SuppressLint("Range")
    public List<UserTO> getUserList() {
        List<UserTO> userList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Descending LAST_LOGIN_TIME puts the most recent login first.
            cursor = database.query(TABLE_USER, null, null, null,
                    null, null, LoginColumns.COLUMN_LAST_LOGIN_TIME + " desc");
            if (cursor == null) {
                return userList;
            }
            while (cursor.moveToNext()) {
                UserTO userTO = new UserTO();
                String uid = cursor.getString(cursor.getColumnIndex(LoginColumns.COLUMN_UID));
                String emi = cursor.getString(cursor.getColumnIndex(LoginColumns.COLUMN_EMI));
                // Only uid, emi and the buy flag are read back, so the stored username and
                // nickname never reach the UserTO. A stored 1 maps to true; 0 or anything else
                // maps to false.
                int isBuyUser = cursor.getInt(cursor.getColumnIndex(UserColumns.COLUMN_IS_BUY_CHANNEL));
                userTO.setUid(uid);
                userTO.setEmi(emi);
                userTO.setBuyUser(isBuyUser == 1);
                userList.add(userTO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userList;
    }

    public final void openDatabase(Context context) {
        try {
            File dbFile = getDbFile(context);
            // Existence is checked before opening because openOrCreateDatabase creates the file;
            // only a newly created file gets createTable.
            if (!dbFile.exists()) {
                database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                createTable(database);
            } else {
                database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            }
            addMissingColumns(database);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upsert by uid: a known uid is refreshed through updateUser with the current time, and an
     * unknown one gets a new row with the current time. A plain LoginTO inserts only uid, emi and
     * time, leaving the user columns null.
     */
    public void insertUser(LoginTO userTO) {
        if (database == null) {
            return;
        }
        int row = updateUser(userTO);
        if (row > 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(LoginColumns.COLUMN_UID, userTO.getUid());
        values.put(LoginColumns.COLUMN_EMI, userTO.getEmi());
        values.put(LoginColumns.COLUMN_LAST_LOGIN_TIME, System.currentTimeMillis());
        if (userTO instanceof UserTO) {
            UserTO to = (UserTO) userTO;
            values.put(UserColumns.COLUMN_USERNAME, to.getUsername());
            values.put(UserColumns.COLUMN_NICKNAME, to.getNickname());
            values.put(UserColumns.COLUMN_CHANNEL_ID, channelId);
            values.put(UserColumns.COLUMN_IS_BUY_CHANNEL, ((UserTO) userTO).isBuyUser() ? 1 : 0);
        }
        database.insert(TABLE_USER, null, values);
    }


    /**
     * Always overwrites emi and the login time, and for a UserTO also the buy flag. Username and
     * nickname are written only when non-empty, so a partial profile keeps the stored names.
     * Returns the rows changed, which insertUser relies on: 1 for a known uid, 0 for a new one.
     */
    public int updateUser(LoginTO userTO) {
        if (database == null) {
            return 0;
        }
        String uid = userTO.getUid();
        String[] whereArgs = new String[]{uid};
        ContentValues values = new ContentValues();
        values.put(LoginColumns.COLUMN_EMI, userTO.getEmi());
        values.put(LoginColumns.COLUMN_LAST_LOGIN_TIME, System.currentTimeMillis());
        if (userTO instanceof UserTO) {
            UserTO to = (UserTO) userTO;
            if (!TextUtils.isEmpty(to.getUsername())) {
                values.put(UserColumns.COLUMN_USERNAME, to.getUsername());
            }
            if (!TextUtils.isEmpty(to.getNickname())) {
                values.put(UserColumns.COLUMN_NICKNAME, to.getNickname());
            }
            values.put(UserColumns.COLUMN_IS_BUY_CHANNEL, ((UserTO) userTO).isBuyUser() ? 1 : 0);
        }
        return database.update(TABLE_USER, values, LoginColumns.COLUMN_UID + "=?", whereArgs);
    }
}
