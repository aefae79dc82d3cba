/*
 * Carries pop-up activity data as three optional strings: an area code, an activity code and the
 * pop-up content. All default to empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     弹窗活动信息

*/
public class HomePagePopInfoModel extends CtripBusinessBean implements Cloneable {

    public HomePagePopInfoModel() {
        super();
        // Fixed service code for every instance.
        this.realServiceCode = "13031809";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String areacode = "";//国家编码

    /**
     * Unlike the home page tip model's activityCode, this field name is all lower case, and
     * callers must use it exactly.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String activitycode = "";//活动编码

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String popcontent = "";//弹窗内容

    public HomePagePopInfoModel clone() {
        HomePagePopInfoModel cloneObj = null;
        try {
            // Any exception prints its trace and leaves null as the result.
            cloneObj = (HomePagePopInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
