// Stand-in for the host app's ctrip.base.ui.sidetoolbox.CTSideToolBox: a small floating button at the page side;
// a tap opens the feedback entry of its config.
package ctrip.base.ui.sidetoolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ctrip.business.feedback.model.CommonFeedBack;

public class CTSideToolBox extends TextView {

    private CTSideToolBoxConfig config;

    public CTSideToolBox(Context context) {
        this(context, null);
    }

    public CTSideToolBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("反馈");
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (config != null && config.feedbackConfig != null) {
                    CommonFeedBack.start(getContext(), config.feedbackConfig.getFeedbackModel());
                }
            }
        });
    }

    public void setConfig(CTSideToolBoxConfig config) {
        this.config = config;
    }

    public CTSideToolBoxConfig getConfig() {
        return config;
    }
}
