/*
 * Shows a per-question summary after a quiz: a header, correct and incorrect counts from the
 * intent extras, and a tick or cross plus a time for each of 15 questions, in three-column grids.
 * The per-question data come straight from StartQuiz's static quesList and questions, so StartQuiz
 * must have filled them before this screen starts. An interstitial ad is set up while the screen
 * is built.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prophotoeffects.photolab.com.autolayout.AutoLayout;

public class ResultShow extends Activity {
    TextView txtHeader, txtSubject, txtCorrect, txtIncorrect, txtTime;
    Typeface subject, result;

    int correct, wrong;
    AutoLayout autoLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayout.CANVAS_WIDTH = 768;
        AutoLayout.CANVAS_HEIGHT = 1288;
        autoLayout = new AutoLayout(getBaseContext(), this, false);
        final RelativeLayout relativeLayout = autoLayout.createMainLayout(R.drawable.bgresult);
        // The constructor already starts one load. showAdmobIntertitial makes the ad appear when a
        // load completes, and the call after it starts a second load.
        Adsmanager ads = new Adsmanager(getBaseContext(), ResultShow.this);
        ads.showAdmobIntertitial();
        ads.requestNewInterstitial();

        // txtHeader is declared as a TextView and holds the Button that createButton returns.
        txtHeader = autoLayout.createButton(0, 0, 1000, 200, R.drawable.header, 15);

        txtCorrect = autoLayout.createTextView(0, 190, 30, "#ffffff", "");


        txtSubject = autoLayout.createTextView(200, 10, 120, "#ffffff", "");

        txtIncorrect = autoLayout.createTextView(560, 190, 30, "#ffffff", "");

        // Both fonts load from asset files; createFromAsset throws if a file is not found.
        result = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/mangal.ttf");
        subject = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/matura-mt-script-capitals.ttf");

        // The extras must be present; a missing key reads as 0.
        Bundle b = getIntent().getExtras();
        correct = b.getInt("correct");
        wrong = b.getInt("wrong");

        txtSubject.setText("Result");
        txtSubject.setTypeface(subject);
        txtCorrect.setText("Correct \n" + correct);

        txtIncorrect.setText("Incorrect \n" + wrong);

        setContentView(relativeLayout);
        setImageOnButton();
        setTimeOnButton();

    }


    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)

                .setMessage("Do you want to Exit?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        getBaseContext(), List.class);
                                try {
                                    // Yes clears StartQuiz's static counters before returning to
                                    // List.
                                    StartQuiz.wrong = 0;
                                    StartQuiz.correct = 0;
                                    startActivity(intent);
                                    finish();
                                } catch (ActivityNotFoundException e) {

                                }
                            }
                        })

                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        })
                .setNeutralButton("Exit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Exit zeros only this activity's own fields, not StartQuiz's
                                // counters.
                                wrong = 0;

                                correct = 0;

                                finish();
                            }
                        }).show();
    }

    // Lays out the time of each of the 15 questions in a grid of three columns
    private void setTimeOnButton() {
        int xoffsetTime = 60;
        int yoffsetTime = 440;
        // Indices 1 to 15 of StartQuiz.questions are read, so it needs at least 16 entries, and
        // each entry must be a valid index into quesList.
        for (int i = 1; i < 16; i++) {
            Quiz quiz = StartQuiz.quesList.get(StartQuiz.questions[i]);
            txtTime = autoLayout.createTextView(xoffsetTime, yoffsetTime, 30, "#177739", "");
            txtTime.setTypeface(result);
            // getTimer()/2 is split into minutes and seconds without zero padding. A timer of 250
            // gives 125, shown as "Time:2:5".
            txtTime.setText("Time:" + quiz.getTimer() / 2 / 60 + ":" + quiz.getTimer() / 2 % 60);

            // After every third item x resets and y moves down, so x runs 60, 310, 560 and rows
            // sit at 440, 630, 820, 1010 and 1200.
            if (i % 3 != 0)
                xoffsetTime = xoffsetTime + 250;
            else {
                xoffsetTime = 60;
                yoffsetTime = yoffsetTime + 190;
            }
        }
    }


    // Lays out a tick or cross for each of the 15 questions in a grid of three columns
    private void setImageOnButton() {
        int xoffsetImage = 117;
        int yoffsetImage = 354;
        for (int i = 1; i < 16; i++) {
            Quiz quiz = StartQuiz.quesList.get(StartQuiz.questions[i]);
            // getCorrrected picks the drawable: tick when true, cross otherwise.
            int drawableResourceId = (quiz.getCorrrected()) ? R.drawable.tick : R.drawable.cross;
            autoLayout.createImageView(xoffsetImage, yoffsetImage, 80, 80, drawableResourceId);
            // Same walk as the times, with x at 117, 367, 617 and the five rows at 354, 544, 734,
            // 924 and 1114.
            if (i % 3 != 0) {
                xoffsetImage = xoffsetImage + 250;
            } else {
                xoffsetImage = 117;
                yoffsetImage = yoffsetImage + 190;
            }
        }
    }

}
