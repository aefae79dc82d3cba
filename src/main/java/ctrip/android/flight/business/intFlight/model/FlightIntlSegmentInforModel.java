/*
 * Groups one itinerary segment: its number, the list of flight detail models on it and an optional
 * date-information model. clone starts from the superclass copy, then swaps in a list built by
 * BusinessListUtil.cloneList. When the date model is non-null, clone also swaps in that model's
 * clone instead of the original's reference.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlDetailInformationModel;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 每个行程的基本信息
 *
 */
public class FlightIntlSegmentInforModel extends CtripBusinessBean implements
        Cloneable {

    @SerializeField(index = 0, require = true, type = SerializeType.Int4)
    public int segmentNo = 0;

    @SerializeField(index = 1, require = true, serverType = "FlightIntlDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlDetailInformationModel> flightList = new ArrayList<FlightIntlDetailInformationModel>();

    /**
     * NullableClass allows this field to be null. clone therefore clones it only when it is
     * non-null and otherwise keeps whatever super.clone put there.
     */
    @SerializeField(index = 2, serverType = "FlightSegmentDateInformation", type = SerializeType.NullableClass)
    public FlightSegmentDateInformationModel segmentInfoModel = new FlightSegmentDateInformationModel();

    public FlightIntlSegmentInforModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlSegmentInforModel clone() {
        FlightIntlSegmentInforModel model = null;
        try {
            model = (FlightIntlSegmentInforModel) super.clone();
            model.flightList = BusinessListUtil.cloneList(flightList);
            if (segmentInfoModel != null) {
                model.segmentInfoModel = segmentInfoModel
                        .clone();
            }
        } catch (Exception e) {
            // If cloneList or segmentInfoModel.clone throws, the superclass copy that was already
            // made is still returned. Only a failure in super.clone yields null.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
