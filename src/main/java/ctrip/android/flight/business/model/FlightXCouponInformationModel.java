/*
 * Carries one X coupon attached to a flight booking: type, code, display name, validity dates,
 * flags, deduction strategy, notes, bound passengers and product policy. All fields are mapped by
 * protobuf tags. It embeds FlightXCouponDeductionStrategyModel and FlightXCouponPolicyModel as
 * single messages, and FlightXNoteModel and FlightXCouponPassengerModel as repeated ones. clone
 * walks into each of these so the copy gets its own nested references. The constructor sets the
 * same service code used by the nested coupon models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXCouponInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	* 优惠券类型
	*/
 	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
 	public int couponType = 0;

	/**
	* 优惠券编码。（存在的话，绑定机票订单提交入参）
	*/	 	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponCode = "";

	/**
	* 优惠券命名，占位符基数，单独列出来，因为列表展示需要。（该字段是展示给用户看的领取的“优惠券”命名）
	*/	 	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String displayName = "";

	/**
	* 生效日期 YYYY-MM-DD
	*/	 	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startDate = "";

	/**
	* 失效日期 YYYY-MM-DD
	*/	 	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String disableDate = "";

	/**
	* 排他性
	*/	 	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flag = 0;

	/**
	* 1（代表 无门槛，仅仅看 startAmount)、2 +（代表 1对1, 这个是对应的 折扣）
	*/	 	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int unitType = 0;

	/**
	* 扩展字段
	*/	 	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String extension = "";

	/**
	* 优惠券抵扣策略类型(需要服务端配置数据)
	*/	 	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int deductionStrategyType = 0;

	/**
	* 优惠券抵扣策略字段
	*/	 	@ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightXCouponDeductionStrategyModel flightXCouponDeductionStrategyModel = new FlightXCouponDeductionStrategyModel();	

	/**
	* 优惠券说明表
	*/	 	@ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXNoteModel> noteList=new ArrayList<FlightXNoteModel>();	

	/**
	* 优惠券绑定乘客列表字段 FlightXCouponPassengerModel
	*/	 	@ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXCouponPassengerModel> passengerList=new ArrayList<FlightXCouponPassengerModel>();	

	/**
	* 位标 (flag为1,代表机票)
	*/	 	@ProtoBufferField(tag = 13, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flagMap = 0;

	/**
	* 营销类型
	*/	 	@ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
	public int marketType = 0;

	/**
	* 产品策略信息
	*/	 	@ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightXCouponPolicyModel couponPolicyInfoModel = new FlightXCouponPolicyModel();	
	
	public FlightXCouponInformationModel () {
		super.realServiceCode = "13011301";
	}
	
	/**
	 * After super.clone, the two single nested messages are replaced through their own clone, and
	 * the two lists through BusinessListUtil.cloneList.
	 */
	public FlightXCouponInformationModel clone() {
		FlightXCouponInformationModel model = null;
		try {
			model = (FlightXCouponInformationModel) super.clone();
							// The nested models start non-null but are public fields that can be
							// set to null. A null one is skipped, so cloning does not throw on it.
							if (flightXCouponDeductionStrategyModel != null) {
					model.flightXCouponDeductionStrategyModel = flightXCouponDeductionStrategyModel.clone();
				}
									// Each list field of the copy is reassigned to what
									// BusinessListUtil.cloneList returns for this instance's list.
									// It does not keep the reference that super.clone put there.
									model.noteList = BusinessListUtil.cloneList(noteList);
									model.passengerList = BusinessListUtil.cloneList(passengerList);
							if (couponPolicyInfoModel != null) {
					model.couponPolicyInfoModel = couponPolicyInfoModel.clone();
				}
		} catch (Exception e) {
			// model is assigned as soon as super.clone succeeds. If a nested clone or cloneList
			// throws after that, the caller gets that partly copied object instead of null. Null
			// comes back only when super.clone itself fails.
			e.printStackTrace();
		}
		return model;
	}
}
