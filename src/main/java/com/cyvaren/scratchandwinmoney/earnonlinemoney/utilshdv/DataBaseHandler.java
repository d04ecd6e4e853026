/*
 * Serves a prebuilt SQLite file shipped in the app's assets rather than creating tables.
 * openDataBase copies the asset into the databases folder when no file exists there, and onUpgrade
 * copies it again over the old file when the version rises. getAllQuotes then turns each quote row
 * into a DataSwipecards with a random opaque color, and getAllQuestions reads every quiztable row
 * into DataQuizQsn objects. The context passed to the constructor is kept in a static field, and
 * every path and asset read goes through it. openDataBase must run before the first query, because
 * onCreate builds no tables.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.util.Log;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataQuizQsn;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataSwipecards;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataBaseHandler extends SQLiteOpenHelper {
    /**
     * Row count of the latest getAllQuestions result. Only getAllQuestions writes it.
     */
    private int rowCount;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which copies the
     * asset again.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "HdvJokesGiftCard.db";
    private static final String TABLE_QUOTES = "quote";
    private static final String KEY_ID = "_id";

    private static final String DB_PATH_SUFFIX = "/databases/";
    private static final String DB_TABLE = "quiztable";


   private SQLiteDatabase dbase;
   /**
    * Because the field is static, the context of the most recently constructed handler is used by
    * every instance and by the static getDatabasePath.
    */
   static Context myContext;

    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    // Copies the prebuilt database bundled in assets into the app's databases folder
    public void CopyDataBaseFromAsset() throws IOException {

        // The asset must carry the same name as DATABASE_NAME. A missing asset throws IOException
        // to the caller.
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

        String outFileName = getDatabasePath();

        // Creates the databases folder if it is absent. mkdir creates only this last directory
        // level.
        File f = new File(myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        if (!f.exists())
            f.mkdir();

        // Opening the stream truncates any existing file, so the copy replaces the old database as
        // a whole.
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in chunks of up to 1024 bytes until read returns no data. For example, a
        // 2500-byte asset is read as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Builds the path the copy writes to: dataDir, then /databases/, then the file name.
     */
    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }

    public void openDataBase() throws SQLException {

        File dbFile = myContext.getDatabasePath(DATABASE_NAME);


        // Copies only when the file is missing, so an existing database is kept as it is.
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                // Wraps the IOException in an unchecked exception so callers need not declare it.
                throw new RuntimeException("Error creating source database", e);
            }
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DataBaseHandler.class.getName(),
                "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        try {
            // Runs inside the helper's open when the stored version is lower than
            // DATABASE_VERSION. The IOException is only printed, so the open goes on with whatever
            // file is in place.
            CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.w(DataBaseHandler.class.getName(), "Data base is upgraded  ");


    }

    public List<DataSwipecards> getAllQuotes(String uploaded) {
        List<DataSwipecards> quote = new ArrayList<DataSwipecards>();
        // The uploaded argument is appended right after the sort column, so it is expected to be
        // ASC, DESC or empty. For example, DESC gives ORDER BY quote.qte DESC.
        String selectQuery = "SELECT " + KEY_ID + "," + "qte" + " FROM " + TABLE_QUOTES + " ORDER BY " + TABLE_QUOTES + "." + "qte" + " " + uploaded;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {

                do {
                    DataSwipecards td = new DataSwipecards();
                    Random random = new Random();
                    // Each card gets a fresh random RGB color with alpha fixed at 255, so the same
                    // row gets a different color on each call.
                    int i = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));

                    td.setColor(i);
                    // Index 1 is qte because the SELECT lists _id first.
                    td.setQuote(cursor.getString(1));
                    quote.add(td);
                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor and the database even when reading throws.
            cursor.close();
            db.close();
        }
        return quote;
    }

    public List<DataQuizQsn> getAllQuestions() {

        List<DataQuizQsn> quesList = new ArrayList<DataQuizQsn>();
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + DB_TABLE;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // getCount reports every row matched by the query, before any row is read.
        rowCount = cursor.getCount();
        if (cursor.moveToFirst()) {
            do {
                DataQuizQsn quest = new DataQuizQsn();
                // Reads columns by position: 0 is the id, 1 the question, 2 to 4 the three options
                // and 6 the answer. Column 5 is not read.
                quest.setId(cursor.getInt(0));
                quest.setQuestion(cursor.getString(1));
                quest.setOptA(cursor.getString(2));
                quest.setOptB(cursor.getString(3));
                quest.setOptC(cursor.getString(4));
                quest.setAnswer(cursor.getString(6));
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }




}
