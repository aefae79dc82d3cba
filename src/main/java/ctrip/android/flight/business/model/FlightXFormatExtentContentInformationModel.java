/*
 * Holds one block of extended text under an X product: a subtitle and a repeated list of
 * sub-content items. Each field is mapped twice, by SerializeField index and by protobuf tag, with
 * the tag equal to the index plus one (subTitle: index 0, tag 1).
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * X产品拓展信息模型
 */
public class FlightXFormatExtentContentInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * <b>名称 </b>：子标题</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：当是国际接送机抵用券时：使用方法或者详细说明
     * */
    @SerializeField(format = "当是国际接送机抵用券时：使用方法或者详细说明", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String subTitle = "";
    /**
     * <b>名称 </b>：子明细信息</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>示例：使用时将进行真实性校验，包括姓名、证件号……</li>
     * */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightXSubContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<FlightXSubContentInformationModel> subContentList = new ArrayList<>();

    public FlightXFormatExtentContentInformationModel() {
        super.realServiceCode = "13009301";
    }

    @Override
    public FlightXFormatExtentContentInformationModel clone() {
        FlightXFormatExtentContentInformationModel result = null;
        try {
            result = (FlightXFormatExtentContentInformationModel) super.clone();
            // Replaces the list with what BusinessListUtil.cloneList returns for this object's
            // list; subTitle is an immutable String and needs no extra step.
            result.subContentList = BusinessListUtil.cloneList(this.subContentList);
        } catch (Exception e) {
            // If cloneList throws after super.clone succeeded, result is already set, so the copy
            // is returned with its list as super.clone left it; only a super.clone failure yields
            // null.
            e.printStackTrace();
        }
        return result;
    }
}
