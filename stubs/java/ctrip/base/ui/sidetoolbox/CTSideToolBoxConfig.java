// Stand-in for the host app's ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig: settings of the side tool box
// (business type, owner page, feedback entry), made by its Builder.
package ctrip.base.ui.sidetoolbox;

import android.app.Activity;

import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;

public class CTSideToolBoxConfig {

    public final String bizType;
    public final Activity ownerActivity;
    public final CTSideToolBoxFeedbackModel feedbackConfig;

    private CTSideToolBoxConfig(Builder builder) {
        bizType = builder.bizType;
        ownerActivity = builder.ownerActivity;
        feedbackConfig = builder.feedbackConfig;
    }

    /** A builder holding this config's settings. */
    public Builder newBuilder() {
        return new Builder().setBizType(bizType).setOwnerActivity(ownerActivity).setFeedbackConfig(feedbackConfig);
    }

    public static class Builder {
        private String bizType;
        private Activity ownerActivity;
        private CTSideToolBoxFeedbackModel feedbackConfig;

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setOwnerActivity(Activity activity) {
            this.ownerActivity = activity;
            return this;
        }

        public Builder setFeedbackConfig(CTSideToolBoxFeedbackModel feedbackConfig) {
            this.feedbackConfig = feedbackConfig;
            return this;
        }

        public CTSideToolBoxConfig build() {
            return new CTSideToolBoxConfig(this);
        }
    }
}
