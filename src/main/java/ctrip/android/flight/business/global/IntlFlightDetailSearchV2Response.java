/*
 * Holds the reply of the flight detail search. It carries trip type, product attributes, segments,
 * fare policies, notes, clauses, tags, low prices, notifications, A/B test entries and middle-page
 * tab content, along with an error code, error text and a bit-flag field. As in the request, each
 * field maps to a SerializeField index and to a ProtoBufferField tag equal to that index plus one,
 * so both encodings fill the same object. Lists and strings start empty, so an absent tag leaves
 * an empty value rather than null. clone() rebuilds every list and the nested product attribute
 * model after a shallow copy.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlClauseInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlLowPriceInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlMidTabAreaInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlProductAttributeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightDetailSearchV2Response extends CtripBusinessBean implements Cloneable{
	public IntlFlightDetailSearchV2Response(){
		// Same code as IntlFlightDetailSearchV2Request, which ties this reply to that request.
		this.realServiceCode="11000802";
	}

	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程",type = SerializeType.Enum,length = 0,index = 0, require = true, serverType = "FlightTripType")
	@ProtoBufferField(tag=1,type=Datatype.ENUM,label=Label.OPTIONAL)
	public
	FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 1, require = false, serverType = "")
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String transactionNo = "";

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 2, require = true, serverType = "")
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String productID = "";

	/**
	 * Typed NullableClass and null-checked in clone(), so readers should not count on the initial
	 * empty model surviving decoding.
	 */
	@SerializeField(format = "",type = SerializeType.NullableClass,length = 0,index = 3, require = false, serverType = "FlightIntlProductAttributeInformation")
	@ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public
	FlightIntlProductAttributeInformationModel productAttributeInfoModel = new FlightIntlProductAttributeInformationModel();

	/**
	 * The segment, policy and note lists are the required collections in this reply; the other
	 * lists are optional and may stay empty.
	 */
	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 4, require = true, serverType = "FlightIntlSegmentInfor")
	@ProtoBufferField(tag=5,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlSegmentInforModel> segmentList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 5, require = true, serverType = "FlightIntlPolicyMainDetailInformation")
	@ProtoBufferField(tag=6,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlPolicyMainDetailInformationModel> policyList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 6, require = true, serverType = "FlightIntlNoteInformation")
	@ProtoBufferField(tag=7,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlNoteInformationModel> noteList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 7, require = false, serverType = "FlightIntlClauseInformation")
	@ProtoBufferField(tag=8,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlClauseInformationModel> flightClauseList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 8, require = false, serverType = "FlightIntlDetailCartridgeInformation")
	@ProtoBufferField(tag=9,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlDetailCartridgeInformationModel> cartridgeList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 9, require = false, serverType = "FlightIntlDetailTagListInformation")
	@ProtoBufferField(tag=10,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlDetailTagListInformationModel> flightTagList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 10, require = false, serverType = "")
	@ProtoBufferField(tag=11,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String messageToken = "";

	/**
	 * 0 means no error. A non-zero code is read together with errorMessage, whose format text ties
	 * its message to code 1.
	 */
	@SerializeField(format = "0=无出错;1001=出错，返回到第一程列表页（刷新）;1=查询SOA接口失败，无数据返回时提示用户（6.21）",type = SerializeType.Int4,length = 0,index = 11, require = false, serverType = "")
	@ProtoBufferField(tag=12,type=Datatype.INT32,label=Label.OPTIONAL)
	public
	int errorReturn = 0;

	@SerializeField(format = "当1时：抱歉，查询未成功，请重新尝试一下",type = SerializeType.Dynamic,length = 0,index = 12, require = false, serverType = "")
	@ProtoBufferField(tag=13,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String errorMessage = "";

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 13, require = false, serverType = "FlightEmergencyNotificationInfo")
	@ProtoBufferField(tag=14,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();

	/**
	 * A long bit mask sent as INT64. Each key in the format text is a single bit (2, 8, 16, 32,
	 * 16384), and a flag is on when (flagMap & key) != 0. For example, flagMap = 18 is 16 + 2, so
	 * the bits for 2 and 16 are on and the bit for 8 is off. A new flag must take an unused power
	 * of two, or it will collide with an existing one.
	 */
	@SerializeField(format = "2=填写页查询常旅客信息是查机票的还是查公共的开关（1：查机票的；）（6.19）;8=国际接送机的开关控制（1：表示开关打开，0：表示关闭无特惠页）（6.21转移到PolicyLIst中）;16=Y舱查询时是否推荐更多高舱位数据（1：标识支持，0：标识不支持）（6.20）;32=是否在中间页行程信息中展示舱位信息并且高亮（1：是，0：否）（6.22）;;;16384=乘机人手机号是否必填开关（0:标识选填1：标识必填）（7.01）;",type = SerializeType.Int20,length = 0,index = 14, require = false, serverType = "")
	@ProtoBufferField(tag=15,type=Datatype.INT64,label=Label.OPTIONAL)
	public
	long flagMap = 0;

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 15, require = false, serverType = "FlightIntlLowPriceInformation")
	@ProtoBufferField(tag=16,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlLowPriceInformationModel> lowPriceList = new ArrayList<>();

	/**
	 * Holds FlightIntlControlABTInformationModel entries, a different model type from the
	 * FlightIntlABTInformationModel list of the same name in the request.
	 */
	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 16, require = false, serverType = "FlightIntlControlABTInformation")
	@ProtoBufferField(tag=17,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlControlABTInformationModel> aBTInfoList = new ArrayList<>();

	@SerializeField(format = "中间页活动Tab的内容动画样式展示，根据产品要求是按照内容维度来做样式和动画的控制",type = SerializeType.List,length = 0,index = 17, require = false, serverType = "FlightIntlMidTabAreaInformation")
	@ProtoBufferField(tag=18,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlMidTabAreaInformationModel> flightMidTabAreaInfoList = new ArrayList<>();

	@Override
	public IntlFlightDetailSearchV2Response clone() {
		IntlFlightDetailSearchV2Response cloneObj = null;
		try {
			cloneObj =(IntlFlightDetailSearchV2Response) super.clone();
			// Guarded so that a null model stays null in the copy instead of causing a
			// NullPointerException.
			if (productAttributeInfoModel!=null)
				cloneObj.productAttributeInfoModel= productAttributeInfoModel.clone();
			cloneObj.segmentList=(ArrayList<FlightIntlSegmentInforModel>) BusinessListUtil.cloneList(segmentList);
			cloneObj.policyList=(ArrayList<FlightIntlPolicyMainDetailInformationModel>) BusinessListUtil.cloneList(policyList);
			cloneObj.noteList=(ArrayList<FlightIntlNoteInformationModel>) BusinessListUtil.cloneList(noteList);
			cloneObj.flightClauseList=(ArrayList<FlightIntlClauseInformationModel>) BusinessListUtil.cloneList(flightClauseList);
			cloneObj.cartridgeList=(ArrayList<FlightIntlDetailCartridgeInformationModel>) BusinessListUtil.cloneList(cartridgeList);
			cloneObj.flightTagList=(ArrayList<FlightIntlDetailTagListInformationModel>) BusinessListUtil.cloneList(flightTagList);
			cloneObj.notificationList=(ArrayList<FlightEmergencyNotificationInfoModel>) BusinessListUtil.cloneList(notificationList);
			cloneObj.lowPriceList=(ArrayList<FlightIntlLowPriceInformationModel>) BusinessListUtil.cloneList(lowPriceList);
			cloneObj.aBTInfoList=(ArrayList<FlightIntlControlABTInformationModel>) BusinessListUtil.cloneList(aBTInfoList);
			cloneObj.flightMidTabAreaInfoList=(ArrayList<FlightIntlMidTabAreaInformationModel>) BusinessListUtil.cloneList(flightMidTabAreaInfoList);
		} catch (Exception e) {
			// The exception is only printed. The caller gets null if super.clone() failed, or a
			// copy whose lists after the failing step still point at the original's.
			e.printStackTrace();
		}
		return cloneObj;
	}
}
