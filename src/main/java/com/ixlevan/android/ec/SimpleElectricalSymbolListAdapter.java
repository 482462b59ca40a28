/*
 * Binds each ListItem to a row with its title text and its icon drawable. Rows are reused across
 * scrolling, and the adapter reads items from the list passed to its constructor.
 */
package com.ixlevan.android.ec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each ListItem as a row with its icon drawable and its title string.
 */
public class SimpleElectricalSymbolListAdapter extends ArrayAdapter<ListItem> {

	public SimpleElectricalSymbolListAdapter(Context context, ArrayList<ListItem> items) {
		super(context, R.layout.electrical_symbol_row, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list passes an old row as convertView when one scrolls away, so each row is inflated
		// only once.
		View row = convertView;
		if (row == null) {
			// attachToRoot is false because ListView adds the row itself; attaching here would
			// throw.
			row = LayoutInflater.from(getContext()).inflate(R.layout.electrical_symbol_row, parent, false);
		}
		// Both fields are set on every call, because a recycled row still shows the previous item.
		ListItem item = getItem(position);
		((TextView) row.findViewById(R.id.title)).setText(item.title);
		((ImageView) row.findViewById(R.id.imageView)).setImageResource(item.icon);
		return row;
	}
}
