/*
 * Checks the lessons against the bundled database. Each of the eleven grammar rows opens a lesson
 * showing its own explanation. An intent without a position falls back to the first lesson. The
 * menu copies the database only when the file is absent. getTest turns a table's rows into Quiz
 * objects.
 */
package com.weldano.LearnEnglishGrammer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class GrammarTest extends ScreenTest {

    @Test
    public void eachGrammarRowShowsItsOwnExplanation() throws Exception {
        List list = openList(101);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(list.getDatabasePath("english.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Row position p is expected to map to grammer id p + 1, and the list's name at p must
        // equal that row's name column.
        for (int position = 0; position < 11; position++) {
            tapRow(list, position);
            grammerActivity lesson = open(list, grammerActivity.class);
            Cursor row = db.rawQuery("select name, explanation from grammer where id = ?",
                    new String[]{String.valueOf(position + 1)});
            row.moveToFirst();
            assertEquals(list.nameGrammer[position], row.getString(0));
            assertEquals(row.getString(1), lesson.textView.getText().toString());
            row.close();
        }
        db.close();
        // Pins row 2 to fixed text, so a change in the database content is noticed too, not only
        // in the row-to-id mapping.
        tapRow(list, 2);
        assertTrue(open(list, grammerActivity.class).textView.getText().toString().startsWith("Conjunctions are words"));
    }

    @Test
    public void withoutAPositionTheFirstLessonShows() throws Exception {
        Launcher.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), grammerActivity.class);
        // Built straight from an intent with no extras, so no position is passed. The
        // Launcher.launch() call before it makes the menu put the database in place first.
        grammerActivity lesson = Robolectric.buildActivity(grammerActivity.class, intent).setup().get();
        assertTrue(lesson.textView.getText().toString().startsWith("Articles are small words"));
    }

    @Test
    public void theMenuCopiesTheDatabaseOnlyWhenItIsAbsent() throws Exception {
        File database = Launcher.launch().getDatabasePath("english.db");
        assertTrue(database.length() > 0);
        // Overwrites the copy with four known bytes. A second launch must leave them as they are,
        // which shows that the copy is skipped when the file exists.
        byte[] kept = "kept".getBytes();
        Files.write(database.toPath(), kept);
        Launcher.launch();
        assertArrayEquals(kept, Files.readAllBytes(database.toPath()));
    }

    @Test
    public void getTestReadsEveryQuestionAndDropsNewlinesOnlyFromValuesEndingInOne() throws Exception {
        Launcher.launch();
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Artical holds 30 questions, and each one's answer must be among its own four options.
        java.util.List<Quiz> quizzes = helper.getTest("Artical");
        assertEquals(30, quizzes.size());
        for (Quiz quiz : quizzes) {
            assertTrue(quiz.getQuestion(), Arrays.asList(quiz.getOption1(), quiz.getOption2(), quiz.getOption3(),
                    quiz.getOption4()).contains(quiz.getCorrectAnswer()));
        }

        SQLiteDatabase db = helper.getWritableDatabase();
        // A scratch table with the same columns tests the newline rule on chosen values.
        // "Which\nword\n" and "c\n" end in a newline and lose every newline. "a\nb" only holds one
        // in the middle and keeps it.
        db.execSQL("create table Lines (id integer, question text, option1 text, option2 text, option3 text,"
                + " option4 text, answer text)");
        ContentValues row = new ContentValues();
        row.put("id", 1);
        row.put("question", "Which\nword\n");
        row.put("option1", "a\nb");
        row.put("option2", "c");
        row.put("option3", "d");
        row.put("option4", "e");
        row.put("answer", "c\n");
        db.insert("Lines", null, row);
        Quiz quiz = helper.getTest("Lines").get(0);
        assertEquals("Whichword", quiz.getQuestion());
        assertEquals("a\nb", quiz.getOption1());
        assertEquals("c", quiz.getCorrectAnswer());
    }
}
