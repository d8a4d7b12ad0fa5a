/*
 * Shows a static information screen: it installs the toolbar as the support action bar with an up
 * arrow that finishes the activity, then fills three text views with fixed Devanagari text, one as
 * a tagline and two as bulleted feature lists.
 */
package com.tallavio.praveen.swarnapp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class AboutUsActivity extends ActionBarActivity {

    TextView lbl_apps,lblmarque,lbl_apps1;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Field names and view ids do not line up: lbl_apps is bound to lbl_apps4, lbl_apps1 to
        // lbl_apps8 and lblmarque to lbl_apps, so check the layout before renaming either side.
        lbl_apps = (TextView) findViewById(R.id.lbl_apps4);
        lbl_apps1 = (TextView) findViewById(R.id.lbl_apps8);
        lblmarque = (TextView) findViewById(R.id.lbl_apps);
        //Initializing Toolbar and setting it as the actionbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(null);
        // The up arrow only finishes this activity, returning to whichever screen launched it.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // A TextView runs marquee scrolling only while it is selected, so this call is what lets
        // the tagline move if the layout sets marquee ellipsizing.
        lblmarque.setSelected(true);
        lblmarque.setText("प्रयत्न आमचे  प्रगति तुमची");
        String data = "\u2022 कस्टमर रिटेल,सेल,परचेस रिकॉर्ड\n"+
                            "\u2022 डेली ,मंथली ,इयरली रिपोर्ट्स\n"+
                            "\u2022 कारागिर एकाउंटिंग\n"+
                            "\u2022 स्टॉक मैनेजमेंट,बारकोड\n"+
                            "\u2022 व्यापारी एकाउंटिंग\n"+
                            "\u2022 गहानी  मैनेजमेंट\n";
        lbl_apps.setText(data);
        lbl_apps.setTextColor(Color.BLACK);


        String data1 = "\u2022 आटोमेटिक जनरेटेड रोकड भांडवल आणि खातावनी\n"+
                "\u2022 ओपनिंग एंड क्लोजिंग स्टेटमेंट\n"+
                "\u2022 कॅश इन हैण्ड रिपोर्ट";
        lbl_apps1.setText(data1);
        lbl_apps1.setTextColor(Color.BLACK);



        }
    }
