/*
 * Drives the menu started by the launcher intent. Buttons 101 to 104 must be visible next to an ad
 * banner. Buttons 101 to 103 each open the list with its own title and rows, and 104 opens a store
 * page. Back leads to an exit screen, whose buttons finish it, return to the menu or open store
 * pages.
 */
package com.weldano.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends ScreenTest {

    @Test
    public void menuShowsItsFourButtonsAndTheBanner() throws Exception {
        StartActivity menu = (StartActivity) Launcher.launch();
        // The menu's buttons carry fixed ids, 101 to 104, which is how every test here finds them.
        for (int id = 101; id <= 104; id++) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        ViewGroup content = menu.findViewById(android.R.id.content);
        // The first child of the content frame is the menu's main layout, and the banner is looked
        // for among its direct children only.
        ViewGroup main = (ViewGroup) content.getChildAt(0);
        boolean banner = false;
        for (int i = 0; i < main.getChildCount(); i++) {
            banner |= main.getChildAt(i) instanceof AdView;
        }
        assertTrue(banner);
    }

    @Test
    public void grammarTestAndTensesEachOpenTheirList() throws Exception {
        // Each row holds the button id, the list title, the row count and the name of the first
        // row.
        String[][] expected = {{"101", "Grammer", "11", "Articles-a-an-the"}, {"102", "Test", "10", "Artical"},
                {"103", "Tenses", "12", "Simple Present Tense"}};
        for (String[] row : expected) {
            List list = openList(Integer.parseInt(row[0]));
            assertEquals(row[1], list.textView.getText().toString());
            assertEquals(Integer.parseInt(row[2]), list.listView.getAdapter().getCount());
            assertEquals(row[3], list.listView.getAdapter().getItem(0));
        }
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() throws Exception {
        StartActivity menu = (StartActivity) Launcher.launch();
        menu.findViewById(104).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The developer page address is compared whole, including its encoded space and language
        // parameter.
        assertEquals("https://play.google.com/store/apps/developer?id=Demo%20Apps&hl=en", intent.getDataString());
    }

    /** Back on the menu finishes it and opens the exit screen. */
    static ExitActivity exitScreen() throws Exception {
        StartActivity menu = (StartActivity) Launcher.launch();
        // Back must both finish the menu and start ExitActivity, which exitScreen then hands to
        // the tests.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        return open(menu, ExitActivity.class);
    }

    @Test
    public void backOpensTheExitScreenWhoseExitFinishes() throws Exception {
        ExitActivity exit = exitScreen();
        exit.exit.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenNoReturnsToTheMenuAndIconsOpenStorePages() throws Exception {
        ExitActivity exit = exitScreen();
        exit.gat.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.weldano.GATTest",
                shadowOf(exit).getNextStartedActivity().getDataString());
        // Opening a store page from an icon leaves the exit screen open. Only No finishes it, and
        // it starts the menu again.
        assertFalse(exit.isFinishing());
        exit.no.performClick();
        assertTrue(exit.isFinishing());
        open(exit, StartActivity.class);
    }

    @Test
    public void exitScreenYesOpensTheMarketPageOrElseTheWebPage() throws Exception {
        ExitActivity exit = exitScreen();
        // With activity checks off, the market intent is recorded as started even though no app on
        // the test phone handles it.
        exit.yes.performClick();
        assertEquals("market://details?id=com.weldano.LearnEnglishGrammer",
                shadowOf(exit).getNextStartedActivity().getDataString());

        // No store app: only a browser takes the web page.
        Application application = RuntimeEnvironment.getApplication();
        // Once checks are on, starting an intent that nothing resolves fails. Only the web intent
        // gets a resolver here, so the second Yes must end on the web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.weldano.LearnEnglishGrammer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(application).checkActivities(true);
        exit.yes.performClick();
        assertEquals(web.getDataString(), shadowOf(exit).getNextStartedActivity().getDataString());
    }
}
