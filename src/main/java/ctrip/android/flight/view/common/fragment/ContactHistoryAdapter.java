/*
 * Backs the contact history list with plain text rows, one per stored entry, and reuses a row only
 * if it is already a TextView.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the contact page's history: each stored "name@flagphone" entry shown as name and phone.
 */
class ContactHistoryAdapter extends BaseAdapter {
    private final FlightUseCarContactorFragment fragment;
    private ArrayList<String> contacts = new ArrayList<>();

    ContactHistoryAdapter(FlightUseCarContactorFragment fragment) {
        this.fragment = fragment;
    }

    public void setContacts(ArrayList<String> contacts) {
        // A null list becomes an empty one, so getCount and getView never touch null.
        this.contacts = contacts == null ? new ArrayList<String>() : contacts;
        notifyDataSetChanged();
    }

    /**
     * The stored entry, "name@flagphone".
     */
    public String getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // The marker between name and phone becomes two spaces, so "name@flagphone" shows as "name
        // phone", while getContact still returns the stored form.
        textView.setText(contacts.get(position).replace("@flag", "  "));
        return textView;
    }
}
