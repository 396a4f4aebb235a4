/*
 * Runs a timed multiple-choice quiz over the rows that DataBaseHelper.getTest loads from the table
 * named in the intent. A shuffled index array maps each slot number flag to a row of quesList.
 * setQuestion fills the four option buttons and either starts the 30 s CountDownTimer or, for a
 * question that was already answered, redraws its green and red marks. An answer or a timeout
 * blocks clicks through performClick, and WaitAndCall moves on after one second. Next and Previous
 * step between slots without answering.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import prophotoeffects.photolab.com.autolayout.AutoLayout;

/**
 * Quiz screen: one question at a time with a 30 s timer per question. The quiz ends after 15
 * attempts, when the question at flag 29 (the last slot) is answered, or when the timer runs out
 * on it.
 */
public class StartQuiz extends Activity implements View.OnClickListener {
    TextView tvSetQ,tvCountQ,tvAttemptQ, tvTimer;
    CountDownTimer timer;
    Handler handler = new Handler();
    MediaPlayer mp, mp1,mp2;
    Button btnA, btnB, btnC, btnD;
    /**
     * correct and wrong are raised only in CheckAnswer. Because they are static, their values
     * outlive this activity instance.
     */
    public static int correct, wrong,CATEGORY;
    AutoLayout layoutStart;
    /**
     * attempted counts answers and skips, and SetNewQuestion ends the quiz at 15. flag is the
     * current index into questions; it starts at 1 and Previous stops there. skip counts Skip
     * presses for ResultActivity.
     */
    public int attempted, flag = 1,skip=0;
    /**
     * level is passed to the result screens. totalQuestion is the number shown as "Q:" and moves
     * up and down with flag.
     */
    int level,totalQuestion=1;
    /**
     * Set to false during the one-second pause after an answer or a timeout. While it is false,
     * onClick ignores every button, Share included.
     */
    private boolean performClick = true ;
    Button btnNext, btnPrevious,btnShare,btnSkip;
    public static java.util.List<Quiz> quesList;
    public DataBaseHelper db;
    Quiz quiz;
    int next;
    String table_name,Test;
    /**
     * Counts the timer ticks since the current question started. It is reset on every move and
     * saved into the Quiz through setTimer.
     */
    static int time_count;
    static int questions[];
    /**
     * View ids given to createButton and matched in onClick.
     */
    private final int OPTION_A = 101;

    private final int OPTION_B = 102;
    private final int OPTION_C = 103;
    private final int OPTION_D = 104;

    private final int BUTTON_NEXT = 105;
    private final int BUTTON_PREVIOS = 106;
    private final int  BUTTON_SHARE = 107;
    private final int BUTTON_Skip = 108;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AutoLayout.CANVAS_WIDTH =1080;
        AutoLayout.CANVAS_HEIGHT = 1920;

        layoutStart = new AutoLayout(getBaseContext(),this, false);
        RelativeLayout startRelative = layoutStart.createMainLayout(R.drawable.bgstart);

        Typeface Options = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/mangal.ttf");
        Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/arial.ttf");
        Typeface CountQuestion = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/matura-mt-script-capitals.ttf");
        Typeface setQuestion = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/franklin.ttf");

        tvSetQ=layoutStart.createTextView(80,310,60,"#ffffff","");
        tvSetQ.setTypeface(setQuestion);
        tvSetQ.setMaxWidth(450);

        tvCountQ=layoutStart.createTextView(40,235,50,"#ffffff","");
        tvCountQ.setTypeface(CountQuestion);

        tvTimer=layoutStart.createTextView(900,10,40,"#ffffff","");
        tvTimer.setTypeface(Options);

        tvAttemptQ=layoutStart.createTextView(10,10,25,"#ffffff","");
        tvAttemptQ.setTypeface(Options);

        mp = MediaPlayer.create(this, R.raw.correct);
        mp1 = MediaPlayer.create(this, R.raw.wrong);
        mp2 = MediaPlayer.create(this, R.raw.btnclick);

        btnA = layoutStart.createButton(255,911,640,120,0,OPTION_A);
        btnB =layoutStart.createButton(255,1057,640,120,0,OPTION_B);
        btnC = layoutStart.createButton(255,1200,640,120,0,OPTION_C);
        btnD = layoutStart.createButton(255,1343,640,122,0,OPTION_D);

        Adsmanager adsmanager =new Adsmanager(getBaseContext(),this);
        adsmanager.showAdmobIntertitial();
        adsmanager.requestNewInterstitial();

