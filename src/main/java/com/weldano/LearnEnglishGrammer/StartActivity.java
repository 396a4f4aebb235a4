/*
 * Builds the app's main menu on a 1080 by 1920 AutoLayout canvas with a banner ad and four image
 * buttons, and copies the bundled english.db out of the assets when the app's database file is
 * missing. Three buttons each put a list name ("grammer", "test" or "tenses") into the static
 * List.CURRENT_LIST and open the List screen. The fourth opens a store developer page. The back
 * key opens ExitActivity and closes this menu.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import prophotoeffects.photolab.com.autolayout.AutoLayout;

public class StartActivity extends Activity implements View.OnClickListener {

    Button btn1, btn2, btn3, btn4;
    MediaPlayer mp2;
    /**
     * View ids given to createButton and matched in onClick. The three list buttons differ only in
     * the string they store in List.CURRENT_LIST.
     */
    private final int grammer = 101;
    private final int test = 102;
    private final int tense = 103;
    private final int moreApps = 104;
    AutoLayout autoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The canvas size is static and must be set before the AutoLayout is built. The
        // createButton coordinates below are given against this 1080 by 1920 canvas.
        AutoLayout.CANVAS_WIDTH = 1080;
        AutoLayout.CANVAS_HEIGHT = 1920;
        autoLayout = new AutoLayout(getBaseContext(), this, false);
        RelativeLayout relativeLayout = autoLayout.createMainLayout(R.drawable.bgmenu);
        Adsmanager adsmanager = new Adsmanager(getBaseContext(), this);
        View view = adsmanager.showBanner();
        autoLayout.addView(false, view);

        // Two columns of 520 by 294 buttons at x 13 and x 545, and two rows at y 1189 and y 1512.
        btn1 = autoLayout.createButton(13, 1189, 520, 294, R.drawable.selectorgrammer, grammer);
        btn2 = autoLayout.createButton(545, 1189, 520, 294, R.drawable.selectortest, test);
        btn3 = autoLayout.createButton(13, 1512, 520, 294, R.drawable.selectortense, tense);
        btn4 = autoLayout.createButton(545, 1512, 520, 294, R.drawable.selectormoreapp, moreApps);

        setContentView(relativeLayout);
        // Click sound for the three list buttons. It is released in onDestroy.
        mp2 = MediaPlayer.create(this, R.raw.btnclick);

        // Runs in onCreate, before any button can be pressed, so the database file is in place
        // before a screen opened from this menu tries to read it.
        CreateDbFile();

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The menu is finished after starting ExitActivity, so it does not stay on the back stack
        // underneath.
        Intent intent = new Intent(getBaseContext(), ExitActivity.class);
        startActivity(intent);
        finish();
    }

    // Copies the bundled database from assets on first run
    private void CreateDbFile() {
        try {

            // The app's own database file. This file name must match the one DataBaseHelper
            // opens.
            File database = getDatabasePath("english.db");
            File folder = database.getParentFile();

            if (!folder.exists()) {
                folder.mkdir();
            }

            // The copy happens only when the file is missing, so later starts keep the existing
            // database untouched.
            if (!database.exists()) {
                Log.d("DATABaSE", "db already exists");
                InputStream myInput = getBaseContext().getAssets().open("english.db");
                String outFileName = database.getPath();
                OutputStream myOutput = new FileOutputStream(outFileName);

                // Copies in 1 KB chunks until read returns -1 at the end of the asset; the last
                // chunk may be shorter than the buffer.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
                myOutput.close();
                myInput.close();
            }
        } catch (Exception e) {
            // Any failure is shown as a toast and the menu stays open. A partly written database
            // is deleted, so the next start copies it again.
            getDatabasePath("english.db").delete();
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case grammer: {
                mp2.start();
                // The list name is stored in a static field of List before the start, so it is
                // already set when List is created.
                List.CURRENT_LIST = "grammer";
                Intent intent = new Intent(getBaseContext(), List.class);
                startActivity(intent);
            }
            break;
            case test: {
                mp2.start();
                List.CURRENT_LIST = "test";
                Intent intent = new Intent(getBaseContext(), List.class);
                startActivity(intent);
            }
            break;
            case tense: {
                mp2.start();
                List.CURRENT_LIST = "tenses";
                Intent intent = new Intent(getBaseContext(), List.class);
                startActivity(intent);
            }
            break;
            case moreApps: {
                // Opens the store page through ACTION_VIEW. Unlike the other buttons, this one
                // plays no click sound.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Demo%20Apps&hl=en");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        mp2.release();
        System.gc();
    }
}
