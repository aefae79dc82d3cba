/*
 * Holds the reply to the X product settings call: a result code and message, plus lists of setting
 * items, price packages, area settings, order notes, coupons and package products. Each field is
 * mapped by both a SerializeField index and a ProtoBufferField tag. The constructor stamps the
 * inherited realServiceCode. clone builds on the copy from super.clone() and reassigns every list
 * field through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightInlandConfirmPageSetInformationModel;
import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductSetingItemInformationModel;
import ctrip.android.flight.business.common.model.XproductCouponInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageNewInformationModel;
import ctrip.android.flight.business.inland.model.FlightMutilPackageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Every serialized field carries two parallel descriptors: a SerializeField index counted from 0,
 * and a ProtoBufferField tag that is always that index plus one. For example, packageNewList has
 * index 8 and tag 9. List fields use Label.REPEATED with Datatype.MESSAGE, and the int and String
 * fields use Label.OPTIONAL. Protobuf identifies fields on the wire by tag, so existing tags
 * should not be renumbered when fields are added.
 */
public class FlightXProductSetingResponse extends CtripBusinessBean implements Cloneable{
    
    /*---0=非直连用车（用车BU提供） 1=直连用车（机票BU提供）(6.16之后版本都走机票的用车接口,该字段已经失去原有的业务含义,后期升级可去掉)---*/
    @SerializeField(format = "0=非直连用车（用车BU提供） 1=直连用车（机票BU提供）(6.16之后版本都走机票赵明的用车接口,该字段已经失去原有的业务含义,后期升级可去掉)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int useCarSourceType = 0;
    
    /*---X产品用车配置列表---*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightXProductSetingItemInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductSetingItemInformationModel> flightXProductSetingList = new ArrayList<>();
    
    /*---价格等信息列表---*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightMutilPackageInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightMutilPackageInformationModel> mutilPricePackageInforList = new ArrayList<>();
    
    /*---调整区域中的产品顺序等---*/
    @SerializeField(format = "调整区域中的产品顺序等", index = 3, length = 0, require = false, serverType = "FlightInlandConfirmPageSetInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandConfirmPageSetInformationModel> areaSettingList = new ArrayList<>();
    
    /*---订单备注---*/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightVerifyPageNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightVerifyPageNoteInformationModel> noteList = new ArrayList<>();
    
    /*---0=成功 1=请求X产品接口失败---*/
    @SerializeField(format = "0=成功 1=请求X产品接口失败", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;
    
    /*---结果消息---*/
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMsg = "";
    
    /*---优惠券信息---*/
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "XproductCouponInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<XproductCouponInformationModel> couponInfoList = new ArrayList<>();
    
    /*
    *打包产品列表
    */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightInlandPackageNewInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 9, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandPackageNewInformationModel> packageNewList = new ArrayList<>();

    /**
     * Fields start as 0, an empty string and empty lists, so a freshly built response holds no
     * nulls.
     */
    public FlightXProductSetingResponse() {
        // Written into the field inherited from CtripBusinessBean; every instance of this class
        // gets the same value.
        super.realServiceCode = "13006501";
    }

	/**
	 * Returns a copy, or null if super.clone() throws. The single catch covers every step, so an
	 * exception partway through the list copies leaves a copy whose remaining list fields are
	 * whatever super.clone() produced.
	 */
	@Override
	public FlightXProductSetingResponse clone() {
	    FlightXProductSetingResponse _entity = null;

		try {
			// useCarSourceType, result and resultMsg are taken as they come from super.clone();
			// ints are copied by value and a String cannot change, so they need no extra step.
			_entity = (FlightXProductSetingResponse)super.clone();
			
			// Each of the six list fields is reassigned here in turn. A new list field added to
			// the class needs its own line like these, or the copy keeps whatever super.clone()
			// left in it.
			_entity.flightXProductSetingList = BusinessListUtil.cloneList(this.flightXProductSetingList);
			
			_entity.mutilPricePackageInforList = BusinessListUtil.cloneList(this.mutilPricePackageInforList);
			
			_entity.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);
			
			_entity.noteList = BusinessListUtil.cloneList(this.noteList);
			
			_entity.couponInfoList = BusinessListUtil.cloneList(this.couponInfoList);
			
			_entity.packageNewList = BusinessListUtil.cloneList(this.packageNewList);
		} catch (Exception ex) {
			// The exception is only printed, so the caller's only sign of failure is a null or
			// partly copied result.
			ex.printStackTrace();
		}
		
		return _entity;
	}
}
