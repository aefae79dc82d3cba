/*
 * Copies a clause's title, content type and content from a FlightClauseInformationModel. Callers
 * can then ask whether the content is a lookup key, a URL or, when neither check holds, literal
 * text.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightClauseInformationModel;
import ctrip.business.ViewModel;

/**
 * 国际填写页支付确认时同意的条款（标题和正文；正文按类型是文本、内容的Key或URL）
 */
public class FlightIntlClauseViewModel extends ViewModel {
    private String title = "";
    // 0=内容 1=内容索引的Key 2=内容的URL
    private int contentType = 0;
    private String content = "";

    /**
     * A null model returns early and keeps the previous values, which are empty on a new instance;
     * otherwise all three fields are overwritten as given, even if they are null.
     */
    public void setViewModel(FlightClauseInformationModel model) {
        if (model == null) {
            return;
        }
        title = model.clauseTitle;
        contentType = model.clauseContentType;
        content = model.clauseContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Any type other than 1 or 2, including the default 0, makes both isScriptKey and isUrl return
     * false.
     */
    public boolean isScriptKey() {
        return contentType == 1;
    }

    public boolean isUrl() {
        return contentType == 2;
    }
}
