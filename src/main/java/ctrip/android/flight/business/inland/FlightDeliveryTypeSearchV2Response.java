/*
 * Holds the reply for the service code also used by FlightDeliveryTypeSearchV2Request: a list of
 * delivery entries, a remark, a transaction number and a list of notes. The fields carry indices 0
 * to 3 and tags 1 to 4. clone does a shallow super.clone and then rebuilds both lists through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * deliveryList is the only field marked require = true. remark and transactionNo default to empty
 * strings and both lists to empty ArrayLists, so an unfilled reply holds no nulls.
 */
public class FlightDeliveryTypeSearchV2Response extends CtripBusinessBean implements Cloneable {
    /**
     * 配送方式列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightDeliveryInformationV2", type = SerializeType.List)
    @ProtoBufferField(tag = 1, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightDeliveryInformationV2Model> deliveryList = new ArrayList<FlightDeliveryInformationV2Model>();
    /**
     * 备注说明
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String remark = "";
    /**
     * 交易编号
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String transactionNo = "";
    /**
     * 配送说明信息列表
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandDeliveryNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandDeliveryNoteInformationModel> noteList = new ArrayList<FlightInlandDeliveryNoteInformationModel>();

    public FlightDeliveryTypeSearchV2Response() {
        // Same realServiceCode as the request class, assigned for every instance.
        this.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryTypeSearchV2Response clone() {
        // Starts null and is returned as null if super.clone throws.
        FlightDeliveryTypeSearchV2Response cloneResponse = null;
        try {
            cloneResponse = (FlightDeliveryTypeSearchV2Response) super.clone();
            // deliveryList is rebuilt before noteList. If this call throws, neither list is
            // replaced and the copy shares both with the original.
            cloneResponse.deliveryList = BusinessListUtil.cloneList(deliveryList);
            cloneResponse.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResponse;
    }
}
