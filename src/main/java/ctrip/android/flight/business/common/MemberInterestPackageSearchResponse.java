/*
 * Response bean for the member interest package search, holding a result code, a message and a
 * list of FlightInterestPackageInformationModel entries. Each field is mapped to both a
 * SerializeField index and a protobuf tag. It uses the same service code as
 * MemberInterestPackageSearchRequest, and clone() reassigns the list from
 * BusinessListUtil.cloneList instead of keeping the original's reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightInterestPackageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class MemberInterestPackageSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 结果 0=成功（是旅行家会员/2=是旅行家产品高价值用户（这部分不让看广告）） 1=失败
	 */
	@SerializeField(index = 0, length = 0, serverType = "Int32", require = true, type = SerializeType.Int4, format = "0=成功（是旅行家会员/2=是旅行家产品高价值用户（这部分不让看广告）） 1=失败")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;
	/**
	 * 结果描述
	 */
	@SerializeField(index = 1, length = 0, serverType = "String", require = false, type = SerializeType.Dynamic, format = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMsg;
	
	/**
	 * 利益包集合
	 */
	@SerializeField(index = 2, length = 0, serverType = "FlightInterestPackageInformation", require = false, type = SerializeType.List, format = "")
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightInterestPackageInformationModel> interestPackageList;

	public MemberInterestPackageSearchResponse() {
		super();
		// The result defaults to 0, which the field's format text lists as success, so an instance
		// not filled from the server reads as success rather than failure.
		result = 0;
		resultMsg = "";
		// On a fresh instance the list is empty rather than null, so callers can iterate over it
		// without a null check.
		interestPackageList = new ArrayList<FlightInterestPackageInformationModel>();

		super.realServiceCode = "13016801";
	}

	@Override
	public MemberInterestPackageSearchResponse clone() {
		MemberInterestPackageSearchResponse cloneResult = null;
		try {
			cloneResult = (MemberInterestPackageSearchResponse) super.clone();
			// super.clone() copied only the list reference, so the field is reassigned from
			// BusinessListUtil.cloneList. If super.clone() throws, the trace is printed and null
			// is returned, so callers should check for null.
			cloneResult.interestPackageList = BusinessListUtil.cloneList(interestPackageList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneResult;
	}

}
