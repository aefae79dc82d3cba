package ctrip.android.flight.view.showboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;

/**
 * Clickable span that opens veryZhunURL and is drawn without an underline.
 */
class FlightDynamicDetailFragment$4 extends ClickableSpan {
    final AttentionFlightViewModel attentionFlightViewModel;
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailFragment$4(FlightDynamicDetailFragment flightDynamicDetailFragment, AttentionFlightViewModel attentionFlightViewModel) {
        this.fragment = flightDynamicDetailFragment;
        this.attentionFlightViewModel = attentionFlightViewModel;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // A null model makes the tap do nothing.
        if (this.attentionFlightViewModel != null) {
            Uri parse = Uri.parse(this.attentionFlightViewModel.veryZhunURL);
            Context context = view.getContext();
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.putExtra("com.android.browser.application_id", context.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK is set because the view's context need not be an activity.
            // The package name extra lets a browser reuse one window for this app.
            intent.setFlags(268435456);
            context.startActivity(intent);
        }
    }
}
