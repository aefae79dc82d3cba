/*
 * Request bean for the XProduct order list query. sourceType uses the same 1 to 4 App and H5 codes
 * as the home-page request, uid identifies the user, and extendList carries extension entries;
 * only the first two are marked required. It uses service code 13015401, shared with
 * FlightListForXProductSearchResponse. Each protobuf tag is its SerializeField index plus one.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightXProductExtentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightListForXProductSearchRequest extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 1=国内App;2=国际App;3=国内H5;4=国际H5
	 */
	@SerializeField(format = "1=国内App;2=国际App;3=国内H5;4=国际H5", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int sourceType = 0;

	/**
	 * 用户身份唯一标识
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String uid = "";

	/**
	 * X产品订单列表拓展信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightXProductExtentInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightXProductExtentInformationModel> extendList = new ArrayList<FlightXProductExtentInformationModel>();

	public FlightListForXProductSearchRequest() {
		// Must stay equal to the paired response's code.
		super.realServiceCode = "13015401";
	}

	/**
	 * Unlike the other request beans, this one holds a list, so clone needs a step after
	 * super.clone.
	 */
	@Override
	public FlightListForXProductSearchRequest clone() {
		FlightListForXProductSearchRequest o = null;
		try {
			o = (FlightListForXProductSearchRequest) super.clone();
			// extendList is replaced with BusinessListUtil.cloneList output; the int and String
			// come across from super.clone. If super.clone throws, o stays null, the trace is
			// printed, and null is returned.
			o.extendList = BusinessListUtil.cloneList(extendList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
