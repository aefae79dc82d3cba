/*
 * Holds one flight order create or modify request as public fields that callers fill in and a
 * serializer reads. Each field carries two wire descriptions: a SerializeField index for the
 * positional format and a ProtoBufferField tag for protobuf. Across all 31 fields the tag is the
 * index plus one, so serviceVersion is index 0 and tag 1, and hotelInfoList is index 30 and tag
 * 31. Every list and nested model starts as a new empty object and every string as empty, so a
 * fresh request can be filled without null checks. The constructor fixes the service code, and
 * clone returns a copy whose nested models and lists are swapped for their own clone or cloneList
 * results.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightInlandBasicOperateTypeEnum;
import ctrip.android.flight.business.inland.model.BIUserActionInformationModel;
import ctrip.android.flight.business.inland.model.FlightContactInformationModel;
import ctrip.android.flight.business.inland.model.FlightHotelInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreatOrderExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliverySettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageUnselectInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPassengerSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.inland.model.FlightOrderCreateInformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.inland.model.FlightValetDriverInformationModel;
import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Eleven fields are marked require = true in SerializeField: serviceVersion, operateType,
 * operateEType, orderInfoModel, segmentList, priceList, isNeedInvoice, contactInfoModel,
 * deliveryInfoModel, passengerList and passengerSettingList. Nothing in this class checks them.
 * flag is a bit set whose meanings are listed in its format text; for example, a value of 9 has
 * the 1 and 8 bits set. operateType and operateEType describe the same operation, one as an int
 * and one as an enum. They are written as separate entries, at index 3 and index 4, and nothing
 * here keeps them in step, so changing one leaves the other as it was.
 */
public class FlightOrderCreateV2Request extends CtripBusinessBean implements Cloneable {

