/*
 * Holds a flight member package as one basic-information model plus two repeated lists, member
 * interests and promotions, under protobuf tags 1 to 3. Every field starts non-null, so a new
 * instance has empty values rather than nulls. clone replaces the basic model and both lists on
 * the copy with their own clones.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightMemberInterestPackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票会员专享包模块
 */
public class FlightInterestPackageInformationModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightInterestPackageBasicInformationModel interestBasicInfoModel = new FlightInterestPackageBasicInformationModel();
	@ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightMemberInterestPackageInformationModel> xPackageInterestsList = new ArrayList<FlightMemberInterestPackageInformationModel>();
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<InterestPromotionInformationModel> promotionList = new ArrayList<InterestPromotionInformationModel>();
	public FlightInterestPackageInformationModel() {
		// Set in the constructor, so every instance carries this service code before any field is
		// filled.
		super.realServiceCode = "13011301";
	}
	
	/**
	 * 实现深拷贝
	 */
	@Override
	public FlightInterestPackageInformationModel clone() {
		FlightInterestPackageInformationModel clone = null;
		try {
			clone = (FlightInterestPackageInformationModel)super.clone();
			// When the field has been set to null, it is left as super.clone gave it instead of
			// calling clone on it.
			if (interestBasicInfoModel != null) {
				clone.interestBasicInfoModel = interestBasicInfoModel.clone();
			}
			clone.xPackageInterestsList = BusinessListUtil.cloneList(xPackageInterestsList);
			clone.promotionList = BusinessListUtil.cloneList(promotionList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
