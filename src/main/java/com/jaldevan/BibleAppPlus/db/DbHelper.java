/*
 * Manages the app's SQLite file bible_en.db, which ships as a prebuilt copy in the raw resources.
 * copyDataBaseIfNeeded overwrites the stored file with that copy unless the file's byte length and
 * the app version recorded in Preference both match this class's constants. The error handler
 * makes the same copy when SQLite reports corruption. onCreate, onUpgrade and onDowngrade all run
 * DbContract's create statements, which only add tables that are absent.
 */
package com.jaldevan.BibleAppPlus.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaldevan.BibleAppPlus.Preference;
import com.jaldevan.BibleAppPlus.R;
import com.jaldevan.BibleAppPlus.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    /**
     * Stored in Preference after a successful copy. Raising it makes the next copyDataBaseIfNeeded
     * call recopy even if the file size is unchanged.
     */
    private static final int APP_VERSION = 32;
    /**
     * Static and set by the constructor, so it stays 0 until the first DbHelper is built; the skip
     * check compares the stored file's length against it.
     */
    private static long DATABASE_SIZE;
    private static final long DATABASE_SIZE_EN = 25255936;
    private static final long DATABASE_SIZE_FR = 25518080;
    private final Context myContext;
    private static final int DB_RESOURCE_PATH = R.raw.default_db;


    public DbHelper(Context context) {
        // A null factory means default cursors. SQLiteOpenHelper compares DATABASE_VERSION with
        // the file's stored version to choose onCreate, onUpgrade or onDowngrade.
        super(context, "bible_en.db",null, DATABASE_VERSION, new DatabaseErrorHandler() {

            // Overwrites the corrupted file with the bundled copy. Errors are only printed, and
            // the handler returns either way, with both streams closed.
            @Override
            public void onCorruption(SQLiteDatabase dbObj) {
                Util.logStuff("DatabaseErrorHandler", "          ---------- DB CORRUPTED making a new copy ----------          ");
                InputStream myInput = context.getResources().openRawResource(DB_RESOURCE_PATH);
                OutputStream myOutput = null;

                try {
                    File dir = context.getDatabasePath("bible_en.db").getParentFile();
                    // Creates the databases folder if it does not exist yet; without it the
                    // FileOutputStream below could not open the file.
                    dir.mkdirs();
                    myOutput = new FileOutputStream(context.getDatabasePath("bible_en.db"));
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, which ends the loop, and each pass writes
                    // only the bytes actually read.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeStreams(myInput, myOutput);
                }
            }

        });
        setVariables();
        myContext = context;
    }

    private void setVariables() {
        DATABASE_SIZE = DATABASE_SIZE_EN;
    }

    /**
     * Copy default database from the raw resources
     * to App's database dir
     */
    public void copyDataBaseIfNeeded() {
        File storedDb = myContext.getDatabasePath("bible_en.db");
        InputStream myInput;
        OutputStream myOutput = null;

        myInput = myContext.getResources().openRawResource(DB_RESOURCE_PATH);
        try {
            if (storedDb.exists()) {
                long dbSize = storedDb.length();
                System.out.println("DB size: "+dbSize);
                // Both checks must hold to skip. For example, a 25255936-byte file with stored
                // version 32 is left alone, while any other size or version falls through and is
                // overwritten.
                if(dbSize == DATABASE_SIZE && Preference.getDbAppVersion() == APP_VERSION){
                    Util.logStuff("copyDataBaseIfNeeded", "No Copy Needed");
                    // Returning inside try still runs finally, which closes the input; output is
                    // still null at this point.
                    return;
                }
            }
            File dir = storedDb.getParentFile();
            dir.mkdirs();
            String outFileName = storedDb.getPath();

            // Open the empty db as the output stream
            myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
            // Recorded only after every byte is written, so a copy that throws skips this and the
            // next call tries again.
            Preference.setDbAppVersion(APP_VERSION);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("NOOOOOOOOPPP");
        } finally {
            closeStreams(myInput, myOutput);
        }


    }

    /**
     * Closes what a copy left open, whether it returned early, ended or failed.
     */
    private static void closeStreams(InputStream input, OutputStream output) {
        try {
            input.close();
            // output is null when the copy returned early or failed before the file was opened.
            if (output != null) {
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DbContract.SQL_CREATE_BOOKS_ENTRIES);
        db.execSQL(DbContract.SQL_CREATE_CHAPTERS_ENTRIES);
        db.execSQL(DbContract.SQL_CREATE_VERSES_ENTRIES);
        db.execSQL(DbContract.SQL_CREATE_WORDS_ENTRIES);
        db.execSQL(DbContract.SQL_CREATE_THESAURUS_ENTRIES);
        db.execSQL(DbContract.SQL_CREATE_VERSES_TEXT_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running the IF NOT EXISTS creates keeps existing tables and rows and only adds tables
        // that are missing.
        onCreate(db);
        Util.logStuff("DbHelper", "onUpgrade was called. oldV: "+oldVersion+" - newV: "+newVersion);
    }
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this replaces SQLiteOpenHelper's default, which throws when the version goes
        // down; here the creates simply run again.
        onCreate(db);
        Util.logStuff("DbHelper", "onDowngrade was called. oldV: "+oldVersion+" - newV: "+newVersion);
    }

}
