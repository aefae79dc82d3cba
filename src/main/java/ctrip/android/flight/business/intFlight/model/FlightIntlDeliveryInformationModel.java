/*
 * Carries an order's delivery choice: the delivery method, its display name, whether eligibility
 * must be checked, the candidate sites and optional extra details. Unlike the plainer models here,
 * its clone does more than the superclass copy. It assigns the copy a list from
 * BusinessListUtil.cloneList and, when present, a clone of the extension object.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;
import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 配送信息
 */

public class FlightIntlDeliveryInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightIntlDeliveryInformationModel(){
		super.realServiceCode = "11000302";
	}
	/**
	 * The listed codes are powers of two, 1 through 256; the field starts as the NULL constant
	 * rather than any listed code.
	 */
	@SerializeField(index = 0 , require = true , type = SerializeType.Enum , length = 0 , format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS);256=SF=顺丰快递" , serverType = "BasicDeliveryType" )
	public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

	@SerializeField(index = 1 , require = true , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String deliveryName = "";

	@SerializeField(index = 2 , require = true , type = SerializeType.Boolean , length = 0 , format = "" , serverType = "" )
	public boolean needCheckEligibility = false;

	@SerializeField(index = 3 , require = true , type = SerializeType.List , length = 0 , format = "目前合并邮寄只下发最晚送达的那个包合并，如果同一天送达，则取最后提交的那单" , serverType = "FlightDeliverySiteV2" )
	public ArrayList<FlightDeliverySiteV2Model>  siteList = new ArrayList<FlightDeliverySiteV2Model>();

	/**
	 * Marked not required and nullable, yet it starts non-null; the clone below checks for null
	 * before copying it.
	 */
	@SerializeField(index = 4 , require = false , type = SerializeType.NullableClass , length = 0 , format = "" , serverType = "FlightDeliveryInformationExtend" )
	public FlightDeliveryInformationExtendModel  extendInfoModel = new FlightDeliveryInformationExtendModel();

	@Override
	public FlightIntlDeliveryInformationModel clone(){
		FlightIntlDeliveryInformationModel o= null;
		try{
		o=(FlightIntlDeliveryInformationModel) super.clone();

		o.siteList = BusinessListUtil.cloneList(siteList);
		// Covers the case where extendInfoModel was set to null; the copy then keeps the
		// superclass clone's value for it.
		if(extendInfoModel != null){
		o.extendInfoModel=extendInfoModel.clone();
		}
		}catch(Exception ex){
			// An exception from super.clone leaves o null. One thrown later by cloneList or the
			// nested clone returns an already created copy with only some fields replaced.
			BusinessLogUtil.d("Exception", ex);
			}
		return o;
	
		}
}
