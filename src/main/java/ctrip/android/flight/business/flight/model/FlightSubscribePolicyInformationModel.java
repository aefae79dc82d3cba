/*
 * Describes one bookable fare offer in a subscription record: a policy flag (1 means cash back is
 * possible), a product ID, the cabin-class entries it covers, a discount rate as a decimal string,
 * price and rebate as PriceType, the remaining ticket count, and an activity bitmap where 1 marks
 * a mobile-only offer. FlightSubscribeRecordingInfromationModel keeps a list of these in
 * flightPolicyList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 
 *  订票结构
 *
 */
public class FlightSubscribePolicyInformationModel extends CtripBusinessBean implements
		Cloneable {
	
	//unit : 政策标识
	@SerializeField(format = "1=可以返现",index = 0 , type = SerializeType.Int10)
	public int flag = 0;

	//unit : 产品标识
	@SerializeField(index = 1 , type = SerializeType.Dynamic)
	public String productID = "";

	//unit : 舱位信息
	@SerializeField(index = 2 , type = SerializeType.List, serverType = "FlightSubscribeClassInformation")
	public ArrayList<FlightSubscribeClassInformationModel> classInforList = new ArrayList<FlightSubscribeClassInformationModel>();

	//unit : 折扣率
	@SerializeField(index = 3 , type = SerializeType.Decimal1)
	public String discoundRate = "";

	//unit : 价格
	@SerializeField(index = 4 , type = SerializeType.Price)
	public PriceType price = new PriceType();

	//unit : 余票张数
	@SerializeField(index = 5 , type = SerializeType.Int4)
	public int quantity = 0;

	//unit : 返现金额
	@SerializeField(index = 6 , type = SerializeType.Price)
	public PriceType rebateAmount = new PriceType();

	//unit : 活动标识Bitmap
	@SerializeField(format="0=无活动;1=手机专享;",index = 7 , type = SerializeType.Int4)
	public int activityBitMap = 0;
	
	/**
	 * price and rebateAmount start as new PriceType objects, and classInforList starts as an empty
	 * list, so a fresh instance has no null fields.
	 */
	public FlightSubscribePolicyInformationModel() {
		super();
	    super.realServiceCode = "10399702";
		
	}
	
	/**
	 * After the superclass copy, only classInforList is replaced, with the result of
	 * BusinessListUtil.cloneList. price and rebateAmount keep the values set by super.clone.
	 */
	public FlightSubscribePolicyInformationModel clone() {
		FlightSubscribePolicyInformationModel cloneModel = null;
		try {
			cloneModel = (FlightSubscribePolicyInformationModel) super.clone();
			
			cloneModel.classInforList = BusinessListUtil.cloneList(this.classInforList);
		} catch( Exception ex ) {
			// If cloneList throws after super.clone succeeded, the partly built copy is still
			// returned. If super.clone itself fails, null is returned.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneModel;
	}

}
