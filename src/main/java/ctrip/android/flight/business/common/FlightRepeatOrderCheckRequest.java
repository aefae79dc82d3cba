/*
 * Builds a duplicate-order check from flight segments, passengers, ticket and order totals,
 * existing order IDs, a flight hash token and extension entries. Each field has a serializer index
 * from 0 to 8 and a protobuf tag one higher, so a new field must extend both sequences without
 * reusing a number. The service code is shared with FlightRepeatOrderCheckResponse, which also has
 * a hashToken field. clone reassigns all four lists and leaves the two PriceType fields as
 * super.clone produced them.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightPublicExistOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightRepeatOrderExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightRepeatOrderCheckRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Required Int4 with no listed codes; unlike flightType below it, it has no documented values
     * and stays 0 unless the caller sets it.
     */
    @SerializeField(
            format="",
            index=0,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
	/* 1=国内;2=国际 */
    @SerializeField(
            format="1=国内;2=国际",
            index=1,length=0,require=false,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int flightType = 0;
    /**
     * Optional list whose server-side element type is FlightPublicExistOrderIdInfo; require=false
     * lets it stay empty, unlike flightInfoList and passengerInfoList, which are required.
     */
    @SerializeField(
            format="",
            index=2,length=0,require=false,serverType="FlightPublicExistOrderIdInfo",type=SerializeType.List
    )
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPublicExistOrderIdInfoModel> existOrderIDList = new ArrayList<>();
	/* flightInfoList */
    @SerializeField(
            format="",
            index=3,length=0,require=true,serverType="FlightPublicRepeatCheckInformation",type=SerializeType.List
    )
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPublicRepeatCheckInformationModel> flightInfoList = new ArrayList<>();
	/* 机票总费用(仅机票的总费用，不包含保险以及机建) */
    @SerializeField(
            format="",
            index=4,length=0,require=true,serverType="",type=SerializeType.Price
    )
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType totalTicketPrice = new PriceType();
	/* 订单总费用(含机建的总费用，含保险,上门送票快递费等) */
    @SerializeField(
            format="",
            index=5,length=0,require=true,serverType="",type=SerializeType.Price
    )
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType totalPrice = new PriceType();
	/* 乘机人信息，含装填和航班号等 */
    @SerializeField(
            format="",
            index=6,length=0,require=true,serverType="FlightRepeatCheckPassengerInformation",type=SerializeType.List
    )
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightRepeatCheckPassengerInformationModel> passengerInfoList = new ArrayList<>();
	/* 航班安全hash值 */
    @SerializeField(
            format="",
            index=7,length=0,require=false,serverType="",type=SerializeType.Dynamic
    )
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String hashToken = "";
    /**
     * Highest index and tag in the bean; a new field would take index 9 and tag 10 to keep the
     * tag-equals-index-plus-one pattern.
     */
    @SerializeField(
            format="",
            index=8,length=0,require=false,serverType="FlightRepeatOrderExtendInformation",type=SerializeType.List
    )
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightRepeatOrderExtendInformationModel> extendList = new ArrayList<>();

	public FlightRepeatOrderCheckRequest() {

        super.realServiceCode = "13001201";
        
    }

    @Override
    public FlightRepeatOrderCheckRequest clone() {
        // Stays null when super.clone throws, and the method then returns null.
        FlightRepeatOrderCheckRequest o = null;
        try {
            o = (FlightRepeatOrderCheckRequest) super.clone();
            // The four list fields are reassigned in declaration order; if cloneList throws
            // partway, o is returned with the later lists still as super.clone left them, so a
            // failure at flightInfoList leaves flightInfoList, passengerInfoList and extendList
            // untouched.
            o.existOrderIDList = BusinessListUtil.cloneList(existOrderIDList);
            o.flightInfoList = BusinessListUtil.cloneList(flightInfoList);
            o.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList);
            o.extendList = BusinessListUtil.cloneList(extendList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
