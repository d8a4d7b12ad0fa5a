/*
 * Looks up a customer's girvi records by name and shows the amount owed on each. The customer
 * names from DatabaseHelper.getCustNames feed an auto-complete field. Picking a name reloads
 * arr_release from get_girvi_release and rebinds the list. Tapping a row opens a dialog that joins
 * the stored girvi detail text with either a release note or an interest breakdown from
 * GirviCalculation. Both click handlers read arr_release, so a row's position must match that
 * list.
 */
package com.tallavio.praveen.swarnapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.adapter.GirviReleaseAdapter;
import com.tallavio.praveen.swarnapp.data.AutoCompleteNameData;
import com.tallavio.praveen.swarnapp.data.GirviCalculation;
import com.tallavio.praveen.swarnapp.data.GirviReleaseData;
import com.tallavio.praveen.swarnapp.database.DatabaseHelper;

import java.util.ArrayList;

public class GirviReleaseActivity extends ActionBarActivity {

    private Toolbar mToolbar;
    AutoCompleteTextView lbl_auto_release;
    /**
     * Backing list for the girvi list view; it is cleared and refilled on each name pick, so
     * positions in the row-click handler index the rows currently shown.
     */
    ArrayList<GirviReleaseData> arr_release = new ArrayList<GirviReleaseData>();
    TextView lbl_girvi_no,lbl_amount,lbl_date_of_deposit,lbl_intrest_rate,lbl_duration,lbl_status;
    ListView lst_girvi_release;
    /**
     * Customer records from the database; only their names are copied into arr_auto_name, in the
     * same order, for the dropdown.
     */
    ArrayList<AutoCompleteNameData> arr_auto = new ArrayList<AutoCompleteNameData>();
    ArrayList<String> arr_auto_name = new ArrayList<String>();
    DatabaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girvi_release);
        // The database path comes from the "path" entry in "MyPref", the same preference the other
        // screens read.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        helper = new DatabaseHelper(getApplicationContext(),pref.getString("path", ""));
        Log.d("shared Pref","path "+pref.getString("path", ""));
        lbl_auto_release=(AutoCompleteTextView) findViewById(R.id.auto_lbl_release);
        lbl_girvi_no=(TextView) findViewById(R.id.lbl_release_girvi_no);
        lbl_amount=(TextView) findViewById(R.id.lbl_release_amount);
        lbl_date_of_deposit=(TextView) findViewById(R.id.lbl_release_date_of_deposit);
        lbl_intrest_rate=(TextView) findViewById(R.id.lbl_release_intrest_rate);
        lbl_duration=(TextView) findViewById(R.id.lbl_release_duration);
        lbl_status=(TextView) findViewById(R.id.lbl_release_status);
        lst_girvi_release=(ListView) findViewById(R.id.lst_girvi_release);

        mToolbar =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(null);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What you want to happen when the Up button gets tapped.
                finish();
            }
        });

        // Customer names are loaded once in onCreate, so names added while this screen is open do
        // not appear until it is recreated.
        arr_auto = helper.getCustNames();

        for (int i = 0; i < arr_auto.size(); i++) {
            arr_auto_name.add(arr_auto.get(i).getCust_name());
        }
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, arr_auto_name);
        // With a threshold of 1, suggestions start after the first typed character.
        lbl_auto_release.setThreshold(1);
        lbl_auto_release.setAdapter(adapter);

        lbl_auto_release.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                arr_release.clear();
                // The name is read back from the field, which now holds the chosen suggestion,
                // instead of using arg2, because arg2 is a position in the filtered dropdown, not
                // in arr_auto_name.
                String name = lbl_auto_release.getText().toString();

                arr_release.addAll(helper.get_girvi_release(name));
                // A new adapter is built over the refilled list on each pick, so the list view
                // shows only the chosen customer's records.
                lst_girvi_release.setAdapter(new GirviReleaseAdapter(getApplicationContext(), arr_release));

            }
        });

        lst_girvi_release.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long arg3) {

                String girvi = arr_release.get(pos).getGirvi_no();
                AlertDialog.Builder builder = new AlertDialog.Builder(GirviReleaseActivity.this);
                builder.setTitle("गिरवी डीटेल्स ");
                String msg = "";
                // The check is exact and case-sensitive: only the status string "Release" takes
                // the released branch, which shows the record's getDuration value; any other
                // status is treated as outstanding and gets an interest breakdown.
                if (arr_release.get(pos).getStatus().equals("Release")) {
                    msg= "गिरवी आधीच सोडविण्यात आली..तारीख : "+arr_release.get(pos).getDuration()+"\n";
                } else {
                    String mAmt = arr_release.get(pos).getAmount();
                    String interestRt = arr_release.get(pos).getIntrest_rate();
                    // The day count from GirviCalculation.getDays is turned into a String here and
                    // parsed back with Integer.valueOf on the next line.
                    String nOfDays = String.valueOf(GirviCalculation.getDays(arr_release.get(pos).getDate_of_deposit(),""));
                    // The stored amount and rate are Strings, so both must parse as doubles; a
                    // non-numeric value makes Double.valueOf throw NumberFormatException inside
                    // this click handler.
                    String intAmt = String.valueOf(GirviCalculation.getInterest(Double.valueOf(interestRt),Double.valueOf(mAmt), Integer.valueOf(nOfDays)));
                    // The total is principal plus interest as doubles and is shown in Double's
                    // string form: an amount "10000" with interest 450.0 gives "10450.0".
                    String totlAmt = String.valueOf(Double.valueOf(mAmt)+Double.valueOf(intAmt));

                        msg= "\nगिरवी रक्कम  : " + mAmt + "" +
                            "\nव्याज टक्के  : " + interestRt + "" +
                            "\nएकूण दिवस  : " + nOfDays + "" +
                            "\nव्याज रक्कम  : " + intAmt + "" +
                            "\nएकूण भरावयाची रक्कम : " + totlAmt + "";
                }
                // The dialog shows the girvi detail text from the database first, then the
                // status-specific lines built above.
                builder.setMessage(helper.getGirviDetail(girvi)+"\n"+msg);

                builder.setNeutralButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }
}
