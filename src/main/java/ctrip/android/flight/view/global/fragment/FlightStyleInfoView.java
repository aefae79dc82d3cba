package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * Aircraft overlay of the international middle page: the craft rows of the inland overlay, headed
 * by the carrier flight (titleContent) and followed by the operating flight (originalFlight) and
 * the segment notice. A tap on the dimmed space around it closes it through the ClickInterface.
 */
public class FlightStyleInfoView extends ctrip.android.flight.view.inland.fragment.FlightStyleInfoView {

    private ClickInterface clickInterface;

    public FlightStyleInfoView(Context context, FlightCraftViewModel craftViewModel, String notice, String originalFlight, String titleContent) {
        super(context, craftViewModel);
        LinearLayout content = (LinearLayout) getChildAt(0);
        addRow(content, titleContent, 0);
        addRow(content, StringUtil.emptyOrNull(originalFlight) ? "" : "实际乘坐 " + originalFlight, content.getChildCount());
        addRow(content, notice, content.getChildCount());
        setOnClickeOutSpaceListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    clickInterface.onClose();
                }
            }
        });
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    private void addRow(LinearLayout content, String text, int index) {
        if (StringUtil.emptyOrNull(text)) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xff333333);
        content.addView(textView, index);
    }

    public interface ClickInterface {
        void onClose();
    }
}
