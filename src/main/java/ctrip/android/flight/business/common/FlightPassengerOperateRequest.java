/*
 * Requests adding or modifying passengers in one call, sending a service version, a
 * domestic/international flag, the operation type and the passenger list. Fields carry only
 * field-index serializer annotations and no protobuf tags, so indexes 0 to 3 alone describe the
 * bean. flag uses 0 and 1 as an Int10, whereas the requests that select domestic or international
 * under Int4 use 1 and 2 or 0 and 1.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightPassengerOperateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPassengerOperateRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Required Int4 with no listed codes; it stays 0 unless the caller sets it.
     */
    @SerializeField(
            format="",
            index=0,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    public int serviceVersion = 0;
	/* 0 =国内;1 =国际 */
    @SerializeField(
            format="0 =国内;1 =国际",
            index=1,length=0,require=false,serverType="",type=SerializeType.Int10
    )
    public int flag = 0;
	/* 1 = Add(I);;2 = Modify(U) */
    @SerializeField(
            format="1 = Add(I);;2 = Modify(U)",
            index=2,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    public int operateType = 0;
    /**
     * Required list with server type FlightPassengerOperateInformation; clone gives the copy a
     * reference returned by BusinessListUtil.cloneList.
     */
    @SerializeField(
            format="",
            index=3,length=0,require=true,serverType="FlightPassengerOperateInformation",type=SerializeType.List
    )
    public ArrayList<FlightPassengerOperateInformationModel> passengerInfoList = new ArrayList<>();

	public FlightPassengerOperateRequest() {

        super.realServiceCode = "13001401";
        
    }

    @Override
    public FlightPassengerOperateRequest clone() {
        FlightPassengerOperateRequest o = null;
        try {
            o = (FlightPassengerOperateRequest) super.clone();
            // If cloneList throws, the copy from super.clone is returned with this field
            // unchanged.
            o.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
