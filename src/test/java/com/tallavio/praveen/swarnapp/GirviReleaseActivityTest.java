/*
 * Robolectric tests of the girvi release screen against a database built by TestDb. open inserts
 * two customers and three girvis: one released, one dated ten days back and one for the second
 * customer. It adds one item row and one release row, then starts the screen. pick types letters
 * and chooses the single suggestion as the popup would, and tap clicks a list row and returns the
 * dialog's message. The tests check the rows listed for a customer, the payable amount or release
 * date shown on tap, and GirviCalculation's day count and rounding.
 */
package com.tallavio.praveen.swarnapp;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.tallavio.praveen.swarnapp.data.GirviCalculation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GirviReleaseActivityTest {

    GirviReleaseActivity activity;
    ListView list;

    /**
     * Formats dd/MM/yyyy, as dates are stored in GirviMaster, counted back from the run date.
     */
    static String daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd/MM/yyyy").format(date.getTime());
    }

    @Before
    public void open() throws Exception {
        // G2's date moves with the run date, so its day count and interest in the payable test
        // stay the same on any day.
        TestDb.create("INSERT INTO Customer_Master VALUES ('K1', 'Ramesh Patil', '9822000001', 'Pune')",
                "INSERT INTO Customer_Master VALUES ('K2', 'Sunita Jadhav', '9822000002', 'Satara')",
                "INSERT INTO GirviMaster VALUES ('G1', 'R101', 'K1', 10000, '05/01/2026', 2, '', 'Release', '')",
                "INSERT INTO GirviMaster VALUES ('G2', 'R102', 'K1', 5000, '" + daysAgo(10) + "', 1.5, '', 'Pending', '')",
                "INSERT INTO GirviMaster VALUES ('G3', 'R103', 'K2', 700, '01/02/2026', 2, '', 'Pending', '')",
                "INSERT INTO GirviItemMaster VALUES ('G2', '2', 'Silver', '4', 'Payal', 80, 2, 78, 70, 54.6, 2, 90, 5000)",
                "INSERT INTO GirviReleasemaster VALUES ('G1', 'K1', '20/03/2026', 10000, 1500)");
        activity = Robolectric.buildActivity(GirviReleaseActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.lst_girvi_release);
    }

    /** Types the letters, then taps the one suggestion, as its popup would. */
    static void pick(AutoCompleteTextView name, String letters) throws Exception {
        name.setText(letters);
        // The filter runs on its own thread.
        for (int i = 0; i < 100 && name.getAdapter().getCount() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, name.getAdapter().getCount());
        // The screen reads the name from the field's text, so the suggestion's text is set before
        // the listener is called.
        name.setText(name.getAdapter().getItem(0).toString());
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    String tap(int position) {
        list.performItemClick(null, position, position);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pickedCustomerListsGirvisAndTapShowsPayable() throws Exception {
        pick((AutoCompleteTextView) activity.findViewById(R.id.auto_lbl_release), "R");
        assertEquals("Ramesh Patil", ((AutoCompleteTextView) activity.findViewById(R.id.auto_lbl_release)).getText().toString());
        // Only K1's two girvis are listed: the released one with its date from GirviReleasemaster,
        // and the pending one with an empty release date.
        assertEquals(2, list.getCount());
        assertEquals("R101|10000|05/01/2026|2|20/03/2026|Release", TestDb.row(list, 0));
        assertEquals("R102|5000|" + daysAgo(10) + "|1.5||Pending", TestDb.row(list, 1));
        String msg = tap(1);
        assertTrue(msg, msg.startsWith("Silver Payal(2 nos.)\nग्रॉस वेट  :80 gm"));
        // 11 days, both ends counted: 5000 at 1.5 % a month is 27.5, rounded to 28.
        assertTrue(msg, msg.endsWith("\nगिरवी रक्कम  : 5000\nव्याज टक्के  : 1.5\nएकूण दिवस  : 11"
                + "\nव्याज रक्कम  : 28.0\nएकूण भरावयाची रक्कम : 5028.0"));
    }

    @Test
    public void releasedGirviShowsItsReleaseDate() throws Exception {
        pick((AutoCompleteTextView) activity.findViewById(R.id.auto_lbl_release), "Ram");
        // Tapping the released girvi shows its release date instead of an amount.
        assertEquals("\nगिरवी आधीच सोडविण्यात आली..तारीख : 20/03/2026\n", tap(0));
    }

    @Test
    public void nameWithNoCustomerListsNothing() {
        AutoCompleteTextView name = (AutoCompleteTextView) activity.findViewById(R.id.auto_lbl_release);
        // No suggestion is chosen; the listener runs on text that matches no customer.
        name.setText("Nobody");
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(0, list.getCount());
    }

    @Test
    public void girviCalculationCountsToTodayAndRounds() {
        // getDays counts to today with both ends included, so today gives 1 and two days ago gives
        // 3; text that is not a date gives 0.
        assertEquals(1, GirviCalculation.getDays(daysAgo(0), ""));
        assertEquals(3, GirviCalculation.getDays(daysAgo(2), ""));
        assertEquals(0, GirviCalculation.getDays("2nd March", ""));
        // Interest rounds to the nearest whole: 1 % of 100 for 15 days is 0.5 and becomes 1, while
        // 14 days gives 0.47 and becomes 0.
        assertEquals(300.0, GirviCalculation.getInterest(2, 10000, 45), 0);
        assertEquals(1.0, GirviCalculation.getInterest(1, 100, 15), 0);
        assertEquals(0.0, GirviCalculation.getInterest(1, 100, 14), 0);
    }
}
