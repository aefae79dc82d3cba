/*
 * Builds a non-underlined clickable span for the check-in notice; a click hides the fragment's
 * keyboards and opens CheckInCommonActivity, passing a title string and the notice text from the
 * info cache as extras.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.flight.R;
import ctrip.android.flight.view.checkin.CheckInCommonActivity;

class FlightCheckInNoticeSpan extends ClickableSpan {
    final FlightCheckInConfirmFragment fragment;

    FlightCheckInNoticeSpan(FlightCheckInConfirmFragment flightCheckInConfirmFragment) {
        this.fragment = flightCheckInConfirmFragment;
    }

    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    public void onClick(View widget) {
        // With no activity, nothing happens, since both the intent and startActivity need one.
        if (this.fragment.getActivity() != null) {
            this.fragment.hideKeyboards();
            Intent intent = new Intent(this.fragment.getActivity(), CheckInCommonActivity.class);
            intent.putExtra("key_title", this.fragment.getString(R.string.flight_checkin_title_common2));
            intent.putExtra("key_content", this.fragment.infoCache.checkInNotice);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
