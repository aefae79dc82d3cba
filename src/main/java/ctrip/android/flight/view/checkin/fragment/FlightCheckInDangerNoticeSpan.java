/*
 * Builds a clickable, non-underlined span for the dangerous-goods notice; a click hides the
 * fragment's keyboards, logs an action code and opens the notice URL in the H5 container with a
 * fixed title.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightCheckInDangerNoticeSpan extends ClickableSpan {
    final FlightCheckInConfirmFragment fragment;

    FlightCheckInDangerNoticeSpan(FlightCheckInConfirmFragment flightCheckInConfirmFragment) {
        this.fragment = flightCheckInConfirmFragment;
    }

    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    public void onClick(View widget) {
        // A span clicked after the fragment has left its activity does nothing.
        if (this.fragment.getActivity() != null) {
            this.fragment.hideKeyboards();
            CtripActionLogUtil.logCode("c_dangerous_notice");
            String url = FlightH5UrlUtil.getDangerNoticeUrl();
            // The application instance, not the activity, is passed as the context.
            CtripH5Manager.goToH5Container(CtripBaseApplication.getInstance(), url, "\u5371\u9669\u54c1\u516c\u544a");
        }
    }
}
