/*
 * Holds the reply to the V2 X product settings call: a result code and message, plus lists of
 * confirm page items, order notes and coupons. SerializeField index and ProtoBufferField tag stay
 * in step, with the tag equal to the index plus one; for example, couponInfoList has index 4 and
 * tag 5. The constructor shares realServiceCode with FlightXProductSetingV2Request. clone copies
 * the bean and then reassigns its three lists.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightXProductConfirmPageItemInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductCouponInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The field names flightXProductSetingList, noteList, couponInfoList and resultMsg repeat those in
 * FlightXProductSetingResponse, but the lists hold different model types here: confirm page item,
 * confirm page note and FlightXProductCouponInformationModel. Code moving data between the two
 * classes cannot assume their elements match.
 */
public class FlightXProductSetingV2Response extends CtripBusinessBean implements Cloneable{
    
	/*---0=成功;1=请求X产品接口失败---*/
    @SerializeField(format = "0=成功;1=请求X产品接口失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;

    /*---结果消息---*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMsg = "";

    /*---展示内容---*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightXProductConfirmPageItemInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductConfirmPageItemInformationModel> flightXProductSetingList = new ArrayList<>();

    /*---订单备注---*/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightXProductConfirmPageNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductConfirmPageNoteInformationModel> noteList = new ArrayList<>();

    /*---优惠券信息---*/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightXProductCouponInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductCouponInformationModel> couponInfoList = new ArrayList<>();
    
    public FlightXProductSetingV2Response(){
        // Same value as the FlightXProductSetingV2Request constructor sets.
        super.realServiceCode = "13011301";
    }

    /**
     * Returns null if super.clone() throws. If one of the cloneList calls throws instead, the
     * lists after it keep what super.clone() gave them.
     */
    @Override
	public FlightXProductSetingV2Response clone() {
		FlightXProductSetingV2Response _entity = null;

		try {
			_entity = (FlightXProductSetingV2Response)super.clone();
			
			// result and resultMsg need no reassignment, since an int is copied by value and a
			// String cannot change.
			_entity.flightXProductSetingList = BusinessListUtil.cloneList(this.flightXProductSetingList);
			
			_entity.noteList = BusinessListUtil.cloneList(this.noteList);
			
			_entity.couponInfoList = BusinessListUtil.cloneList(this.couponInfoList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}
