/*
 * Groups the flight segments of a transfer route with the product policies offered for it, as two
 * lists at SerializeField positions 0 and 1, and can copy itself along with both lists.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @功能描述 航班中转路线信息
 */
public class FlightTransferInformationModel extends CtripBusinessBean implements Cloneable{
	/** 中转航段信息 */
    @SerializeField(format="",index=0,length=0,require=false,serverType="FlightMutilSectionInformation",type=SerializeType.List)
    public ArrayList<FlightMutilSectionInformationModel> flightMutilSectionList = new ArrayList<FlightMutilSectionInformationModel>();    

	/** 中转产品信息（政策） */
    @SerializeField(format="",index=1,length=0,require=false,serverType="FlightPolicyMutilsectionInformation",type=SerializeType.List)
    public ArrayList<FlightPolicyMutilsectionInformationModel> flightSubClassInforList = new ArrayList<FlightPolicyMutilsectionInformationModel>();    

	public FlightTransferInformationModel() {
		super.realServiceCode = "10002401";
	}

	/**
	 * After super.clone(), each list is replaced by the result of BusinessListUtil.cloneList
	 * instead of keeping the original's list reference; if cloneList throws after super.clone()
	 * succeeded, the partly built copy is still returned, and if super.clone() fails the result is
	 * null.
	 */
	@Override
	public FlightTransferInformationModel clone(){
		FlightTransferInformationModel myClone = null;
		try {
			myClone = (FlightTransferInformationModel)super.clone();
			myClone.flightMutilSectionList = BusinessListUtil.cloneList(flightMutilSectionList);
			myClone.flightSubClassInforList = BusinessListUtil.cloneList(flightSubClassInforList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}
