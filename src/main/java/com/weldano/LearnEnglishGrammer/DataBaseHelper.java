/*
 * Reads quiz questions and grammar lessons from a prebuilt SQLite file, english.db, through
 * SQLiteOpenHelper. onCreate and onUpgrade do nothing, so every table queried here has to exist in
 * the file already. getTest maps every row of a named table to a Quiz, and getGrammer fetches one
 * lesson by list position. Both take the database from getReadableDatabase, keep it in myDataBase
 * and close only their cursors; closeDataBase closes the database.
 */
package com.weldano.LearnEnglishGrammer;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "english.db";
    private Context myContext;
    private SQLiteDatabase myDataBase;
    public static final String DATABASE_PATH = "/data/data/com.weldano.LearnEnglishGrammer/databases/";

    public DataBaseHelper(Context context) {
        // Version 1 with no cursor factory; onUpgrade is empty, so raising this number alters no
        // table.
        super(context, DATABASE_NAME, null, 1);

        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Opens the app's database file (on a phone, the one under DATABASE_PATH) read-write. getTest
     * and getGrammer call getReadableDatabase instead and overwrite myDataBase.
     */
    public void openDataBase() throws SQLException {
        String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDataBase() {
        if (myDataBase != null) {
            myDataBase.close();
        }
    }

    // java.util.List is spelled out because this package has its own List activity
    public java.util.List<Quiz> getTest(String table_name) throws SQLException {
        java.util.List<Quiz> quesList = new ArrayList<Quiz>();
        myDataBase = this.getReadableDatabase();
        // The table name is joined straight into the SQL text, so it must match a table in the
        // file exactly.
        String selectQuery = "select * from " + table_name;

        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        // On a fresh cursor moveToNext lands on the first row; an empty table makes it return
        // false, and an empty list is returned.
        if (cursor.moveToNext()) {
            do {
                Quiz quiz = new Quiz();
                quiz.setId(cursor.getInt(0));
                // Columns are read as id, question, four options, then correct answer. A value
                // ending in a newline has every newline removed, not only the last: "a\nb\n"
                // becomes "ab". Other values are kept as read.
                quiz.setQuestion(cursor.getString(1).endsWith("\n") ? cursor.getString(1).replace("\n", "") : cursor.getString(1));
                quiz.setOption1(cursor.getString(2).endsWith("\n") ? cursor.getString(2).replace("\n", "") : cursor.getString(2));
                quiz.setOption2(cursor.getString(3).endsWith("\n") ? cursor.getString(3).replace("\n", "") : cursor.getString(3));
                quiz.setOption3(cursor.getString(4).endsWith("\n") ? cursor.getString(4).replace("\n", "") : cursor.getString(4));
                quiz.setOption4(cursor.getString(5).endsWith("\n") ? cursor.getString(5).replace("\n", "") : cursor.getString(5));
                quiz.setCorrectAnswer(cursor.getString(6).endsWith("\n") ? cursor.getString(6).replace("\n", "") : cursor.getString(6));
                quesList.add(quiz);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    public Quiz getGrammer(int id) throws SQLException {
        myDataBase = this.getReadableDatabase();
        // List positions start at 0 while row ids start at 1, so position 0 selects id 1 and
        // position 10 selects id 11.
        String selectQuery = "select * from grammer where id =" + (id + 1);
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // A row with that id must exist, because the reads below assume the cursor sits on a row.
        cursor.moveToFirst();
        Quiz quiz = new Quiz();
        quiz.setId(cursor.getInt(0));
        quiz.setQuestion(cursor.getString(1));
        // Column 1 goes into the question field and column 2 into the explanation; the options
        // stay unset.
        quiz.setExplanation(cursor.getString(2));
        cursor.close();
        return quiz;
    }
}
