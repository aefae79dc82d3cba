/*
 * Holds a topic's name, cover image URL, entry label and a repeated list of city codes, all as
 * protobuf strings under tags 1 to 4; the constructor gives each of them an empty default.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FlightTopicInfoModel extends CtripBusinessBean implements Cloneable {
    // 专题名称
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String topicName;
    // 专题封面图
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl;
    // 入口标签
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String topicLabel;
    // 适用城市列表
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> cityCodeList;

    public FlightTopicInfoModel() {
        super.realServiceCode = "13031201";
        topicName = "";
        imageUrl = "";
        topicLabel = "";
        // Because of these empty defaults, a fresh bean has no null fields.
        cityCodeList = new ArrayList<String>();
    }

    /**
     * Relies on super.clone() alone; an exception there prints its trace and null is returned.
     */
    public FlightTopicInfoModel clone() {
        FlightTopicInfoModel newModel = null;
        try {
            newModel = (FlightTopicInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }

}
