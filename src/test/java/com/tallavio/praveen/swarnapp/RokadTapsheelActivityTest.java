/*
 * Checks two screens against one data set that @Before writes through TestDb.create. The rokad
 * screen lists a chosen day's deposits and releases in two lists. The tapsheel screen lists a
 * chosen customer's deposits, with their items, and that customer's releases. The helpers read a
 * list's row text or count by view id.
 */
package com.tallavio.praveen.swarnapp;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RokadTapsheelActivityTest {

    @Before
    public void data() throws Exception {
        // On 20/03/2026 there is exactly one deposit (R102) and one release (G1), while 22/03 has
        // neither. K3 repeats K2's name, so one name has two accounts.
        TestDb.create("INSERT INTO Customer_Master VALUES ('K1', 'Ramesh Patil', '9822000001', 'Pune')",
                "INSERT INTO Customer_Master VALUES ('K2', 'Sunita Jadhav', '9822000002', 'Satara')",
                "INSERT INTO GirviMaster VALUES ('G1', 'R101', 'K1', 10000, '05/01/2026', 2, '', 'Release', '')",
                "INSERT INTO GirviMaster VALUES ('G2', 'R102', 'K1', 5000, '20/03/2026', 1.5, '', 'Pending', '')",
                "INSERT INTO GirviMaster VALUES ('G3', 'R103', 'K2', 700, '21/03/2026', 2, '', 'Pending', '')",
                "INSERT INTO GirviItemMaster VALUES ('G1', '1', 'Gold', '1', 'Ring', 5.2, 0.2, 5, 91.6, 4.58, 1, 6500, 10000)",
                "INSERT INTO GirviItemMaster VALUES ('G2', '2', 'Silver', '4', 'Payal', 80, 2, 78, 70, 54.6, 2, 90, 5000)",
                "INSERT INTO GirviReleasemaster VALUES ('G1', 'K1', '20/03/2026', 10000, 1500)",
                "INSERT INTO Customer_Master VALUES ('K3', 'Sunita Jadhav', '9822000003', 'Wai')",
                "INSERT INTO GirviMaster VALUES ('G4', 'R104', 'K3', 900, '24/03/2026', 2, '', 'Release', '')",
                "INSERT INTO GirviReleasemaster VALUES ('G3', 'K2', '23/03/2026', 700, 14)",
                "INSERT INTO GirviReleasemaster VALUES ('G4', 'K3', '25/03/2026', 900, 18)");
    }

    static String row(Activity activity, int list, int position) {
        return TestDb.row((ListView) activity.findViewById(list), position);
    }

    static int count(Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getCount();
    }

    @Test
    public void rokadShowsTheDaysDepositsAndReleases() {
        Activity activity = Robolectric.buildActivity(RokadActivity.class).setup().get();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((TextView) activity.findViewById(R.id.txt_rokad_date)).getText().toString());
        // Reuses the date-dialog helper; month 2 is March.
        GirwiDailyReportActivityTest.pick(activity, R.id.txt_rokad_date, 2026, 2, 20);
        assertEquals("20/03/2026", ((TextView) activity.findViewById(R.id.txt_rokad_date)).getText().toString());
        assertEquals(1, count(activity, R.id.lst_rokad_names));
        assertEquals("Ramesh Patil|5000|R102", row(activity, R.id.lst_rokad_names, 0));
        assertEquals(1, count(activity, R.id.lst_rokad_balance));
        // The release row holds the name, the release amount 10000, the girvi id G1 and the 1500
        // from its release record.
        assertEquals("Ramesh Patil|10000|G1|1500", row(activity, R.id.lst_rokad_balance, 0));

        ((RokadActivity) activity).showRokad("22/03/2026");
        // showRokad refills both lists for a date given as text. 22/03/2026 falls between R103's
        // deposit and its release, so both lists are empty.
        assertEquals(0, count(activity, R.id.lst_rokad_names) + count(activity, R.id.lst_rokad_balance));
    }

    @Test
    public void tapsheelShowsTheCustomersDepositsAndReleases() throws Exception {
        Activity activity = Robolectric.buildActivity(TapsheelActivity.class).setup().get();
        // Of the customers, only Ramesh Patil (K1) has "Ra" in the name, so the lists then hold
        // K1's two deposits and one release.
        GirviReleaseActivityTest.pick((AutoCompleteTextView) activity.findViewById(R.id.auto_lbl_tapsheel), "Ra");
        assertEquals(2, count(activity, R.id.lst_tapsheel_names));
        String ring = "Gold Ring(1 nos.)\nग्रॉस वेट  :5.2 gm\nनेट वेट  :5 gm\nफाईन वेट  :4.58 gm\n**************\n";
        assertEquals("R101|05/01/2026|" + ring + "|10000", row(activity, R.id.lst_tapsheel_names, 0));
        // Only the first 28 characters are checked: the receipt, the date and the start of the
        // Silver Payal item text.
        assertEquals("R102|20/03/2026|Silver Payal", row(activity, R.id.lst_tapsheel_names, 1).substring(0, 28));
        assertEquals(1, count(activity, R.id.lst_tapsheel_balance));
        assertEquals("20/03/2026|" + ring + "|10000", row(activity, R.id.lst_tapsheel_balance, 0));

        // A name with two account numbers: both accounts' deposits and releases.
        AutoCompleteTextView name = (AutoCompleteTextView) activity.findViewById(R.id.auto_lbl_tapsheel);
        name.setText("Sunita Jadhav");
        // Calls the suggestion handler with position 0 and no view, in place of a tap on the first
        // suggestion.
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The rows of K2 and K3, both named Sunita Jadhav, appear together. Neither deposit has
        // item rows, so the middle field is empty.
        assertEquals("R103|21/03/2026||700", row(activity, R.id.lst_tapsheel_names, 0));
        assertEquals("R104|24/03/2026||900", row(activity, R.id.lst_tapsheel_names, 1));
        assertEquals("23/03/2026||700", row(activity, R.id.lst_tapsheel_balance, 0));
        assertEquals("25/03/2026||900", row(activity, R.id.lst_tapsheel_balance, 1));
    }
}
