// Stand-in for the host app's ctrip.business.feedback.model.CommonFeedBack: opens the host's feedback page; here
// the request is recorded and printed.
package ctrip.business.feedback.model;

import android.content.Context;

public class CommonFeedBack {

    public static CommonFeedbackModel lastFeedback;

    public static void start(Context context, CommonFeedbackModel model) {
        lastFeedback = model;
        ctrip.foundation.util.LogUtil.d("CommonFeedBack", "feedback page asked: " + model);
    }
}
