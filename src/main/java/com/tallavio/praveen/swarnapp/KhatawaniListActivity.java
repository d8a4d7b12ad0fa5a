/*
 * Lists every khatawani record and narrows the list as the user types in a text field. The full
 * list is loaded once from DatabaseHelper.getKhatawaniList into arr_khatawani_list, which backs
 * KhatawaniListAdapter. A TextWatcher sends the field's whole text to the adapter's filter after
 * each edit, and the filter works on the same adapter instance that was set in onCreate.
 */
package com.tallavio.praveen.swarnapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.adapter.KhatawaniListAdapter;
import com.tallavio.praveen.swarnapp.data.KhatawaniData;
import com.tallavio.praveen.swarnapp.database.DatabaseHelper;

import java.util.ArrayList;

public class KhatawaniListActivity extends ActionBarActivity {
    AutoCompleteTextView auto_lbl_name_rokad;
    private Toolbar mToolbar;
    /**
     * Backing list given to the adapter; it is filled once in onCreate.
     */
    ArrayList<KhatawaniData> arr_khatawani_list = new ArrayList<KhatawaniData>();
    ListView lst_khatawani_list;
    DatabaseHelper helper;
    TextView lbl_khatawani_no,lbl_name,lbl_contact_no,lbl_address;
    KhatawaniListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khatawani_list);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        helper = new DatabaseHelper(getApplicationContext(),pref.getString("path", ""));
        auto_lbl_name_rokad=(AutoCompleteTextView) findViewById(R.id.lbl_auto_name_rokad);
        lbl_khatawani_no=(TextView) findViewById(R.id.lbl_khatawani_no);
        lbl_name=(TextView) findViewById(R.id.lbl_name);
        lbl_contact_no=(TextView) findViewById(R.id.lbl_contact_no);
        lbl_address=(TextView) findViewById(R.id.lbl_address);
        lst_khatawani_list=(ListView) findViewById(R.id.lst_khatawani_list);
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

        // All records are loaded when the screen opens; filtering then goes through the adapter,
        // not new database queries.
        arr_khatawani_list.addAll(helper.getKhatawaniList());
        adapter = new KhatawaniListAdapter(getApplicationContext(), arr_khatawani_list);
        lst_khatawani_list.setAdapter(adapter);

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and are
        // left empty.
        auto_lbl_name_rokad.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The full current text is passed after every edit, including deletions, so
                // clearing the field sends an empty string to filter.
                adapter.filter(text.toString());
            }
        });
    }
}
