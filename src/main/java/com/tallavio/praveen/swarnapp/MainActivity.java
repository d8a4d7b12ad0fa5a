/*
 * Start screen that remembers a database file name and opens the app's other screens. onCreate
 * fills the text field from the "path" entry of the "MyPref" preferences and registers the
 * activity as click listener for every id in buttons. onClick saves the field's current text back
 * under "path", then starts the screen whose index in screens matches the tapped id's index in
 * buttons. buttons and screens are parallel arrays, so they must keep the same length and order.
 */
package com.tallavio.praveen.swarnapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

/**
 * The start screen: takes the database file name and opens each screen.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    EditText txt_db_name;
    SharedPreferences pref;
    // Each button opens the screen at the same index.
    int[] buttons = {R.id.btn_about, R.id.btn_emi, R.id.btn_khatawani, R.id.btn_release,
            R.id.btn_daily_report, R.id.btn_rokad, R.id.btn_tapsheel, R.id.btn_feedback};
    /**
     * A new button needs its screen at the same position here, or onClick opens the wrong screen
     * or indexes past the end of this array.
     */
    Class[] screens = {AboutUsActivity.class, EMICalcActivity.class, KhatawaniListActivity.class,
            GirviReleaseActivity.class, GirwiDailyReportActivity.class, RokadActivity.class,
            TapsheelActivity.class, FeedbackActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The database screens open the file named by "path" in "MyPref" in external storage.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        txt_db_name = (EditText) findViewById(R.id.txt_db_name);
        // Empty until a name has been saved by a first tap.
        txt_db_name.setText(pref.getString("path", ""));
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Saved before any screen starts; apply updates the in-memory value at once, so the opened
        // screen's getString("path") already sees the text just typed.
        pref.edit().putString("path", txt_db_name.getText().toString()).apply();
        // A click from a view whose id is not in buttons starts nothing.
        for (int i = 0; i < buttons.length; i++) {
            if (v.getId() == buttons[i]) {
                startActivity(new Intent(this, screens[i]));
            }
        }
    }
}
