/*
 * Lists ledger accounts showing khatawani number, name, contact and address, and lets the caller
 * narrow them with filter. The adapter displays the caller's list and also changes it. data holds
 * a copy of the full set taken at construction. filter rebuilds the displayed list from that copy
 * and calls notifyDataSetChanged so the view redraws. Records added to the caller's list after
 * construction are not in data, so they disappear on the next filter call.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.KhatawaniData;

import java.util.ArrayList;

public class KhatawaniListAdapter extends BaseAdapter {

  Context con;
  LayoutInflater k_inflater;
  ArrayList<KhatawaniData> khatawani = new ArrayList<KhatawaniData>();
  /**
   * A copy of every record taken at construction; filter always selects from here, never from the
   * displayed list.
   */
  ArrayList<KhatawaniData> data = new ArrayList<KhatawaniData>();

  public KhatawaniListAdapter(Context con, ArrayList<KhatawaniData> khatawani) {
    this.con = con;
    this.khatawani = khatawani;
    data.addAll(khatawani);

    k_inflater = (LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return khatawani.size();
  }

  @Override
  public Object getItem(int pos) {
    return khatawani.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    return pos;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    if( view == null) {
      view = k_inflater.inflate(R.layout.items_khatawani_list, parent, false);
    }

    TextView items_khatawani_no = (TextView)view.findViewById(R.id.items_lbl_khatawani_no);
    TextView items_name = (TextView)view.findViewById(R.id.items_lbl_name);
    TextView items_contact_no = (TextView)view.findViewById(R.id.items_lbl_contact_no);
    TextView items_address = (TextView)view.findViewById(R.id.items_lbl_address);

    items_khatawani_no.setText(khatawani.get(position).getKhatawani_no());
    items_name.setText(khatawani.get(position).getName());
    items_contact_no.setText(khatawani.get(position).getContact_no());
    items_address.setText(khatawani.get(position).getAddress());
    return view;
  }

  public void filter(String nameSearch) {
    String lowerCaseName = nameSearch.toLowerCase();
    // Clearing khatawani also empties the caller's own list, because the adapter holds it by
    // reference.
    khatawani.clear();
    // An empty search restores the full copy. A null search string throws at toLowerCase before
    // this point.
    if(lowerCaseName.equals(""))
    {
      khatawani.addAll(data);
    }
    else {
      for (KhatawaniData kdata : data) {
        // This is a case-insensitive substring match on name, khatawani number or contact number.
        // For example, "ra" keeps a record named "Ravi" and one numbered "RA12".
        if (kdata.getName().toLowerCase().contains(lowerCaseName) || kdata.getKhatawani_no().toLowerCase().contains(lowerCaseName) || kdata.getContact_no().toLowerCase().contains(lowerCaseName)) {
          khatawani.add(kdata);
        }
      }
    }
    notifyDataSetChanged();
  }
}
