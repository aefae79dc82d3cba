/*
 * Wraps one package offer as a bean whose fields the serializer fills through SerializeField
 * indexes 0 to 6 and ProtoBufferField tags 1 to 7, each tag one above its index. It nests a
 * FlightIntlDetailPackageBaseInformationModel and a sale information model, and clone copies both
 * through their own clone methods. It also replaces the invoice list with a copy from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际-套餐信息
 */
public class FlightIntlDetailPackageInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * NullableClass, so this may be null after deserialization, and clone only copies it when it
	 * is present.
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightIntlDetailPackageBaseInformation", format = "", index = 0, length = 0, require = false)
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightIntlDetailPackageBaseInformationModel basicInfoModel = new FlightIntlDetailPackageBaseInformationModel();
	@SerializeField(type = SerializeType.Code4, format = "", index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency = "";
	/**
	 * Starts as a new PriceType. Clone does not replace it, so the copy and the original refer to
	 * the same PriceType object.
	 */
	@SerializeField(type = SerializeType.Price, format = "", index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price = new PriceType();
	@SerializeField(type = SerializeType.NullableClass, index = 3, serverType = "FlightIntlPackageSaleInformation", format = "", length = 0, require = false)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightIntlPackageSaleInformationModel salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();
	/**
	 * Starts empty. Clone swaps in the list returned by BusinessListUtil.cloneList.
	 */
	@SerializeField(type = SerializeType.List, serverType = "FlightIntlPackageInvoiceInformation", index = 4, format = "", length = 0, require = false)
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightIntlPackageInvoiceInformationModel> packageInvoiceInfoList = new ArrayList<FlightIntlPackageInvoiceInformationModel>();
	/**
	 * The format text keys this by the codes 1 and 2, and 0, the starting value, is not among
	 * them.
	 */
	@SerializeField(format = "1=\u533a\u57df1\uff08\u56fd\u9645\u65c5\u884c\u9669\uff0c\u5ef6\u8bef\u53d6\u6d88\u9669\uff0c\u822a\u7a7a\u610f\u5916\u9669\u7b49\uff09;2=\u533a\u57df2\uff08\u65c5\u884cWifi\uff0c\u4f11\u606f\u5ba4\u7b49\uff09", type = SerializeType.Int4, index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int packageBigCategory = 0;
	@SerializeField(format = "\u4f8b\u5982\uff1a\u4e2d\u95f4\u9875\u9009\u62e9\u7684\u4e09\u9009X\u4ea7\u54c1\uff0c\u5230\u586b\u5199\u9875\u65f6\u9700\u8981\u4f20\u7ed9\u670d\u52a1\u7aef\uff0c\u670d\u52a1\u7aef\u597d\u628a\u8fd9\u4e2a\u7528\u6237\u884c\u4e3a\u4f20\u7ed9BI\uff08\u670d\u52a1\u7aef\u7edf\u4e00\u5728\u586b\u5199\u9875\u4e0b\u4e00\u6b65\u65f6\u8c03\u7528BI\u7528\u6237\u884c\u4e3a\u91c7\u96c6\u63a5\u53e3\u4e0a\u4f20X\u4ea7\u54c1\u7684\u8d2d\u4e70\u884c\u4e3a\uff09\u3002", type = SerializeType.Dynamic, index = 6, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageString = "";

	/**
	 * Uses the same realServiceCode string as the nested base information model.
	 */
	public FlightIntlDetailPackageInformationModel() {
		super();
		super.realServiceCode = "11000802";
	}

	/**
	 * Only basicInfoModel, salePolicyInfoModel and packageInvoiceInfoList are replaced. The
	 * currency, price and packageString references stay shared with the original.
	 */
	@Override
	public FlightIntlDetailPackageInformationModel clone() {
		FlightIntlDetailPackageInformationModel o = null;
		try {
			o = (FlightIntlDetailPackageInformationModel) super.clone();
			if(this.basicInfoModel != null) {
				o.basicInfoModel = this.basicInfoModel.clone();
			}
			if(this.salePolicyInfoModel!= null) {
				o.salePolicyInfoModel = this.salePolicyInfoModel.clone();
			}
			o.packageInvoiceInfoList = BusinessListUtil.cloneList(this.packageInvoiceInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
