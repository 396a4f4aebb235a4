/*
 * Shows one grammar explanation. It reads POSITION from the intent (0 when the extra is missing),
 * loads that entry with DataBaseHelper.getGrammer and puts its explanation into a padded TextView.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import prophotoeffects.photolab.com.autolayout.AutoLayout;

public class grammerActivity extends Activity {
    AutoLayout autoLayout;
    TextView textView;
    public DataBaseHelper db;
    int position;
    Quiz grammer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammer);
        textView = findViewById(R.id.textviewscroll);
        position = getIntent().getIntExtra("POSITION", 0);
        db = new DataBaseHelper(this);
        db.openDataBase();
        grammer = db.getGrammer(position);
        // The database is closed before the text is set, because only the entry that was already
        // loaded is used.
        db.close();
        textView.setPadding(0, 10, 5, 20);
        textView.setText(grammer.getExplanation());
    }
}
