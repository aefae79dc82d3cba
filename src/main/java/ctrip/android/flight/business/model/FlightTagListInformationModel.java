/*
 * Groups an integer switch, a tag type and a repeated list of tag detail messages under protobuf
 * tags 1 to 3; clone() copies the bean and then rebuilds the list through BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTagListInformationModel extends CtripBusinessBean implements Cloneable {
    // 标签开关
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int tagSwitch;

    // 标签类型
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int tagType;

    // 标签列表
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightTagDetailInformationModel> tagList;

    public FlightTagListInformationModel() {
        super.realServiceCode = "10401002";
        tagSwitch = 0;
        tagType = 0;
        // The list starts empty, not null, so callers can iterate or add to it without a check.
        tagList = new ArrayList<FlightTagDetailInformationModel>();
    }

    public FlightTagListInformationModel clone() {
        FlightTagListInformationModel newModel = null;
        try {
            newModel = (FlightTagListInformationModel) super.clone();
            // The clone's list field is reassigned from BusinessListUtil.cloneList instead of
            // keeping the reference that super.clone() produced.
            newModel.tagList = BusinessListUtil.cloneList(tagList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }

}
