/*
 * Groups the flights of one numbered segment with that segment's timing. flightList holds
 * FlightPublicDetailInformationModel entries, and segmentInfoModel holds the segment's duration
 * and day count. clone() copies the bean, sets the copy's flightList from
 * BusinessListUtil.cloneList, and clones segmentInfoModel when it is not null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * flightList is required and starts empty, so a fresh model holds no flights until the caller adds
 * them.
 */
public class FlightPublicSegmentInforModel extends CtripBusinessBean implements Cloneable {
    /**
     * 航段编号
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int4,
            require = true
    )
    public int segmentNo = 0;

    /**
     * 航班信息
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.List,
            require = true,
            serverType = "FlightPublicDetailInformation"
    )
    public ArrayList<FlightPublicDetailInformationModel> flightList = new ArrayList<>();

    /**
     * 航段时间信息
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.NullableClass,
            serverType = "FlightPublicSegmentDateInformation"
    )
    public FlightPublicSegmentDateInformationModel segmentInfoModel = new FlightPublicSegmentDateInformationModel();


    public FlightPublicSegmentInforModel() {
        super();

        super.realServiceCode = "13001601";

    }

    /**
     * Unlike the flight list, segmentInfoModel is null-checked before cloning, since it is
     * serialized as NullableClass and may be null.
     */
    @Override
    public FlightPublicSegmentInforModel clone() {
        FlightPublicSegmentInforModel newModel = null;
        try {
            newModel = (FlightPublicSegmentInforModel) super.clone();

            newModel.flightList = BusinessListUtil.cloneList(this.flightList);
            if (this.segmentInfoModel != null) {
                newModel.segmentInfoModel = this.segmentInfoModel.clone();
            }
        } catch (Exception e) {
            // An exception from the list copy or the child clone is logged, and newModel is
            // returned as far as it was built.
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
