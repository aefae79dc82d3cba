/*
 * Builds a dimmed overlay that holds a white, padded card of text rows about one aircraft. The
 * constructor adds a row for each non-empty field, and a seat row only when the maximum seat count
 * is positive; a null model leaves the card empty. Taps on the card are absorbed. Taps on the
 * dimmed area go to the listener from setOnClickeOutSpaceListener, which may be set after
 * construction because it is read at tap time.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * Aircraft overlay of the transition pages: name, type, body width, seats and punctuality of one
 * segment's craft. A tap anywhere on it goes to the listener from setOnClickeOutSpaceListener.
 */
public class FlightStyleInfoView extends LinearLayout {

	private OnClickListener onClickOutSpaceListener;

	public FlightStyleInfoView(Context context, FlightCraftViewModel craftViewModel) {
		super(context);
		setOrientation(VERTICAL);
		// Semi-transparent black behind the card.
		setBackgroundColor(0x99000000);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		// Converts 16dp to pixels; at density 2.0 this gives 32 px on each side.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);
		if (craftViewModel != null) {
			// The display name wins, and the plain craft name is used only when the display name
			// is null or empty.
			addRow(content, StringUtil.emptyOrNull(craftViewModel.CraftDisplayName) ? craftViewModel.craftName : craftViewModel.CraftDisplayName);
			addRow(content, craftViewModel.craftTypeCode);
			addRow(content, craftViewModel.craftKind4Display);
			addRow(content, craftViewModel.widthLv4Display);
			if (craftViewModel.maxSeatCount > 0) {
				// Example: min 150 and max 180 give "150-180座"; min and max both 180 give "180座".
				addRow(content, craftViewModel.minSeatCount == craftViewModel.maxSeatCount ? craftViewModel.maxSeatCount + "座"
						: craftViewModel.minSeatCount + "-" + craftViewModel.maxSeatCount + "座");
			}
			addRow(content, craftViewModel.PunctualityRate);
			addRow(content, craftViewModel.PunctualityNote);
		}
		// Taps on the content itself stay there; taps on the dimmed space around it close.
		content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// With no listener set, taps on the dimmed area do nothing.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickOutSpaceListener != null) {
					onClickOutSpaceListener.onClick(v);
				}
			}
		});
	}

	public void setOnClickeOutSpaceListener(OnClickListener listener) {
		this.onClickOutSpaceListener = listener;
	}

	private void addRow(LinearLayout content, String text) {
		// Missing fields are skipped, so they leave no blank rows.
		if (StringUtil.emptyOrNull(text)) {
			return;
		}
		TextView textView = new TextView(getContext());
		textView.setText(text);
		textView.setTextColor(0xff333333);
		content.addView(textView);
	}
}
