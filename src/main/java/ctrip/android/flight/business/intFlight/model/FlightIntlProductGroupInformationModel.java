/*
 * Groups one product's flight groups, segment dates and policies under a productID. clone copies
 * the fields with super.clone and then swaps in BusinessListUtil.cloneList results for all three
 * lists. None of the element types is imported, so all three come from this package.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 商品组信息
 *
 */
public class FlightIntlProductGroupInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";
    /**
     * flightGroupList and policyList are marked required, while segmentInfoList is optional; all
     * three start as empty lists.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightIntlGroupInformation", type = SerializeType.List)
    public ArrayList<FlightIntlGroupInformationModel> flightGroupList = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlSegmentDateInformation", type = SerializeType.List)
    public ArrayList<FlightIntlSegmentDateInformationModel> segmentInfoList = new ArrayList<>();
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightIntlGroupPolicyListInformation", type = SerializeType.List)
    public ArrayList<FlightIntlGroupPolicyListInformationModel> policyList = new ArrayList<>();

    public FlightIntlProductGroupInformationModel() {
        realServiceCode = "11001301";
    }
	@Override
	public FlightIntlProductGroupInformationModel clone() {
		FlightIntlProductGroupInformationModel model = null;
        try {
            model = (FlightIntlProductGroupInformationModel) super.clone();
            model.flightGroupList = BusinessListUtil.cloneList(this.flightGroupList);
            model.segmentInfoList = BusinessListUtil.cloneList(this.segmentInfoList);
            model.policyList = BusinessListUtil.cloneList(this.policyList);
        } catch (Exception e) {
            // If super.clone throws, null is returned. If a later cloneList throws, the copy comes
            // back with the lists not yet replaced still holding what super.clone gave them.
            BusinessLogUtil.d("Exception", e);
        }
		return model;
	}
}
