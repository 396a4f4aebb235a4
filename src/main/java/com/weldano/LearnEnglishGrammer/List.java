/*
 * Shows one of three fixed name lists, chosen by the static CURRENT_LIST that a caller sets before
 * starting this screen, and routes a tapped row to the matching screen. The test list opens
 * StartQuiz with the chosen name and the whole list. The grammar list opens grammerActivity with
 * the row position, and the tenses list opens PdfReader with the row's shown text. A click sound
 * plays on each tap, and its player is released in onDestroy.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class List extends Activity {
    /**
     * This must hold "grammer", "test" or "tenses" when onCreate runs. Any other value leaves
     * list_array null, and the loop below then throws a NullPointerException.
     */
    public static String CURRENT_LIST = "";

    ListView listView;
    public String[] list_array;

    TextView textView;
    /**
     * Only the row position is passed on for this list, so the order of these 11 names is what
     * ties a row to its lesson.
     */
    String[] nameGrammer = {
            "Articles-a-an-the",
            "Adjectives-vs-Adverbs",
            "Conjunctions",
            "Quantifiers",
            "Prepositions",
            "Phrasal-Verbs",
            "Passive-Voice",
            "Pronouns",
            "Irregular-Verbs",
            "Modal-Verbs",
            "Nouns"};

    String[] nameTest = {
            "Artical",
            "Adjective",
            "Conjuction",
            "Quantifier",
            "Pronoun",
            "Preposition",
            "Determiner",
            "PhrasalVerb",
            "PassiveCausitve",
            "RelativeClauses"};



    String[] nameTense = {
            "Simple Present Tense",
            "Present Continous Tense",
            "Present Perfect Tense",
            "Present Perfect Continous Tense",
            "Simple Past Tense",
            "Past Continous Tense",
            "Past Perfect Tense",
            "Past Perfect Continous Tense",
            "Simple Future Tense",
            "Future Continous Tense",
            "Future Perfect Tense",
            "Future Perfect Continous Tense",
    };

    /**
     * Set only when the test list is shown; for the other lists it stays null.
     */
    public String[] test;
    MediaPlayer mp2;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammer_list);
        textView = findViewById(R.id.text12);
        mp2 = MediaPlayer.create(this, R.raw.btnclick);
        listView = findViewById(R.id.list);

        if (CURRENT_LIST.equals("grammer")) {
            textView.setText("Grammer");
            list_array = nameGrammer;
        } else if (CURRENT_LIST.equals("test")) {
            textView.setText("Test");
            list_array = nameTest;
            test = list_array;
        } else if (CURRENT_LIST.equals("tenses")) {
            textView.setText("Tenses");
            list_array = nameTense;
        }
        for (String temp : list_array)
            temp.toLowerCase();

        Adapter adapter = new Adapter(List.this, list_array);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mp2.start();
                if (CURRENT_LIST.equals("test")) {
                    Intent intent = new Intent(getBaseContext(), StartQuiz.class);
                    // The key of this extra is CURRENT_LIST's value, "test", so the receiver finds
                    // the chosen name under "test".
                    intent.putExtra(CURRENT_LIST, list_array[position]);
                    intent.putExtra("TEST", test);
                    // This list is finished before the quiz starts, so it leaves the back stack.
                    // ResultActivity's menu button and ResultShow's Yes choice start a new List
                    // instead.
                    finish();
                    startActivity(intent);
                } else if (CURRENT_LIST.equals("grammer")) {
                    Intent intent = new Intent(getBaseContext(), grammerActivity.class);
                    // Only the 0-based position goes along; DataBaseHelper.getGrammer maps a
                    // position p to row id p+1.
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                } else if (CURRENT_LIST.equals("tenses")) {
                    Intent intent = new Intent(List.this, PdfReader.class);
                    // The name is taken from the tapped row's R.id.text view, as the Adapter
                    // displays it, not from list_array.
                    intent.putExtra("NAME", ((TextView) view.findViewById(R.id.text)).getText().toString());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // System.gc only asks the runtime for a collection; it may do nothing.
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp2.release();
        System.gc();


    }
}
