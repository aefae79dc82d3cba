/*
 * Request bean that sends one string parameter to the member interest package search. The
 * constructor fixes the service code, which MemberInterestPackageSearchResponse also sets.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MemberInterestPackageSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 参数信息
	 */
	@SerializeField(index = 0, length = 0, serverType = "String", require = true, type = SerializeType.Dynamic, format = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String paramString;


	public MemberInterestPackageSearchRequest() {
		super();
		// The field starts empty rather than null, so this required field has a value to serialize
		// even if the caller never sets it.
		paramString = "";

		super.realServiceCode = "13016801";
	}

	@Override
	public MemberInterestPackageSearchRequest clone() {
		MemberInterestPackageSearchRequest cloneResult = null;
		// A shallow copy is enough because the only field is an immutable String. If super.clone()
		// throws, the stack trace is printed and null is returned.
		try {
			cloneResult = (MemberInterestPackageSearchRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneResult;
	}
}
