/*
 * Groups the value-added products one passenger buys on an international order. It holds surname,
 * given name, passenger ID and a list of FlightIntlSaveAddValueProductInfoModel entries, and only
 * passengerID is marked require = true. Protobuf tags run one above serializer indexes. The
 * constructor sets the same service code as FlightIntlSaveAddValueProductInfoModel, and clone
 * copies the bean and then replaces the product list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 
* 开增值产品-国际使用
 */
public class FlightIntlSaveAddValuePurchaseInfoModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 姓	/	String	/
	 */
	@SerializeField(length = 0, format = "", index = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String surName = "";

	/**
	 * 名	/	String	/
	 */
	@SerializeField(length = 0, format = "", index = 1, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String givenName = "";
	
	/**
	 * FlightIntlSaveAddValueProductInfo	增值产品列表	/	FlightIntlSaveAddValueProductInfo
	 */
	@SerializeField(length = 0, format = "", index = 2, require = false, serverType = "FlightIntlSaveAddValueProductInfo", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightIntlSaveAddValueProductInfoModel> addValueProductList = new ArrayList<FlightIntlSaveAddValueProductInfoModel>();

	/**
	 * 乘机人ID	/	String	/	非特殊必须字段	/
	 */
	@SerializeField(length = 0, format = "", index = 3, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
	public String passengerID = "";

	public FlightIntlSaveAddValuePurchaseInfoModel(){
		super.realServiceCode = "11000502";
	}
	
	/**
	 * super.clone() runs first, then addValueProductList is reassigned so the copy does not keep
	 * the list reference super.clone() placed there. The three String fields need no extra step.
	 */
	@Override
	public FlightIntlSaveAddValuePurchaseInfoModel clone() {
		FlightIntlSaveAddValuePurchaseInfoModel clone = null;
		try{
			clone = (FlightIntlSaveAddValuePurchaseInfoModel) super.clone();
			// If cloneList throws, the catch below still returns the copy already made, with the
			// original list field in place.
			clone.addValueProductList = BusinessListUtil.cloneList(this.addValueProductList);
		}catch(Exception e){
			// Errors are printed and swallowed; null comes back only when super.clone() itself
			// fails.
			e.printStackTrace();
		}
		return clone;
	}
}
