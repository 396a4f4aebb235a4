package com.weldano.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Base of the screen tests: the phone knows the app's sounds, and a test walks from screen to
 * screen through the intents that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void knowSounds() {
        // Every source counts as known, 50 ms long with no preparation delay, so the app's sounds
        // can play without failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    /** Starts the screen that from started last, checking that it is of the given class. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next one. If none was started, the line below throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The menu, started by the launcher, then the list behind the menu button with that id. */
    static List openList(int button) throws Exception {
        StartActivity menu = (StartActivity) Launcher.launch();
        menu.findViewById(button).performClick();
        return open(menu, List.class);
    }

    /** A tap on a row, with the row view that the list's adapter makes for it. */
    static void tapRow(List list, int position) {
        ListView rows = list.listView;
        // getView with no recycled view builds a fresh row. The position also serves as the row
        // id, as ArrayAdapter's ids are positions.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    static void idle() {
        // This runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
