/*
 * Builds a fixed vertical panel in the constructor. It shows the policy's refund and change text
 * and the activity remark, each only when present, and then an insurance-info line that is always
 * shown. A tap on that line is forwarded to the ClickInterface, which can be set after
 * construction.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;

/**
 * 下单页的退改签说明浮层：政策的退改签文字、活动说明；点“保险说明”交给 ClickInterface
 */
public class FlightOrderRefundInfoView extends LinearLayout {

    public interface ClickInterface {
        void clickInfo();
    }

    private ClickInterface clickInterface;

    public FlightOrderRefundInfoView(Context context, IntlFlightPolicyInfoViewModel policy, BasicActivityInfoViewModel activityInfo,
                                     boolean showQteBack) {
        super(context);
        setOrientation(VERTICAL);
        if (policy != null && !TextUtils.isEmpty(policy.refundChangeContent)) {
            addText(policy.refundChangeContent);
        }
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.activityRemark)) {
            addText(activityInfo.activityRemark);
        }
        // This line is added even when both texts above are missing, so the panel is never empty.
        TextView insuranceInfo = addText("保险说明");
        insuranceInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setClickInterface has been called does nothing.
                if (clickInterface != null) {
                    clickInterface.clickInfo();
                }
            }
        });
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The view is returned so that a caller can attach a listener, as the insurance line does.
        return textView;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }
}
