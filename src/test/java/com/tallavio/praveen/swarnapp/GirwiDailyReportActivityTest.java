/*
 * Checks the girvi daily report against a database that TestDb builds from the schema and the rows
 * given in @Before. The screen's two date fields start at today. Picking a range through the date
 * dialogs refills the list with the deposits in it, newest first, and tapping a row shows that
 * deposit's items. A second test calls DatabaseHelper.getGriviDailyRpt directly to show that both
 * end days are counted.
 */
package com.tallavio.praveen.swarnapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.data.GirwiDailyReportData;
import com.tallavio.praveen.swarnapp.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GirwiDailyReportActivityTest {

    GirwiDailyReportActivity activity;
    ListView list;

    @Before
    public void open() throws Exception {
        // The four deposits straddle month ends (30/12/2023, 15/01, 31/01 and 01/02/2024), so each
        // range can show an end day taken in or left out. Only G3 has an item row, so only R103
        // has details to show.
        TestDb.create("INSERT INTO Customer_Master VALUES ('K1', 'Ramesh Patil', '9822000001', 'Pune')",
                "INSERT INTO Customer_Master VALUES ('K2', 'Sunita Jadhav', '9822000002', 'Satara')",
                "INSERT INTO GirviMaster VALUES ('G1', 'R101', 'K1', 10000, '30/12/2023', 2, '', 'Pending', '')",
                "INSERT INTO GirviMaster VALUES ('G2', 'R102', 'K2', 5000, '15/01/2024', 2, '', 'Pending', '')",
                "INSERT INTO GirviMaster VALUES ('G3', 'R103', 'K1', 700, '31/01/2024', 2, '', 'Pending', '')",
                "INSERT INTO GirviMaster VALUES ('G4', 'R104', 'K2', 900, '01/02/2024', 2, '', 'Pending', '')",
                "INSERT INTO GirviItemMaster VALUES ('G3', '1', 'Gold', '1', 'Ring', 5.2, 0.2, 5.0, 91.6, 4.58, 1, 6500, 700)");
        // Built after the file is written and named in MyPref/path, so the screen opens the
        // prepared data.
        activity = Robolectric.buildActivity(GirwiDailyReportActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.lst_myList);
    }

    /** Taps the date field and sets the date in its picker. */
    static void pick(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        // Assumes the tap opened a DatePickerDialog as the latest dialog. Months passed to
        // updateDate count from 0, so 2024, 0, 15 is 15/01/2024.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread, so the list is refilled before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedRangeListsDepositsNewestFirst() {
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today, ((TextView) activity.findViewById(R.id.txt_start_date)).getText().toString());
        assertEquals(today, ((TextView) activity.findViewById(R.id.txt_date)).getText().toString());
        // The start is picked before the end. 15/01 to 31/01/2024 takes R102 and R103 but not G1
        // or G4.
        pick(activity, R.id.txt_start_date, 2024, 0, 15);
        pick(activity, R.id.txt_date, 2024, 0, 31);
        assertEquals(2, list.getCount());
        // A row's texts are the date, receipt, amount, customer name and contact, joined with "|".
        assertEquals("31/01/2024|R103|700|Ramesh Patil|9822000001", TestDb.row(list, 0));
        assertEquals("15/01/2024|R102|5000|Sunita Jadhav|9822000002", TestDb.row(list, 1));
        list.performItemClick(null, 0, 0);
        // Row 0 is R103, whose one item row gives this text. The stored net weight 5.0 is shown as
        // 5.
        assertEquals("Gold Ring(1 nos.)\nग्रॉस वेट  :5.2 gm\nनेट वेट  :5 gm\nफाईन वेट  :4.58 gm\n**************\n",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Month 2 is March. No deposit falls between 01/03 and 05/03/2024, so the list is emptied
        // rather than kept from the last range.
        pick(activity, R.id.txt_start_date, 2024, 2, 1);
        pick(activity, R.id.txt_date, 2024, 2, 5);
        assertEquals(0, list.getCount());
    }

    @Test
    public void rangeTakesInBothEndDays() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), TestDb.NAME);
        assertEquals("[R104]", receipts(helper.getGriviDailyRpt("01/02/2024", "01/02/2024")));
        assertEquals("[R103, R102]", receipts(helper.getGriviDailyRpt("02/01/2024", "31/01/2024")));
        assertEquals("[R101]", receipts(helper.getGriviDailyRpt("01/12/2023", "31/12/2023")));
        // Dash-separated dates work too, and the widest range returns all four deposits, newest
        // first.
        assertEquals("[R104, R103, R102, R101]", receipts(helper.getGriviDailyRpt("30-12-2023", "01-02-2024")));
    }

    /**
     * Receipt numbers in the order they are returned, printed by ArrayList.toString as "[R103,
     * R102]".
     */
    static String receipts(ArrayList<GirwiDailyReportData> rows) {
        ArrayList<String> receipts = new ArrayList<>();
        for (GirwiDailyReportData row : rows) receipts.add(row.getReceipt_no());
        return receipts.toString();
    }
}
