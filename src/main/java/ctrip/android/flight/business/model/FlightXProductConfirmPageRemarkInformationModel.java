/*
 * Holds one remark shown on the flight service order page: a first-level title and its content,
 * both empty Strings by default and tagged 1 and 2 for protobuf. The price item model in this
 * package imports its remark type from the common.model package rather than this class.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班服务下单页备注信息
 */
public class FlightXProductConfirmPageRemarkInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     *<b>名称 </b>：标题</br>
     *<b>字段格式 </b>：AN</br>
     *<b>备注 </b>：<li>一级标题</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title="";

    /**
     *<b>名称 </b>：内容</br>
     *<b>字段格式 </b>：AN</br>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String content="";

    public FlightXProductConfirmPageRemarkInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightXProductConfirmPageRemarkInformationModel clone() {
        FlightXProductConfirmPageRemarkInformationModel mResult = null;
        try {
            mResult = (FlightXProductConfirmPageRemarkInformationModel) super.clone();
        } catch (Exception e) {
            // A failure prints the trace and yields null.
            e.printStackTrace();
        }
        return mResult;
    }
}
