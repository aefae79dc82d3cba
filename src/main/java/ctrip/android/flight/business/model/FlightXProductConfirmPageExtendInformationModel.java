/*
 * Carries one extension setting for the flight service order page: extendType 1 asks whether the
 * worry-free product needs ID card details extracted, and extendParams holds the matching value as
 * a string, 0 for no and 1 for yes per the field notes. Both are protobuf-tagged, defaulting to 0
 * and empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班服务下单页扩展信息
 */
public class FlightXProductConfirmPageExtendInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * <b>名称 </b>：拓展类型</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>1=无忧产品是否需要抽取身份证信息</li>
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int extendType=0;
    /**
     * <b>名称 </b>：拓展参数</br>
     * <b>备注 </b>：<li>当ExtendType==1时，传2代表需要抽取身份证，传字符串：false or true 0：不抽取，1:抽取</li>
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String extendParams="";

    public FlightXProductConfirmPageExtendInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightXProductConfirmPageExtendInformationModel clone() {
        FlightXProductConfirmPageExtendInformationModel result = null;
        try {
            result = (FlightXProductConfirmPageExtendInformationModel) super.clone();
        } catch (Exception e) {
            // A super.clone failure prints the trace and returns null.
            e.printStackTrace();
        }

        return result;
    }
}
