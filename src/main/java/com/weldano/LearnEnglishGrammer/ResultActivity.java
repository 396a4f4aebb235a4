/*
 * Shows the outcome of a quiz run: the correct, wrong, skipped and total counts arrive as intent
 * extras and are drawn into text views placed by AutoLayout. Retry and menu both zero StartQuiz's
 * static correct and wrong counters before leaving, for StartActivity and List respectively. Back
 * opens a three-choice dialog instead of closing the screen directly.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prophotoeffects.photolab.com.autolayout.AutoLayout;

public class ResultActivity extends Activity {
    MediaPlayer mp;
    TextView txtWrong,txtCorrect,txtSkip,txtTotal;
    Button btnRetry,btnMenu;
    AutoLayout layoutResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The canvas size is static and shared with other screens, so it is set each time before
        // this AutoLayout is built.
        AutoLayout.CANVAS_WIDTH = 760;
        AutoLayout.CANVAS_HEIGHT = 1280;
        layoutResult = new AutoLayout(getBaseContext(), this, false);
        RelativeLayout mainLayoutFinal = layoutResult.createMainLayout(R.drawable.cross);
        btnRetry = layoutResult.createButton(83, 1145, 273, 105, R.drawable.cross, 20);
        btnMenu = layoutResult.createButton(395, 1145, 281, 105, R.drawable.cross, 21);
        txtCorrect=layoutResult.createTextView(513,275,43,"#e14066","");
        txtWrong=layoutResult.createTextView(513,410,43,"#e14066","");
        txtSkip=layoutResult.createTextView(513,530,43,"#e14066","");
        txtTotal=layoutResult.createTextView(513,880,43,"#e14066","");
        mp = MediaPlayer.create(this, R.raw.btnclick);
        setContentView(mainLayoutFinal);

        // getExtras returns null when the intent carries no extras, so the starter must send them.
        // A missing key reads as 0.
        Bundle b = getIntent().getExtras();
        int correct = b.getInt("correct");
        int wrong = b.getInt("wrong");

        int skip = b.getInt("skip");
        int total = b.getInt("totalQuestion");

        if (correct >= 7) {
                    SharedPreferences prefs = getSharedPreferences("LEVEL_LOCK", MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();

                    edit.commit();

        }
        // Joining with an empty string turns each int into text, so 12 is shown as "12".
        txtTotal.setText(""+total);
        txtSkip.setText(""+skip);
        txtCorrect.setText(""+correct);
        txtWrong.setText(""+wrong);


        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mp.start();
                // The counters are static and outlive this screen, so they are zeroed before
                // another run begins.
                StartQuiz.correct=0;
                StartQuiz.wrong=0;
                Intent intent=new Intent(getApplicationContext(),StartActivity.class);
              startActivity(intent);
                finish();

            }
        });
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
                StartQuiz.correct=0;
                StartQuiz.wrong=0;
                // List still reads its static CURRENT_LIST, so the menu returns to whichever list
                // was last chosen.
                Intent intent=new Intent(getBaseContext(),List.class);
                startActivity(intent);
                finish();

            }
        });

    }
    @Override
    public void onBackPressed() {
        // Yes starts StartActivity, No closes the dialog with no action, and Exit finishes this
        // screen. None of the three resets the StartQuiz counters.
        new AlertDialog.Builder(this)

                .setMessage("Do you want to Exit?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                Intent intent = new Intent(getBaseContext(),StartActivity.class);
                                try {

                                    startActivity(intent);
                                    // Finishing after the start keeps this result screen from
                                    // being returned to.
                                    finish();
                                } catch (ActivityNotFoundException e) {

                                }
                            }
                        })

                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                            }
                        })
                .setNeutralButton("Exit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                finish();
                            }
                        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the click player used by both buttons.
        mp.release();
    }


}
