/*
 * Describes how an international order's documents are delivered: the delivery type and its name,
 * an eligibility flag, candidate sites, optional extended data, notes and an encrypted string. Its
 * constructor sets a different service code from the order models above. clone goes beyond
 * super.clone by reassigning both lists and the extend model to cloned versions.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.business.inland.model.FlightDeliveryExtendNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;
import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlDeliveryInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Enum with flag-like values per its format, among them 1 no delivery, 2 post, 4 email and 128
	 * merged mail; 8 and 64 are marked no longer used.
	 */
	@SerializeField(format = "1=PJN=不需要配送(不需要报销凭证) 2=PJS=邮寄配送(平邮，邮寄报销凭证) 4=SND=Email发送（6.15.2） 8=GET=市内自取（已不用） 16=AIR=机场自取（国际暂无） 32=EMS=EMS邮递 64=CND=商旅送货信息（已不用） 128=MRG=合并邮寄(PJS) 256=SF=顺丰快递",index = 0,length = 0,require = true,serverType = "BasicDeliveryType",type = SerializeType.Enum)
	@ProtoBufferField(tag = 1,type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicDeliveryTypeEnum deliveryType =BasicDeliveryTypeEnum.NULL;

	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = Datatype.STRING, label = Label.OPTIONAL)
	public String deliveryName ="";

	@SerializeField(format = "",index = 2,length = 0,require = true,serverType = "Boolean",type = SerializeType.Boolean)
	@ProtoBufferField(tag = 3,type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean needCheckEligibility =false;

	/**
	 * Per its format, for merged mailing only the latest-arriving package is sent, and on a
	 * same-day tie the last submitted order.
	 */
	@SerializeField(format = "目前合并邮寄只下发最晚送达的那个包合并，如果同一天送达，则取最后提交的那单",index = 3,length = 0,require = true,serverType = "FlightDeliverySiteV2",type = SerializeType.List)
	@ProtoBufferField(tag = 4,type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightDeliverySiteV2Model> siteList =new ArrayList<FlightDeliverySiteV2Model>();

	/**
	 * Typed NullableClass and not required, so clone guards against null before cloning it.
	 */
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "FlightDeliveryInformationExtend",type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 5,type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightDeliveryInformationExtendModel extendInfoModel =new FlightDeliveryInformationExtendModel();

	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "FlightDeliveryExtendNoteInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 6,type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightDeliveryExtendNoteInformationModel> deliveryNoteInfoList =new ArrayList<FlightDeliveryExtendNoteInformationModel>();

	@SerializeField(format = "",index = 6,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7,type = Datatype.STRING, label = Label.OPTIONAL)
	public String encryptionStr ="";

	public FlightIntlDeliveryInformationModel(){
		this.realServiceCode = "11000302";
	}

	@Override
	public FlightIntlDeliveryInformationModel clone() {
		FlightIntlDeliveryInformationModel model = null;
		try{
			model = (FlightIntlDeliveryInformationModel) super.clone();
			// Reassigns the list that super.clone left in place to the result of
			// BusinessListUtil.cloneList.
			model.siteList = BusinessListUtil.cloneList(this.siteList);
			// With a null extendInfoModel the clone call would throw, so the copy keeps whatever
			// super.clone set.
			if(extendInfoModel != null){
				model.extendInfoModel = this.extendInfoModel.clone();
			}
			model.deliveryNoteInfoList = BusinessListUtil.cloneList(this.deliveryNoteInfoList);
		}
		catch(Exception ex){
			// If a later step throws after super.clone succeeded, model is already set, so a
			// partly updated copy is returned instead of null.
			ex.printStackTrace();
		}
		return model;
	}
}
