// Stand-in for the host app's ctrip.business.feedback.model.CommonFeedbackModel: what a user feedback is about
// (page, source, offered questions, screenshots).
package ctrip.business.feedback.model;

import java.util.List;
import java.util.Map;

public class CommonFeedbackModel implements Cloneable {

    public String pageId = "";
    public int bizType;
    public int source;
    public String pageUrl = "";
    public List<String> imageUrls;
    public Map<Integer, String> questions;

    public CommonFeedbackModel() {
    }

    public CommonFeedbackModel(String pageId, int bizType, int source) {
        this.pageId = pageId;
        this.bizType = bizType;
        this.source = source;
    }

    @Override
    public CommonFeedbackModel clone() {
        try {
            return (CommonFeedbackModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "CommonFeedbackModel{pageId=" + pageId + ", bizType=" + bizType + ", source=" + source
                + ", questions=" + questions + ", images=" + imageUrls + "}";
    }
}
