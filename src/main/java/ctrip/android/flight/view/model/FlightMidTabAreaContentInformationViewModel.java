/*
 * Holds a middle tag's code, flag, title, content, logo URL and background color, plus optional
 * detail and style models. The class has only getters, so values come from construction alone. All
 * three constructors end in the eight-argument one, and getNewInstance builds an instance from a
 * business model.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.business.inland.model.FlightMidTabAreaContentInformationModel;
import ctrip.business.ViewModel;

public class FlightMidTabAreaContentInformationViewModel extends ViewModel {

    /**
     * 标签代码
     */
    private String tagCode = "";

    /**
     * 标签信息位Flag
     */
    private long flag = 0;


    /**
     * 标签标题
     */
    private String title = "";

    /**
     * 标签内容
     */
    private String content = "";

    /**
     * 标签图片Url
     */
    private String logoURL = "";

    /**
     * 标签背景色
     */
    private String backgroundColor = "";

    /**
     * 标签信息实体
     */
    private FlightInlandMiddleTagAreaDetailInformationModel midTagAreaDetailInfo;

    /**
     * 标签样式
     */
    private FlightInlandMiddleTagStyleInformationModel midTagStyleInfoModel;

    /**
     * Assigns every argument directly, so nulls passed in replace the empty-string defaults.
     */
    public FlightMidTabAreaContentInformationViewModel(String tagCode, long flag,
                                                       String title, String content, String logoURL,
                                                       String backgroundColor, FlightInlandMiddleTagAreaDetailInformationModel midTagAreaDetailInfo, FlightInlandMiddleTagStyleInformationModel midTagStyleInfoModel) {
        this.tagCode = tagCode;
        this.flag = flag;
        this.title = title;
        this.content = content;
        this.logoURL = logoURL;
        this.backgroundColor = backgroundColor;
        this.midTagAreaDetailInfo = midTagAreaDetailInfo;
        this.midTagStyleInfoModel = midTagStyleInfoModel;
    }


    public FlightMidTabAreaContentInformationViewModel(String tagCode, long flag,
                                                       String title, String content, String logoURL,
                                                       String backgroundColor) {
        // Leaves both the detail and style models null.
        this(tagCode, flag, title, content, logoURL, backgroundColor, null, null);
    }

    public FlightMidTabAreaContentInformationViewModel(String tagCode, long flag, String title, String content, String logoURL,
                                                       FlightInlandMiddleTagAreaDetailInformationModel midTagAreaDetailInfo, FlightInlandMiddleTagStyleInformationModel midTagStyleInfoModel) {
        // Uses an empty background color and keeps the given detail and style models.
        this(tagCode, flag, title, content, logoURL, "", midTagAreaDetailInfo, midTagStyleInfoModel);
    }

    /**
     * 创建一个新对象
     *
     * @param midTagAreaDetailInfo 标签实体
     */
    public static FlightMidTabAreaContentInformationViewModel getNewInstance(FlightMidTabAreaContentInformationModel model, FlightInlandMiddleTagAreaDetailInformationModel midTagAreaDetailInfo, FlightInlandMiddleTagStyleInformationModel midTagStyleInfoModel) {
        // model must be non-null. Its six fields are taken by reference, and the two extra models
        // are passed through unchanged.
        return new FlightMidTabAreaContentInformationViewModel(model.tagCode, model.flag, model.title,
                model.content, model.logoURL, model.backgroundColor, midTagAreaDetailInfo, midTagStyleInfoModel);
    }

    /**
     * Getter
     */
    public String getTagCode() {
        return tagCode;
    }

    public long getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public FlightInlandMiddleTagAreaDetailInformationModel getMidTagAreaDetailInfo() {
        return midTagAreaDetailInfo;
    }

    public FlightInlandMiddleTagStyleInformationModel getMidTagStyleInfoModel() {
        return midTagStyleInfoModel;
    }
}
