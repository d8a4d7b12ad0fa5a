/*
 * Binds each released-pledge record in a caller-supplied list to a row of six labels for a list
 * view. The constructor keeps the list by reference and gets a LayoutInflater from the context.
 * getCount and getItem read that list directly. getView inflates a row only when no recycled view
 * is passed in, then looks up every label and fills it from the record at that position.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.GirviReleaseData;

import java.util.ArrayList;

public class GirviReleaseAdapter extends BaseAdapter {

  Context con;
  LayoutInflater g_inflater;
  /**
   * The constructor replaces this empty list with the caller's list, so the adapter always reads
   * that list as it stands when the view asks for rows.
   */
  ArrayList<GirviReleaseData> girvi_release = new ArrayList<GirviReleaseData>();

  public GirviReleaseAdapter(Context con, ArrayList<GirviReleaseData> girvi_release) {
    this.con = con;
    this.girvi_release = girvi_release;

    g_inflater = (LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return girvi_release.size();
  }

  @Override
  public Object getItem(int pos) {
    return girvi_release.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    // The position doubles as the row id, so an id follows a place in the list rather than a
    // particular record.
    return pos;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {

    // A recycled row already has the layout. All six labels are overwritten below, so no text from
    // its previous record remains.
    if( view == null) {
      view = g_inflater.inflate(R.layout.items_girvi_release, parent, false);
    }
    TextView items_girvi_no = (TextView)view.findViewById(R.id.items_release_lbl_girvi_no);
    TextView items_amount = (TextView)view.findViewById(R.id.items_release_lbl_amount);
    TextView items_date_of_deposite = (TextView)view.findViewById(R.id.items_release_lbl_date_of_deposit);
    TextView items_intrest_rate = (TextView)view.findViewById(R.id.items_release_lbl_intrest_rate);
    TextView items_duration = (TextView)view.findViewById(R.id.items_release_lbl_duration);
    TextView items_status = (TextView)view.findViewById(R.id.items_release_lbl_status);

    items_girvi_no.setText(girvi_release.get(position).getReceipt_no());
    items_amount.setText(girvi_release.get(position).getAmount());
    items_date_of_deposite.setText(girvi_release.get(position).getDate_of_deposit());
    items_intrest_rate.setText(girvi_release.get(position).getIntrest_rate());
    items_duration.setText(girvi_release.get(position).getDuration());
    items_status.setText(girvi_release.get(position).getStatus());

    return view;
  }
}