        btnPrevious =layoutStart.createButton(5,1720,353,198,R.drawable.selectorbtnprevious,BUTTON_PREVIOS);
        btnNext= layoutStart.createButton(723,1721,352,198,R.drawable.selectorbtnnext,BUTTON_NEXT);
        btnSkip =layoutStart.createButton(380,1514,313,175,R.drawable.selectorbtnskip,BUTTON_Skip);
        btnShare =layoutStart.createButton(370,1726,342,191,R.drawable.selectorbtnshare,BUTTON_SHARE);

        btnA.setOnClickListener(this);
        btnB.setOnClickListener(this);
        btnC.setOnClickListener(this);
        btnD.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnSkip.setOnClickListener(this);

        setContentView(startRelative);
        // The key of this extra is whatever string List.CURRENT_LIST holds at this moment, such as
        // "test" after the menu's Test button.
        table_name = getIntent().getStringExtra(List.CURRENT_LIST);
        Test = getIntent().getStringExtra("TEST");
        // Gives 30 slots, each holding a value from 0 to 29, so quesList needs at least 30 rows.
        questions = getRandomNonrepeat(0, 30);

            // The database is opened only to load quesList. It is closed at the end of onCreate,
            // after setQuestion has read the first question; later code reads quesList only.
            db = new DataBaseHelper(this);
            db.openDataBase();
            quesList = db.getTest(table_name);
            // With flag at 1, the first question shown is quesList.get(questions[1]).
            quiz = quesList.get(questions[flag]);

