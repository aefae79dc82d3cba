/*
 * Groups a member benefit package. It holds an interest-type code, a benefit string, a list of
 * package detail models and a list of member benefit models. The member list is the only field
 * marked required for serialization. Both lists start as empty ArrayLists, not null. clone() first
 * takes super.clone()'s field-by-field copy, then replaces each list reference with what
 * BusinessListUtil.cloneList returns. The copy then no longer holds the original's ArrayList
 * references.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.model.FlightMemberInterestPackageDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票会员信息
 */
public class FlighMemberInterestPackageInformationModel extends CtripBusinessBean implements Cloneable{
	/**1=专享 2=共享	(Int32) */
	@SerializeField(format = "1=专享 2=共享",type = SerializeType.Int4,index = 0, length = 0, require = false, serverType = "Int32")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32)
	public int interestsType = 0;

	/**权益字符串 */
	@SerializeField(format = "",type = SerializeType.Dynamic,index = 1, length = 0, require = false, serverType = "String")
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING)
	public String interestString = "";

	/**礼包信息 */
	@SerializeField(format = "",type = SerializeType.List,index = 2, length = 0, require = false, serverType = "FlightMemberInterestPackageDetailInformation")
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightMemberInterestPackageDetailInformationModel> xPackageList = new ArrayList<>();

	/**会员权益信息数组 */
	@SerializeField(format = "",type = SerializeType.List,index = 3, length = 0, require = true, serverType = "FlightMemberInterestInformation")
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightMemberInterestInformationModel> memberInfosList = new ArrayList<>();

	/**
	 * Sets the inherited realServiceCode to this model's fixed code string.
	 */
	public FlighMemberInterestPackageInformationModel(){
		super.realServiceCode = "13016801";
	}


	@Override  
	public FlighMemberInterestPackageInformationModel clone() {
		// newClass already holds the shallow copy before the list steps run. If one of those steps
		// throws, the partly updated copy is returned. Null comes back only when super.clone()
		// itself fails.
		FlighMemberInterestPackageInformationModel newClass = null;
		try {
			newClass = (FlighMemberInterestPackageInformationModel) super.clone();
			// Without these assignments, the copy and the original would hold the same ArrayList
			// objects, so adding to one list would show up in the other.
			newClass.xPackageList = BusinessListUtil.cloneList(xPackageList);
			newClass.memberInfosList = BusinessListUtil.cloneList(memberInfosList);
		} catch (Exception e) {
			// The failure is swallowed after printing.
			e.printStackTrace();
		}
		return newClass;
	}

}
