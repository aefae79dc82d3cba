/*
 * Carries one optional text value, content, under the realServiceCode that the constructor sets,
 * mapped to serializer index 0 and protobuf tag 1. A shallow clone is enough because the only
 * field is an immutable String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleBasicStringInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Defaults to an empty string rather than null; in case 7, per the format note, it holds a
     * JSON string whose keys are agreed with the client.
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String",
            format = "当7时：下发的是一个JSON串，JSON内部的属性和客户端约定好，不能随意修改，下发的内容见设计文档。",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String content = "";

    public FlightInlandMiddleBasicStringInformationModel()
    {
        super.realServiceCode="10003201";
    }

    @Override
    public FlightInlandMiddleBasicStringInformationModel clone() {
        FlightInlandMiddleBasicStringInformationModel cloneData = null;
        try {
            cloneData = (FlightInlandMiddleBasicStringInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneData;
    }
}
