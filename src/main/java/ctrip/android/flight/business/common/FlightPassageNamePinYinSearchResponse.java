/*
 * Carries the reply to the name-to-pinyin lookup: a status code, an optional message and the list
 * of converted entries. Only the status is marked required for the field-index serializer, and
 * under protobuf all three are optional or repeated, tagged at index plus one. The service code
 * matches the request's. The default result of 0 is also the listed success value, so a bean whose
 * result is never set reads as success.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightPassengerNameToPinYinResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPassageNamePinYinSearchResponse extends CtripBusinessBean implements Cloneable {

	/* 0=成功;1=失败 */
    @SerializeField(
            format="0=成功;1=失败",
            index=0,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
	/* 静态显示消息 */
    @SerializeField(
            format="",
            index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic
    )
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMsg = "";
	/* 拼音对应实体集 */
    @SerializeField(
            format="",
            index=2,length=0,require=false,serverType="FlightPassengerNameToPinYinResultInformation",type=SerializeType.List
    )
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPassengerNameToPinYinResultInformationModel> passengerInfosList = new ArrayList<>();

	public FlightPassageNamePinYinSearchResponse() {

        super.realServiceCode = "13016001";
        
    }

    @Override
    public FlightPassageNamePinYinSearchResponse clone() {
        // Starts as null so that a failing super.clone leads to a null return.
        FlightPassageNamePinYinSearchResponse o = null;
        try {
            o = (FlightPassageNamePinYinSearchResponse) super.clone();
            // If cloneList throws here, the copy from super.clone is still returned with the list
            // field as super.clone left it.
            o.passengerInfosList = BusinessListUtil.cloneList(passengerInfosList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
