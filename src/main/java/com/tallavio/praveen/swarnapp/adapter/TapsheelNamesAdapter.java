/*
 * Shows pledge rows of receipt number, date, description and amount from the Names list passed in.
 * getView reuses a recycled view when one is given. Otherwise it inflates a row against the parent
 * without attaching it. It then looks up the four labels and writes the record's values.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.Names;

import java.util.ArrayList;

public class TapsheelNamesAdapter extends BaseAdapter {

  Context con;
  LayoutInflater inflater;
  ArrayList<Names> names = new ArrayList<Names>();

  public TapsheelNamesAdapter(Context con,ArrayList<Names> names) {
    this.con = con;
    this.names = names;

    inflater = (LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return names.size();
  }

  @Override
  public Object getItem(int pos) {
    return names.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    // The id is just the position, so it names a place in the list rather than a particular
    // record.
    return pos;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    if( view == null) {
      view = inflater.inflate(R.layout.items_tapsheel_names, parent, false);
    }

    TextView items_mortgage_no = (TextView)view.findViewById(R.id.items_lbl_mortgage_no);
    TextView items_mortgage_date = (TextView)view.findViewById(R.id.items_lbl_mortgage_date);
    TextView items_description = (TextView)view.findViewById(R.id.items_lbl_description);
    TextView items_amount = (TextView)view.findViewById(R.id.items_lbl_amount);

    // The mortgage-number label shows the record's receipt number. All four labels are rewritten
    // on every call, so a recycled row keeps nothing from before.
    items_mortgage_no.setText(names.get(position).getReceipt_no());
    items_mortgage_date.setText(names.get(position).getMortgage_date());
    items_description.setText(names.get(position).getDescription());
    items_amount.setText(names.get(position).getAmount());
    return view;
  }
}
