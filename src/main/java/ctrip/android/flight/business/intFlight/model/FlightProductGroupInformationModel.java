/*
 * Groups an international flight product: an ID, an optional attribute object, a segment number,
 * the flight list, an optional travel-time object and the policies offered for it. The policy list
 * element type comes from global.model, not from this package's FlightPolicyListInformationModel.
 * clone builds a copy through the superclass. It then clones the two nested objects when they are
 * non-null and reclones both lists with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightPolicyListInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlSegmentListInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlProductAttributeInformationModel;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @ClassName: FlightProductGroupInformationModel
 * @Description:国际航班产品组信息.
 */
public class FlightProductGroupInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightProductGroupInformationModel() {
        this.realServiceCode = "11000102";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";

    /**
     * Typed NullableClass; clone guards this field with a null check before copying it.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "FlightIntlProductAttributeInformation",
            type = SerializeType.NullableClass)
    public FlightIntlProductAttributeInformationModel productAttributeInfoModel = new FlightIntlProductAttributeInformationModel();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    /**
     * A required list, like productID, segmentNo and policyList require; the two nested objects
     * are the only optional fields.
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = true,
            serverType = "FlightIntlSegmentListInformation",
            type = SerializeType.List)
    public ArrayList<FlightIntlSegmentListInformationModel> flightList = new ArrayList<FlightIntlSegmentListInformationModel>();

    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "FlightSegmentDateInformation",
            type = SerializeType.NullableClass)
    public FlightSegmentDateInformationModel travelTimeModel = new FlightSegmentDateInformationModel();

    /**
     * The element type is the global.model class through the import, not the same-named class in
     * this package.
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = true,
            serverType = "FlightPolicyListInformation",
            type = SerializeType.List)
    public ArrayList<FlightPolicyListInformationModel> policyList = new ArrayList<FlightPolicyListInformationModel>();


    /**
     * Returns null after logging if any step throws.
     */
    @Override
    public FlightProductGroupInformationModel clone() {
        try {
            FlightProductGroupInformationModel newObj = (FlightProductGroupInformationModel) super.clone();
            // Without this check, a null attribute would throw NullPointerException inside the
            // try, and the whole clone would return null.
            if (this.productAttributeInfoModel != null) {
                newObj.productAttributeInfoModel = this.productAttributeInfoModel.clone();
            }
            newObj.flightList = BusinessListUtil.cloneList(this.flightList);
            // Same guard for travelTimeModel; when it is null, the copy keeps the value from the
            // superclass copy.
            if (this.travelTimeModel != null) {
                newObj.travelTimeModel = this.travelTimeModel.clone();
            }
            newObj.policyList = BusinessListUtil.cloneList(this.policyList);
            return newObj;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
