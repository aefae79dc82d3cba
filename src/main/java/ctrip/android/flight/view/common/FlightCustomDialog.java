/*
 * Builds a non-cancelable dialog with an optional title, either a message or a custom content
 * view, and up to two buttons. The Builder setters only store values, and the int overloads
 * resolve string resources through the activity. create then inflates the layout and shows each
 * part only when its text is non-empty. It wires each shown button to its stored listener with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package ctrip.android.flight.view.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;

public class FlightCustomDialog extends Dialog {

	public FlightCustomDialog(Context context) {
		super(context);
	}

	public FlightCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		/**
		 * Used both to inflate the layout and to resolve the string resources passed to the int
		 * setters.
		 */
		private Activity activity;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private OnClickListener positiveListener;
		private OnClickListener negativeListener;
		private View contentView;

		public Builder(Activity context) {
			activity = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = (String) activity.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) activity.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveText, OnClickListener listener) {
			this.positiveText = (String) activity.getText(positiveText);
			this.positiveListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveText, OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeText, OnClickListener listener) {
			this.negativeText = (String) activity.getText(negativeText);
			this.negativeListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeText,
				 OnClickListener listener) {
			this.negativeText = negativeText;
			this.negativeListener = listener;
			return this;
		}

		@SuppressWarnings("deprecation")
		public FlightCustomDialog create() {
			LayoutInflater inflater = LayoutInflater.from(activity);
			final FlightCustomDialog dialog = new FlightCustomDialog(activity,
					1510605158);
			View layout = inflater.inflate(1510146099, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView titleText = (TextView) layout.findViewById(2131298409);
			View divider = layout.findViewById(1510670559);

			// An empty or null title hides the title view instead of showing blank text.
			if (!StringUtil.emptyOrNull(title)) {
				titleText.setText(title);
				titleText.setVisibility(View.VISIBLE);
			} else {
				titleText.setVisibility(View.GONE);
			}

			TextView positiveBtn = (TextView) layout
					.findViewById(2131297500);
			if (!StringUtil.emptyOrNull(positiveText)) {
				positiveBtn.setText(positiveText);
				// The listener field is read at click time. With no listener, a click does
				// nothing, and this code never dismisses the dialog itself, so dismissal is left
				// to the listener.
				positiveBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (positiveListener != null) {
							positiveListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					}
				});
				positiveBtn.setVisibility(View.VISIBLE);
			} else {
				// The divider is hidden whenever either button is absent, so a single button shows
				// no separator.
				positiveBtn.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
			}


			TextView negativeBtn = (TextView) layout
					.findViewById(2131298051);
			if (!StringUtil.emptyOrNull(negativeText)) {
				negativeBtn.setText(negativeText);
				negativeBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (negativeListener != null) {
							negativeListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					}
				});
				negativeBtn.setVisibility(View.VISIBLE);
			} else {
				// With neither button text set, both buttons and the divider are hidden.
				negativeBtn.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
			}

			TextView messageText = (TextView) layout
					.findViewById(2131296814);
			LinearLayout contentLayout = (LinearLayout) layout
					.findViewById(2131296809);

			// A non-empty message takes precedence: if both a message and a content view are set,
			// the content view is ignored.
			if (!StringUtil.emptyOrNull(message)) {
				messageText.setText(message);
				messageText.setVisibility(View.VISIBLE);
			} else if(contentView != null){
			    // Existing children of the content container are cleared, so the custom view is
			    // the only thing in it.
			    contentLayout.removeAllViews();
				contentLayout.addView(contentView,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
			} else {
				// With neither a message nor a content view, both the message text and the content
				// container are hidden.
				messageText.setVisibility(View.GONE);
				contentLayout.setVisibility(View.GONE);
			}

			// The back key cannot close the dialog, so a button listener must dismiss it.
			dialog.setCancelable(false);
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
