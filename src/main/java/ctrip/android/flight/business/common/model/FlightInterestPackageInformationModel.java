/*
 * Holds one interest package as a basic-information bean plus a list of member interest beans,
 * with each field declared for both protobuf (tags 1 and 2) and the field serializer (indexes 0
 * and 1). Both fields start non-null. clone copies the bean through super.clone(), then gives the
 * copy the nested bean's own clone and a list returned by BusinessListUtil.cloneList in place of
 * this instance's references.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.model.FlightInterestPackageBasicInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInterestPackageInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1,type = Datatype.MESSAGE,label= Label.OPTIONAL)
    /*** 权益卡基本信息 */
    @SerializeField(type = SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "FlightInterestPackageBasicInformation", index = 0)
    public FlightInterestPackageBasicInformationModel  interestBasicInfoModel = new FlightInterestPackageBasicInformationModel();
    /*** 权益包权益列表 */
    @ProtoBufferField(tag = 2,type = Datatype.MESSAGE,label= Label.REPEATED)
    @SerializeField(type = SerializeType.List, require = false, length = 0, format = "", serverType = "FlighMemberInterestPackageInformation", index = 1)
    public ArrayList<FlighMemberInterestPackageInformationModel>  xPackageInterestsList = new ArrayList<FlighMemberInterestPackageInformationModel>();

    /**
     * Stamps the inherited realServiceCode on each instance this constructor builds.
     */
    public FlightInterestPackageInformationModel()
	{
		super.realServiceCode = "13016801";
	}
	@Override
	public FlightInterestPackageInformationModel clone(){
		FlightInterestPackageInformationModel result = null;
		try {
			result = (FlightInterestPackageInformationModel) super.clone();
			// The public nested field may have been set to null; the check skips cloning in that
			// case and leaves the copy's field as super.clone() set it, instead of throwing.
			if(this.interestBasicInfoModel != null) {
			    result.interestBasicInfoModel = this.interestBasicInfoModel.clone();
            }
			// Replaces whatever list reference super.clone() left on the copy, with no null check
			// here on the source list.
			result.xPackageInterestsList = BusinessListUtil.cloneList(this.xPackageInterestsList);
		} catch (Exception e) {
			// A failure after super.clone() succeeded is swallowed, and the partly copied result
			// is still returned.
			e.printStackTrace();
		}
		return result;
	}

}