	/** 接口版本 */
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true, 
			type = SerializeType.Int4, 
			serverType = "Int32")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion = 0;

	/** (添加位标识  ,从右往左) 1=空铁特惠 2=航司空铁（不需要身份证校验） 4=Buddy_Pay=朋友代付（2.6.0）, 8=不需要核对乘客姓名（6.13）, 16=空铁特惠允许单订机票（Hybrid6.14需求）, 32=三选套餐限制儿童婴儿开关（1表示走老逻辑，0表示走新逻辑）, 64=填写页X产品走AB模式展示标记（1标识走多图模式，0表示走简单模式）（6.18）, 128==预订流程中调用Modify服务标记（1标识预订流程调用Modify的情况，Create时不传值，0标识其他流程调用Modify的情况，比如订单详情）（6.19）判断。 256==Modify订单时客户端补偿创建订单的数据的开关状态，Modify时客户端上传，上传的来源是Create时服务端下发的（1：全量参数上传，0：仅修改中的数据）, 512==是否需要报销凭证（6.21）(1:标识需要，0标识不需要)*/
	@SerializeField(
			format = "1=空铁特惠 2=航司空铁（不需要身份证校验） 4=Buddy_Pay=朋友代付（2.6.0） 8=不需要核对乘客姓名（6.13） 16=空铁特惠允许单订机票（Hybrid6.14需求） 32=三选套餐限制儿童婴儿开关（1表示走老逻辑，0表示走新逻辑） 64=填写页X产品走AB模式展示标记（1标识走多图模式，0表示走简单模式）（6.18） 128==预订流程中调用Modify服务标记（1标识预订流程调用Modify的情况，Create时不传值，0标识其他流程调用Modify的情况，比如订单详情）（6.19）判断。 256==Modify订单时客户端补偿创建订单的数据的开关状态，Modify时客户端上传，上传的来源是Create时服务端下发的（1：全量参数上传，0：仅修改中的数据） 512==是否需要报销凭证（6.21）(1:标识需要，0标识不需要)", 
			index = 1,
			length = 0,
			require = false, 
			type = SerializeType.Int20, 
			serverType = "Int64")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long flag = 0L;

	/** 下单环节流程号 */
	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String transactionNo = "";

	/** 0=创建订单 1=修改未提交订单(订单还未提交时的修改) 2=修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持) 3=修改订单（6.10）4=重复订单继续预订(6.12) */
	@SerializeField(
			format = "0=创建订单 1=修改未提交订单(订单还未提交时的修改) 2=修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持) 3=修改订单（6.10） 4=重复订单继续预订(6.12)", 
			index = 3,
			length = 0,
			require = true, 
			type = SerializeType.Int4, 
			serverType = "Int32")
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int operateType = 0;

	/** 0=Create=创建订单 1=Modify_Unsub=修改未提交订单(订单还未提交时的修改) 2=Modify_sub=修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持) 3=Modify=修改订单（6.10）4=Modify_repeat=重复订单继续预订(6.12) */
	@SerializeField(
			format = "0=Create=创建订单 1=Modify_Unsub=修改未提交订单(订单还未提交时的修改) 2=Modify_sub=修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持) 3=Modify=修改订单（6.10） 4=Modify_repeat=重复订单继续预订(6.12)", 
			index = 4,
			length = 0,
			require = true, 
			type = SerializeType.Enum, 
			serverType = "FlightInlandBasicOperateType")
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightInlandBasicOperateTypeEnum operateEType = FlightInlandBasicOperateTypeEnum.NULL;

	/** 订单基础数据内容节点 */
	@SerializeField(
			format = "", 
			index = 5,
			length = 0,
			require = true, 
			type = SerializeType.NullableClass, 
			serverType = "FlightOrderCreateInformation")
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public FlightOrderCreateInformationModel orderInfoModel = new FlightOrderCreateInformationModel();

	/** 重复订单信息 */
	@SerializeField(
			format = "", 
			index = 6,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandCreateDuplicateOrderIdInfo")
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandCreateDuplicateOrderIdInfoModel> duplicateOrderIDList = new ArrayList<FlightInlandCreateDuplicateOrderIdInfoModel>();

	/** 航段信息数据内容集合 */
	@SerializeField(
			format = "", 
			index = 7,
			length = 0,
			require = true, 
			type = SerializeType.List, 
			serverType = "FlightSegmentSetting")
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<FlightSegmentSettingModel>();

	/** 价格信息节点 */
	@SerializeField(
			format = "", 
			index = 8,
			length = 0,
			require = true, 
			type = SerializeType.List, 
			serverType = "InlandFlightCreatePriceDetailInformation")
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<InlandFlightCreatePriceDetailInformationModel> priceList = new ArrayList<InlandFlightCreatePriceDetailInformationModel>();

	/** 促销的集合 */
	@SerializeField(
			format = "", 
			index = 9,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandPromotionSetting")
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandPromotionSettingModel> promotionList = new ArrayList<FlightInlandPromotionSettingModel>();

	/** 套餐数据内容集合 */
	@SerializeField(
			format = "", 
			index = 10,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandPackageSetting")
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandPackageSettingModel> packageList = new ArrayList<FlightInlandPackageSettingModel>();

	/** 代驾信息表 */
	@SerializeField(
			format = "", 
			index = 11,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightValetDriverInformation")
	@ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightValetDriverInformationModel> valetDriverInforList = new ArrayList<FlightValetDriverInformationModel>();

	/** 是否选择了发票 */
	@SerializeField(
			format = "", 
			index = 12,
			length = 0,
			require = true, 
			type = SerializeType.Boolean, 
			serverType = "Boolean")
	@ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isNeedInvoice = false;

	/** 可传多title列表，每个title一条记录 */
	@SerializeField(
			format = "可传多title列表，每个title一条记录", 
			index = 13,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandInvoiceInformation")
	@ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandInvoiceInformationModel> invoiceList = new ArrayList<FlightInlandInvoiceInformationModel>();

	/** 联系人数据内容节点 */
	@SerializeField(
			format = "", 
			index = 14,
			length = 0,
			require = true, 
			type = SerializeType.Class, 
			serverType = "FlightContactInformation")
	@ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();

	/** 配送信息 */
	@SerializeField(
			format = "", 
			index = 15,
			length = 0,
			require = true, 
			type = SerializeType.NullableClass, 
			serverType = "FlightInlandDeliverySetting")
	@ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public FlightInlandDeliverySettingModel deliveryInfoModel = new FlightInlandDeliverySettingModel();

	/** 乘客信息 */
	@SerializeField(
			format = "", 
			index = 16,
			length = 0,
			require = true, 
			type = SerializeType.List, 
			serverType = "FlightInlandBasicPassenger")
	@ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandBasicPassengerModel> passengerList = new ArrayList<FlightInlandBasicPassengerModel>();

	/** 乘客设置 */
	@SerializeField(
			format = "", 
			index = 17,
			length = 0,
			require = true, 
			type = SerializeType.List, 
			serverType = "FlightInlandPassengerSetting")
	@ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandPassengerSettingModel> passengerSettingList = new ArrayList<FlightInlandPassengerSettingModel>();

	/** 其它信息 */
	@SerializeField(
			format = "", 
			index = 18,
			length = 0,
			require = false, 
			type = SerializeType.NullableClass, 
			serverType = "BIUserActionInformation")
	@ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public BIUserActionInformationModel miscInfoModel = new BIUserActionInformationModel();

	/** 客户信息 */
	@SerializeField(
			format = "", 
			index = 19,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String customerInfo = "";

	/** 校验码 */
	@SerializeField(
			format = "", 
			index = 20,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String checkCode = "";

	/** 扩展 */
	@SerializeField(
			format = "", 
			index = 21,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandCreatOrderExtendInformation")
	@ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandCreatOrderExtendInformationModel> extendInfoList = new ArrayList<FlightInlandCreatOrderExtendInformationModel>();

	/** 支付限制 */
	@SerializeField(
			format = "", 
			index = 22,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandSubmitPaymentLimitInformation")
	@ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandSubmitPaymentLimitInformationModel> paymentLimitInfoList = new ArrayList<FlightInlandSubmitPaymentLimitInformationModel>();

	/** UUID */
	@SerializeField(
			format = "",
			index = 23,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String gUID = "";

	/** 消息token */
	@SerializeField(
			format = "",
			index = 24,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String messageToken = "";

	/** 校验token */
	@SerializeField(
			format = "",
			index = 25,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String availTokenNo = "";

	/** 套餐数据信息 */
	@SerializeField(
			format = "",
			index = 26,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandPackageSettingInformation")
	@ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandPackageSettingInformationModel> packageSettingList = new ArrayList<FlightInlandPackageSettingInformationModel>();

	/** 用户未选择的套餐数据信息 */
	@SerializeField(
			format = "",
			index = 27,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandPackageUnselectInformation")
	@ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandPackageUnselectInformationModel> packageUnselectList = new ArrayList<FlightInlandPackageUnselectInformationModel>();

	/** 其他信息 */
	@SerializeField(
			format = "",
			index = 28,
			length = 0,
			require = false, 
			type = SerializeType.Dynamic, 
			serverType = "String")
	@ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String createOrderInfo = "";

	/** ABT信息 */
	@SerializeField(
			format = "",
			index = 29,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightInlandABTInformation")
	@ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightInlandABTInformationModel> aBTInfoList = new ArrayList<FlightInlandABTInformationModel>();

	/** 机酒数据信息 */
	@SerializeField(
			format = "",
			index = 30,
			length = 0,
			require = false, 
			type = SerializeType.List, 
			serverType = "FlightHotelInformation")
	@ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightHotelInformationModel> hotelInfoList = new ArrayList<FlightHotelInformationModel>();

	/**
	 * Leaves every field at its declared default: serviceVersion and operateType are 0, flag is
	 * 0L, operateEType is NULL, isNeedInvoice is false, strings are empty, and each list and
	 * nested model is a fresh empty instance.
	 */
	public FlightOrderCreateV2Request() {
		// Runs the parent constructor first, so the assignment below is the last write to
		// realServiceCode during construction.
		super();
        // Overwrites the inherited realServiceCode with this request's fixed service code,
        // replacing whatever the parent constructor may have set. clone never reassigns this
        // field, so a copy carries whatever super.clone() gives it.
        this.realServiceCode = "10401002";
	}

    /**
     * Builds a copy in two stages. First super.clone() produces the base object. Then each nested
     * model and each list field is replaced with a copy made from this object's value. Scalar,
     * enum and string fields are not reassigned, so they come through exactly as super.clone()
     * returns them; sharing the strings is harmless because Java strings are immutable. Any
     * exception is caught inside the method, so callers never see one and must handle a null
     * result instead.
     */
    @Override
    public FlightOrderCreateV2Request clone() {
        // Starts as null so that a failure inside super.clone() itself leaves nothing to return
        // but null.
        FlightOrderCreateV2Request newObj = null;
        try {
        	// After this assignment the copy exists. If any later step throws, the method still
        	// returns this object, with the fields before the failing step replaced and the rest
        	// still as super.clone() produced them.
        	newObj = (FlightOrderCreateV2Request) super.clone();
        	// Clones the model only when it is present. A null orderInfoModel is left as the base
        	// clone has it rather than triggering a call on null; its SerializeType is
        	// NullableClass, so null is an expected value here.
        	if (this.orderInfoModel != null) {
                newObj.orderInfoModel = this.orderInfoModel.clone();
            }
        	// Each list below is handed straight to BusinessListUtil.cloneList with no null check
        	// in this method, so how a null list is treated depends entirely on that helper.
        	newObj.duplicateOrderIDList = BusinessListUtil.cloneList(this.duplicateOrderIDList);
        	// segmentList and priceList are both required lists; the copy gets its own list
        	// objects, so adding or removing entries on the copy does not change the source's
        	// list.
        	newObj.segmentList = BusinessListUtil.cloneList(this.segmentList);
        	newObj.priceList = BusinessListUtil.cloneList(this.priceList);
        	newObj.promotionList = BusinessListUtil.cloneList(this.promotionList);
        	newObj.packageList = BusinessListUtil.cloneList(this.packageList);
        	newObj.valetDriverInforList = BusinessListUtil.cloneList(this.valetDriverInforList);
        	newObj.invoiceList = BusinessListUtil.cloneList(this.invoiceList);
        	// contactInfoModel is serialized as Class rather than NullableClass, but it still gets
        	// the same null guard, so a null value here does not break clone.
        	if (this.contactInfoModel != null) {
                newObj.contactInfoModel = this.contactInfoModel.clone();
            }
        	// deliveryInfoModel is NullableClass and required, so a null here is plausible and is
        	// skipped in the same way as orderInfoModel.
        	if (this.deliveryInfoModel != null) {
                newObj.deliveryInfoModel = this.deliveryInfoModel.clone();
            }
        	// passengerList and passengerSettingList are copied independently, and nothing in this
        	// class checks that their sizes or entries still match each other.
        	newObj.passengerList = BusinessListUtil.cloneList(this.passengerList);
        	newObj.passengerSettingList = BusinessListUtil.cloneList(this.passengerSettingList);
        	// miscInfoModel is optional and NullableClass; a null stays as the base clone left it.
        	if (this.miscInfoModel != null) {
                newObj.miscInfoModel = this.miscInfoModel.clone();
            }
        	// extendInfoList and paymentLimitInfoList are optional lists; they are copied in the
        	// same way as the required ones, with no special case for being empty.
        	newObj.extendInfoList = BusinessListUtil.cloneList(this.extendInfoList);
        	newObj.paymentLimitInfoList = BusinessListUtil.cloneList(this.paymentLimitInfoList);
        	// packageSettingList and packageUnselectList hold selected and unselected package data
        	// separately, and each gets its own copy.
        	newObj.packageSettingList = BusinessListUtil.cloneList(this.packageSettingList);
        	newObj.packageUnselectList = BusinessListUtil.cloneList(this.packageUnselectList);
        	// aBTInfoList is copied like every other list, so the copy's entries come from
        	// cloneList rather than being the same list object.
        	newObj.aBTInfoList = BusinessListUtil.cloneList(this.aBTInfoList);
        	// hotelInfoList is the last list field, at index 30. With this step, every list and
        	// nested-model field in the class has been given a copied value; transactionNo,
        	// customerInfo, checkCode, gUID, messageToken, availTokenNo and createOrderInfo are
        	// strings and are left as they come from super.clone().
        	newObj.hotelInfoList = BusinessListUtil.cloneList(this.hotelInfoList);
        } catch (Exception e) {
            // Only prints the stack trace; the failure is not rethrown, so the caller receives
            // either null or a partly copied object and has no exception to tell it which.
            e.printStackTrace();
        }
        // Returns null only when super.clone() itself failed. Otherwise it returns the copy, with
        // every nested model and list replaced unless a later step threw.
        return newObj;
    }

}
