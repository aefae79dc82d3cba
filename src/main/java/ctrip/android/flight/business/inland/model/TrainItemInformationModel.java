/*
 * Holds one train item: a flag, a list of FlightTrainSectionInformationModel sections and a
 * remark, annotated for both SerializeField and protocol buffers. Its flag format adds the value
 * 4, for an air-rail package, to the departure (1) and arrival (2) values that
 * TrainInformationModel also uses. The clone replaces the section list with the output of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TrainItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 火车标志
     */
    @SerializeField(serverType = "Int32", length = 0, index = 0, format = "1=出发火车（出发第一段） 2=到达火车（到达后一段） 4=是空铁套餐", type = SerializeType.Int4, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;
    /**
     * 火车段信息
     */
    @SerializeField(serverType = "FlightTrainSectionInformation", length = 0, index = 1, format = "", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightTrainSectionInformationModel> trainSectionList = new ArrayList<FlightTrainSectionInformationModel>();
    /**
     * 备注
     */
    @SerializeField(serverType = "String", length = 0, index = 2, format = "", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String trainTicketRemark = "";

    public TrainItemInformationModel() {
        // Uses the service code shared with the two tag area models.
        super.realServiceCode = "10400202";
    }

    @Override
    public TrainItemInformationModel clone() {
        TrainItemInformationModel cloneObject = null;
        try {
            cloneObject = (TrainItemInformationModel) super.clone();
            // Replaces the section list in the copy with BusinessListUtil.cloneList of this
            // object's list, and only runs when the inherited clone has succeeded.
            cloneObject.trainSectionList = BusinessListUtil.cloneList(trainSectionList);
        } catch (Exception e) {
            // Null is returned only when the inherited clone itself fails; a failure in cloneList
            // still returns the copy.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
