/*
 * Shows balance rows of pledge date, description and amount from the Balance list passed in.
 * getView inflates a row only when no recycled view is given. It then looks up the three labels on
 * every call and fills them from the record at that position.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.Balance;

import java.util.ArrayList;

public class TapsheelBalanceAdapter extends BaseAdapter {

  Context con;
  LayoutInflater binflater;
  /**
   * The constructor replaces this with the caller's list, held by reference, so the count and the
   * rows follow that list's current contents.
   */
  ArrayList<Balance> balance = new ArrayList<Balance>();

  public TapsheelBalanceAdapter(Context con,ArrayList<Balance> balance) {
    this.con = con;
    this.balance = balance;

    binflater = (LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return balance.size();
  }

  @Override
  public Object getItem(int pos) {
    return balance.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    return pos;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // A recycled view keeps its layout. All three labels are overwritten below, so stale text from
    // an earlier row never shows.
    if( view == null) {
      view = binflater.inflate(R.layout.items_tapsheel_balance, parent, false);
    }

    TextView items_mortgage_date_balance = (TextView)view.findViewById(R.id.items_balance_lbl_mortgage_date);
    TextView items_description_balance = (TextView)view.findViewById(R.id.items_balance_lbl_description);
    TextView items_amount_balance = (TextView)view.findViewById(R.id.items_balance_lbl_amount);

    items_mortgage_date_balance.setText(balance.get(position).getMortgage_date());
    items_description_balance.setText(balance.get(position).getDescription());
    items_amount_balance.setText(balance.get(position).getAmount());
    return view;
  }
}
