/*
 * Checks the launcher and the about screen. Each of the eight menu buttons must start its own
 * activity and store the typed database file name in MyPref under path. That name must show again
 * when the launcher is recreated. The about test counts bullet characters in two text blocks.
 */
package com.tallavio.praveen.swarnapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void storesFileNameAndEachButtonOpensItsScreen() {
        Object[][] screens = {{"About us", AboutUsActivity.class}, {"Interest calculator", EMICalcActivity.class},
                {"Khatawani list", KhatawaniListActivity.class}, {"Girvi release", GirviReleaseActivity.class},
                {"Girwi daily report", GirwiDailyReportActivity.class}, {"Rokad", RokadActivity.class},
                {"Tapsheel", TapsheelActivity.class}, {"Feedback", FeedbackActivity.class}};
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Object[] screen : screens) {
            ((EditText) activity.findViewById(R.id.txt_db_name)).setText(screen[0] + ".db");
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the label, ignoring case, so
            // several may come back. The last one in tree order is tapped as the button.
            activity.getWindow().getDecorView().findViewsWithText(found, (String) screen[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(found.size() - 1).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // start.
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(screen[0] + ".db", activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("path", null));
        }
        // The stored name is shown again at the next start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Feedback is last in the table, so its name is the one left stored.
        assertEquals("Feedback.db", ((EditText) activity.findViewById(R.id.txt_db_name)).getText().toString());
    }

    @Test
    public void aboutShowsSloganAndBothLists() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("प्रयत्न आमचे  प्रगति तुमची", ((TextView) activity.findViewById(R.id.lbl_apps)).getText().toString());
        // Bullets are counted as the number of split pieces minus one. A bullet at the very end
        // would go uncounted, since split drops trailing empty pieces.
        assertEquals(6, ((TextView) activity.findViewById(R.id.lbl_apps4)).getText().toString().split("\u2022").length - 1);
        assertEquals(3, ((TextView) activity.findViewById(R.id.lbl_apps8)).getText().toString().split("\u2022").length - 1);
    }
}
