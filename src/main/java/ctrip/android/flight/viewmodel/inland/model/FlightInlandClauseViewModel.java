/*
 * One product clause of the inland fill-in page, filled from a service clause model. contentType
 * decides how content is read. It is plain text when neither isScriptKey nor isUrl is true, which
 * also covers any code other than 1 or 2.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.inland.model.FlightInlandClauseInformationModel;
import ctrip.business.ViewModel;

/**
 * 国内填写页的产品条款（标题和正文；正文按类型是文本、内容的Key或URL）
 */
public class FlightInlandClauseViewModel extends ViewModel {
    private String title = "";
    // 0=内容 1=内容索引的Key 2=内容的URL
    private int contentType = 0;
    private String content = "";

    /**
     * Null input keeps the previous values. Otherwise title, type and content are all overwritten
     * together.
     */
    public void setViewModel(FlightInlandClauseInformationModel model) {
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

    public boolean isScriptKey() {
        return contentType == 1;
    }

    public boolean isUrl() {
        return contentType == 2;
    }
}