        // The timer must exist before setQuestion below, which starts it. It runs 30000 ms with a
        // tick every 1000 ms.
        timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                time_count++;
                // The remaining milliseconds are formatted as a time. For example, 25000 ms is
                // shown as 00:25. The format is in UTC, so no zone offset shifts the minutes.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                tvTimer.setText(""
                        + format.format(new Date(
                        millisUntilFinished)));
            }

            public void onFinish() {
                // On a timeout the correct option is shown in green. The question is not marked
                // attempted, and attempted, correct and wrong stay unchanged.
                CheckCorrect();

                // A timeout on slot 29 goes to ResultShow and carries the test name. Anywhere
                // else, clicks are blocked and the next question appears after one second.
                if (flag == 29) {
                    Intent intent = new Intent(getApplicationContext(), ResultShow.class);
                    Bundle b = new Bundle();
                    b.putInt("correct", correct);
                    b.putInt("wrong", wrong);
                    b.putInt("totalQuestion", attempted);
                    b.putInt("LEVEL", level);
                    b.putString("TESTQUES",Test);
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();
                    timer.cancel();
                    time_count = 0;

                } else {
                    performClick=false;
                    WaitAndCall();
                }
            }
        };

        setQuestion();

        db.close();
    }

    /**
     * Returns Max-Min values, each in [Min, Max-1]. For (0, 30): 30 values from 0 to 29.
     */
    public int[] getRandomNonrepeat(int Min, int Max) {

        int Size = (Max-Min);
        int[] random = new int[Size];

        Random rand = new Random();
        for (int i = 0; i < Size; i++) {
            // Each slot keeps drawing until its value is absent from the earlier slots. For
            // example, with random[0]=5 and random[1]=9, a draw of 5 for slot 2 stops the scan at
            // index 0, which is not i, so i-- makes the loop redraw slot 2. Late slots need more
            // draws because few unused values remain.
            random[i] = rand.nextInt(Size) + Min;
            int LoopRepetetion;

            // Look for an earlier duplicate; if found, redraw this slot
            for (LoopRepetetion = 0; LoopRepetetion < i && random[i] != random[LoopRepetetion]; LoopRepetetion++);
            if (LoopRepetetion == i || LoopRepetetion == (Size-1)) {
                continue;
            }
            i--;
        }
        return random;
    }

    private boolean CheckAnswer(Button btn) {
        // Compares trimmed texts, so spaces around the answer or the option do not matter. Each
        // call raises exactly one of correct or wrong.
        if (quiz.getCorrectAnswer().trim().equals(btn.getText().toString().trim())) {
            quiz.setCorrrected(true);
            correct++;
            return true;
        } else {
            quiz.setCorrrected(false);
            wrong++;
            return false;
        }
    }

    private void CheckCorrect() {
        // Greens the first option whose text equals the answer and saves that text with
        // setCorrect, so setQuestion can redraw the mark when the question is revisited. If no
        // option matches, nothing changes.
        if (quiz.getCorrectAnswer().trim().equals(btnA.getText().toString().trim())) {
            btnA.setBackgroundResource(R.drawable.greeen);
            quiz.setCorrect(btnA.getText().toString().trim());
        } else if (quiz.getCorrectAnswer().trim().equals(btnB.getText().toString().trim())) {
            btnB.setBackgroundResource(R.drawable.greeen);
            quiz.setCorrect(btnB.getText().toString().trim());
        } else if (quiz.getCorrectAnswer().trim().equals(btnC.getText().toString().trim())) {
            btnC.setBackgroundResource(R.drawable.greeen);
            quiz.setCorrect(btnC.getText().toString().trim());
        } else if (quiz.getCorrectAnswer().trim().equals(btnD.getText().toString().trim())) {
            btnD.setBackgroundResource(R.drawable.greeen);
            quiz.setCorrect(btnD.getText().toString().trim());
        }
    }

    private void WaitAndCall() {
        // After 1000 ms the next slot is shown and clicks are accepted again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetNewQuestion(true);
                performClick=true;
            }
        }, 1000);
    }

    private void SetNewQuestion(boolean next) {
        // For example, once attempted is 15, even Previous opens ResultActivity. With flag at 28,
        // Next moves to slot 29 and totalQuestion rises by one.
        time_count = 0;
        // The 15th attempt ends the quiz whichever direction was requested, and so does moving on
        // from the last slot, 29, once its question is answered.
        if (attempted != 15 && !(next && flag == 29)) {
            if (next) {
                flag++;
                totalQuestion++;
                // No bounds check here: flag is below 29, and Previous guards flag against 1.
                quiz = quesList.get(questions[flag]);
            } else {
                flag--;
                totalQuestion--;
                quiz = quesList.get(questions[flag]);
            }
            setQuestion();
        } else {
            // The number of attempts is sent under the key "totalQuestion", together with the skip
            // count.
            Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
            Bundle b = new Bundle();
            b.putInt("correct", correct);
            b.putInt("wrong", wrong);
            b.putInt("skip",skip);
            b.putInt("totalQuestion", attempted);
            b.putInt("LEVEL", level);
            intent.putExtras(b);
            startActivity(intent);
            finish();
            timer.cancel();
            time_count = 0;
        }
    }

    private void DisableButtons(boolean disable) {
        // Passing true starts the timer and makes Skip and the four options clickable. Passing
        // false cancels the timer and makes them unclickable; Next, Previous and Share are not
        // affected.
        if (disable!=true)
            timer.cancel();
        else
            timer.start();

        btnSkip.setClickable(disable);
        btnA.setClickable(disable);
        btnB.setClickable(disable);
        btnC.setClickable(disable);
        btnD.setClickable(disable);
    }

    private void setQuestion() {
        // The timer is started first. For a question that was already answered,
        // DisableButtons(false) below cancels it again at once.
        timer.start();
        tvAttemptQ.setText("Attemp Questions\n"+attempted+"/15");
        tvCountQ.setText("Q:"+totalQuestion);
        tvSetQ.setText(quiz.getQuestion().trim());
        btnA.setText(quiz.getOption1().trim());
        btnB.setText(quiz.getOption2().trim());
        btnC.setText(quiz.getOption3().trim());
        btnD.setText(quiz.getOption4().trim());


        btnA.setTextColor(Color.parseColor("#ffffff"));
        btnB.setTextColor(Color.parseColor("#ffffff"));
        btnC.setTextColor(Color.parseColor("#ffffff"));
        btnD.setTextColor(Color.parseColor("#ffffff"));

        btnA.setTextSize(15);
        btnA.setPadding(1,1,1,1);

        btnB.setTextSize(15);
        btnB.setPadding(1,1,1,1);

        btnC.setTextSize(15);
        btnC.setPadding(1,1,1,1);

        btnD.setTextSize(15);
        btnD.setPadding(1,1,1,1);

        // Replaces any green or red drawable left on the buttons from the previous question before
        // new marks are drawn.
        btnA.setBackgroundColor(1);
        btnB.setBackgroundColor(1);
        btnC.setBackgroundColor(1);
        btnD.setBackgroundColor(1);

        // An answered question is shown locked with its saved marks: green on the option equal to
        // getCorrect, plus red on the option equal to getIncorrect when the answer was wrong. Skip
        // sets attempted to false, so a skipped question comes back answerable.
        if (quiz.getAttempted()) {
            DisableButtons(false);
            if (btnA.getText().toString().trim().equals(quiz.getCorrect().trim())) {
                btnA.setBackgroundResource(R.drawable.greeen);
            } else if (btnB.getText().toString().trim().equals(quiz.getCorrect().trim())) {
                btnB.setBackgroundResource(R.drawable.greeen);
            } else if (btnC.getText().toString().trim().equals(quiz.getCorrect().trim())) {
                btnC.setBackgroundResource(R.drawable.greeen);
            } else if (btnD.getText().toString().trim().equals(quiz.getCorrect().trim())) {
                btnD.setBackgroundResource(R.drawable.greeen);
            }

            if (!quiz.getCorrrected()) {
                if (btnA.getText().toString().trim().equals(quiz.getIncorrect().trim())) {
                    btnA.setBackgroundResource(R.drawable.red);
                } else if (btnB.getText().toString().trim().equals(quiz.getIncorrect().trim())) {
                    btnB.setBackgroundResource(R.drawable.red);
                } else if (btnC.getText().toString().trim().equals(quiz.getIncorrect().trim())) {
                    btnC.setBackgroundResource(R.drawable.red);
                } else if (btnD.getText().toString().trim().equals(quiz.getIncorrect().trim())) {
                    btnD.setBackgroundResource(R.drawable.red);
                }
            }
        } else {
            DisableButtons(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button goes through this gate, so during the pause after an answer even Next and
        // Previous are ignored.
        if(performClick) {
            switch (v.getId()) {

                case OPTION_A: {
                    ButtonClicked(btnA);
                }
                break;

                case OPTION_B: {
                    ButtonClicked(btnB);
                }
                break;

                case OPTION_C: {
                    ButtonClicked(btnC);
                }
                break;

                case OPTION_D: {
                    ButtonClicked(btnD);
                }
                break;

                case BUTTON_NEXT: {
                    mp2.start();
                    // At slot 29, Next only plays the sound. The next counter rises only when a
                    // move happens.
                    if (flag != 29) {
                        timer.cancel();
                        time_count = 0;
                        SetNewQuestion(true);
                        next++;
                    }
                }
                break;

                case BUTTON_PREVIOS: {
                    mp2.start();
                    // Going back does not change attempted. For example, from flag 5 it shows
                    // quesList.get(questions[4]), with its saved marks if it was answered.
                    if (flag != 1) {
                        timer.cancel();
                        time_count = 0;
                        SetNewQuestion(false);
                    }
                }
                break;

                case BUTTON_SHARE: {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text holds the question and its four options, but not the answer.
                    String shareBody = "Question:" +quiz.getQuestion()+
                            "\nA:"+quiz.getOption1()+
                            "\nB:"+quiz.getOption2()+
                            "\nC:"+quiz.getOption3()+
                            "\nD:"+quiz.getOption4();
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
                break;

                case BUTTON_Skip: {
                    // The skip counts as an attempt before the slot check, so at slot 29 a press
                    // only raises attempted and plays the sound.
                    attempted++;
                    mp2.start();
                    if (flag != 29) {
                        timer.cancel();
                        time_count = 0;
                        quiz.setTimer(time_count);
                        quiz.setAttempted(false);
                        SetNewQuestion(true);
                        skip++;
                    }
                }
                default:
                    break;
            }
        }
    }

    private void ButtonClicked(Button btn) {
        // The timer is cancelled so a late onFinish cannot also fire for this question.
        // performClick blocks double answers until the one-second WaitAndCall runs. The runnable
        // is only posted here, so the marking below happens before it runs.
        attempted++;
        timer.cancel();
        performClick=false;
        WaitAndCall();
        quiz.setAttempted(true);
        quiz.setTimer(time_count);
        // On a wrong answer the chosen option turns red and the right one green through
        // CheckCorrect. The chosen text is saved with setIncorrect so setQuestion can redraw both
        // marks later.
        if (CheckAnswer(btn)) {
            mp.start();
            btn.setBackgroundResource(R.drawable.greeen);
            quiz.setCorrect(btn.getText().toString().trim());
            quiz.setCorrrected(true);
        } else {
            mp1.start();
            btn.setBackgroundResource(R.drawable.red);
            CheckCorrect();
            quiz.setIncorrect(btn.getText().toString().trim());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed quiz must not move on or open a result screen.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        // Frees the three players created in onCreate.
        mp.release();
        mp1.release();
        mp2.release();
        System.gc();
    }
}
