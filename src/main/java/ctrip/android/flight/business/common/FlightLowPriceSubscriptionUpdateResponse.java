/*
 * Response bean for adding or changing low-price alerts. It returns a result code, a message, a
 * list of per-item results and an optional list of notes. SerializeField indexes 0 to 3 match
 * protobuf tags 1 to 4, and only the result list is marked required. Both lists start empty, and
 * clone gives each one its own copy through BusinessListUtil.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.common.model.FlightSubscriptionNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ****************************
 * Class discription:添加或修改机票低价提醒返回
 * <p/>
 * ****************************
 */
public class FlightLowPriceSubscriptionUpdateResponse extends CtripBusinessBean implements Cloneable {
    //结果可能为
    @SerializeField(format="0=成功;1=失败", index=0, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result;
    //处理结果
    @SerializeField(format="", index=1, length=0, require = false, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message;
    //低价提醒结果列表
    @SerializeField(format="", index=2, length=0, require = true, serverType="FlightLowPriceSubscriptionResultItemInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> flightLowPriceSubscriptionResultList;
    //提示信息列表
    @SerializeField(format="", index=3, length=0, require = false, serverType="FlightSubscriptionNoteInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightSubscriptionNoteInformationModel> noteList;

    /**
     * Uses the same realServiceCode as the update request.
     */
    public FlightLowPriceSubscriptionUpdateResponse() {
        realServiceCode = "13017901";
        // The default 0 is the value the format string marks as success.
        result = 0;
        message = "";
        // Both lists start empty rather than null, so code that reads a response that was never
        // filled can loop over them without a null check.
        flightLowPriceSubscriptionResultList = new ArrayList<FlightLowPriceSubscriptionResultItemInformationModel>();
        noteList = new ArrayList<FlightSubscriptionNoteInformationModel>();

    }

    /**
     * Any exception is printed and null is returned. If the first cloneList call throws, noteList
     * is not reassigned, but the half-built copy is still returned.
     */
    @Override
    public FlightLowPriceSubscriptionUpdateResponse clone() {
        FlightLowPriceSubscriptionUpdateResponse flightLowPriceSubscriptionUpdateResponse = null;
        try {
            flightLowPriceSubscriptionUpdateResponse = (FlightLowPriceSubscriptionUpdateResponse) super.clone();
            // Replaces the result list reference carried over by the inherited clone with the list
            // from BusinessListUtil.cloneList.
            flightLowPriceSubscriptionUpdateResponse.flightLowPriceSubscriptionResultList = BusinessListUtil.cloneList(flightLowPriceSubscriptionResultList);
            // The note list is replaced in the same way. It is done after the result list, and
            // both calls sit inside the same try block.
            flightLowPriceSubscriptionUpdateResponse.noteList = BusinessListUtil.cloneList(noteList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightLowPriceSubscriptionUpdateResponse;
    }
}
