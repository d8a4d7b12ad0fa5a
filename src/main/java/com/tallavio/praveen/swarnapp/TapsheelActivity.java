/*
 * Shows one customer's tapsheel as two lists once a name is chosen from suggestions. onCreate
 * opens DatabaseHelper on the saved "path" file. It loads each name from getCustNames into
 * arr_auto_name once and hands that list to the AutoCompleteTextView through an ArrayAdapter.
 * Choosing a suggestion reads the field's text and refills both lists from
 * getKhatawniTapsheelNames and getKhatawniTapsheelBalance. Typing a full name without choosing a
 * suggestion loads nothing.
 */
package com.tallavio.praveen.swarnapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.tallavio.praveen.swarnapp.adapter.TapsheelBalanceAdapter;
import com.tallavio.praveen.swarnapp.adapter.TapsheelNamesAdapter;
import com.tallavio.praveen.swarnapp.data.AutoCompleteNameData;
import com.tallavio.praveen.swarnapp.database.DatabaseHelper;

import java.util.ArrayList;

/**
 * The tapsheel (ledger) of one customer, picked by name: deposits with their items, and releases.
 */
public class TapsheelActivity extends ActionBarActivity {

    private Toolbar mToolbar;
    AutoCompleteTextView auto_lbl_tapsheel;
    ListView lst_tapsheel_names, lst_tapsheel_balance;
    /**
     * Filled once in onCreate; customers added while the screen is open are not suggested until it
     * is created again.
     */
    ArrayList<String> arr_auto_name = new ArrayList<String>();
    DatabaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tapsheel);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        helper = new DatabaseHelper(getApplicationContext(), pref.getString("path", ""));
        auto_lbl_tapsheel = (AutoCompleteTextView) findViewById(R.id.auto_lbl_tapsheel);
        lst_tapsheel_names = (ListView) findViewById(R.id.lst_tapsheel_names);
        lst_tapsheel_balance = (ListView) findViewById(R.id.lst_tapsheel_balance);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(null);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row adds its name string, so two customers with the same name give two identical
        // suggestions that load the same text.
        for (AutoCompleteNameData data : helper.getCustNames()) {
            arr_auto_name.add(data.getCust_name());
        }
        // Suggestions appear from the first typed character; ArrayAdapter's filter matches names
        // that start with the typed letters or have a word starting with them.
        auto_lbl_tapsheel.setThreshold(1);
        auto_lbl_tapsheel.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arr_auto_name));
        auto_lbl_tapsheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The picked name is the field's text, as on the girvi release screen.
                String name = auto_lbl_tapsheel.getText().toString();
                // The click's position arguments are unused; by now the adapter has set the
                // field's text to the chosen suggestion, which is the name queried.
                lst_tapsheel_names.setAdapter(new TapsheelNamesAdapter(getApplicationContext(), helper.getKhatawniTapsheelNames(name)));
                lst_tapsheel_balance.setAdapter(new TapsheelBalanceAdapter(getApplicationContext(), helper.getKhatawniTapsheelBalance(name)));
            }
        });
    }
}
