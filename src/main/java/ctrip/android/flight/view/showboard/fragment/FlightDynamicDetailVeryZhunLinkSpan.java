/*
 * Clickable span that opens the attended flight's veryZhunURL in a browser through a VIEW intent.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;

class FlightDynamicDetailVeryZhunLinkSpan extends ClickableSpan {
    final AttentionFlightViewModel attentionFlightViewModel;
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailVeryZhunLinkSpan(FlightDynamicDetailFragment fragment, AttentionFlightViewModel attentionFlightViewModel) {
        this.fragment = fragment;
        this.attentionFlightViewModel = attentionFlightViewModel;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Because super is not called, the paint keeps its own color instead of the link color,
        // and the underline stays off.
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // With no model, the click does nothing.
        if (this.attentionFlightViewModel != null) {
            Uri uri = Uri.parse(this.attentionFlightViewModel.veryZhunURL);
            Context context = view.getContext();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The browser application id extra is set to this app's package, which lets a browser
            // reuse one window for links coming from the same app.
            intent.putExtra("com.android.browser.application_id", context.getPackageName());
            // NEW_TASK is needed because the view's context may not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
