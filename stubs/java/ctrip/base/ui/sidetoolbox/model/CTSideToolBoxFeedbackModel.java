// Stand-in for the host app's ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel: the feedback entry of
// the side tool box.
package ctrip.base.ui.sidetoolbox.model;

import ctrip.business.feedback.model.CommonFeedbackModel;

public class CTSideToolBoxFeedbackModel {

    private CommonFeedbackModel feedbackModel;

    public void setFeedbackModel(CommonFeedbackModel model) {
        feedbackModel = model;
    }

    public CommonFeedbackModel getFeedbackModel() {
        return feedbackModel;
    }
}
