/*
 * Builds a non-underlined clickable span for the selected airline's check-in protocol. If no
 * airline code is chosen, a click shows a single-button alert dialog; otherwise it hides the
 * keyboards and opens CheckInCommonActivity with the airline's protocol text as content.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.view.checkin.CheckInCommonActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;

class FlightCheckInProtocolSpan extends ClickableSpan {
    final FlightCheckInConfirmFragment fragment;

    FlightCheckInProtocolSpan(FlightCheckInConfirmFragment flightCheckInConfirmFragment) {
        this.fragment = flightCheckInConfirmFragment;
    }

    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    public void onClick(View widget) {
        // The empty-or-null check is on the code, not the model, so selectedAirline itself must be
        // set before any click.
        if (StringUtil.emptyOrNull(this.fragment.selectedAirline.airlineCode)) {
            String alertString = this.fragment.getString(R.string.flight_checkin_alert4);
            // The alert has an empty tag, is spaceable but not backable, and takes its text and
            // button label from string resources.
            this.fragment.showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "").setBackable(false).setSpaceable(true).setDialogContext(alertString).setSingleText(this.fragment.getString(R.string.flight_checkin_single_text)).creat());
        } else if (this.fragment.getActivity() != null) {
            this.fragment.hideKeyboards();
            Intent intent = new Intent(this.fragment.getActivity(), CheckInCommonActivity.class);
            intent.putExtra("key_title", this.fragment.getString(R.string.flight_checkin_title_common1));
            // The protocol text comes from the selected airline model, unlike the notice span,
            // which reads from the info cache.
            intent.putExtra("key_content", this.fragment.selectedAirline.checkInProtocal);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
