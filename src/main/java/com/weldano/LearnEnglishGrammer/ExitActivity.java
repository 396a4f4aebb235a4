/*
 * Builds a closing screen entirely in code: a background layout with exit, yes and no buttons and
 * six icon buttons, each playing a click sound on tap. Exit closes the screen, yes opens this
 * app's store listing, and no returns to StartActivity. Each icon opens a store page for another
 * app. AutoLayout is sized through static fields just before the layout is built, and the click
 * player is released in onDestroy.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import prophotoeffects.photolab.com.autolayout.AutoLayout;

public class ExitActivity extends Activity {
    Button exit, yes, no, gat, gs, dict, gk, retro, snooker;
    /**
     * One player is shared by the click handlers of all nine buttons.
     */
    MediaPlayer md;
    Animation fade, zoom;
    ImageView box;
    AutoLayout set;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md=MediaPlayer.create(this,R.raw.btnclick);
        fade= AnimationUtils.loadAnimation(this,R.anim.fade);
        zoom= AnimationUtils.loadAnimation(this,R.anim.zoom);
        // CANVAS_WIDTH and CANVAS_HEIGHT are static, and ResultActivity and ResultShow set other
        // values, so they are set again here before this AutoLayout is made.
        AutoLayout.CANVAS_WIDTH = 480;
        AutoLayout.CANVAS_HEIGHT = 808;
        set = new AutoLayout(getBaseContext(), this, false);
        RelativeLayout lay = set.createMainLayout(R.drawable.bg);
        // Each button gets four numbers and a drawable, with 0 as the last argument for every
        // button on this screen. The six icons share one size, 118 by 116.
        exit=set.createButton(80,377,321,76,R.drawable.exit,0);
        yes=set.createButton(80,292,156,76,R.drawable.yes,0);
        no=set.createButton(245,292,156,76,R.drawable.no,0);
       gat=set.createButton(62,494,118,116,R.drawable.icongat,0);
        gs=set.createButton(185,494,118,116,R.drawable.icongs,0);
       dict=set.createButton(315,494,118,116,R.drawable.dict,0);
        gk=set.createButton(63,621,118,116,R.drawable.icongk,0);
        retro=set.createButton(185,620,118,116,R.drawable.retro,0);
       snooker=set.createButton(315,621,118,116,R.drawable.snooker,0);


        // Only exit gets the fade. The single zoom Animation object is started on all six icons
        // below.
        exit.startAnimation(fade);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                md.start();
                finish();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                md.start();
                // The market: scheme targets an installed store app. When no activity handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the same
                // listing for this package as a web page.
                Uri uri = Uri.parse("market://details?id=" + ExitActivity.this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The flags start the store outside this activity's history, as a separate
                // document task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ExitActivity.this.getPackageName())));
                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                md.start();
                // A fresh StartActivity is started and this screen is finished, so it does not
                // stay on the back stack.
                Intent intent =new Intent(getBaseContext(),StartActivity.class);
                startActivity(intent);
                finish();
            }
        });

        gat.startAnimation(zoom);
        gat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.start();
                // Each icon opens its listing with a plain ACTION_VIEW web intent, without the
                // market: first attempt that the yes button makes.
                Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldano.GATTest"));
                startActivity(i);

            }
        });
        gk.startAnimation(zoom);
        gk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.start();
                Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldano.GKQuiz"));
                startActivity(i);
            }
        });
        gs.startAnimation(zoom);
        gs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.start();
                Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldano.GeneralScience"));
                startActivity(i);
            }
        });
        dict.startAnimation(zoom);
        dict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.start();
                Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=weldano.medical.diseasedictionary"));
                startActivity(i);
            }
        });
        retro.startAnimation(zoom);
        retro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.start();
                Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldano.GKQuiz"));
                startActivity(i);
            }
        });
        snooker.startAnimation(zoom);
        snooker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.start();
                Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldano.snookerpro"));
                startActivity(i);
            }
        });

        // The layout is shown only after every view has been created and every listener attached.
        setContentView(lay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared click player; no handler can use md after the screen is destroyed.
        md.release();
    }
}
