/*
 * Groups the flights of one journey leg: a leg number, a list of
 * FlightInlandMidDetailInformationModel entries, and a date model holding duration and arrival
 * day. clone() makes a shallow copy, rebuilds flightList through BusinessListUtil.cloneList, and
 * gives the copy its own clone of the date model. The order matters: the list and the date model
 * are replaced only after super.clone() succeeds.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMidSegmentInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidSegmentInformationModel() {
        super();
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidSegmentInformationModel clone() {
		FlightInlandMidSegmentInformationModel baseInfo = null;
        try {
        		baseInfo = (FlightInlandMidSegmentInformationModel) super.clone();
        		baseInfo.flightList = BusinessListUtil.cloneList(flightList);
        		// Right after super.clone() the copy's field still equals the original's, so
        		// checking it is the same as checking the original's. The field is public and may
        		// be null. Without the check, a null field would throw NullPointerException, and
        		// the catch would then hand back the partly built copy.
        		if (baseInfo.segmentInfoModel != null) baseInfo.segmentInfoModel = segmentInfoModel.clone();
        } catch(Exception ex) {
            // If super.clone() failed, the result is null. A later failure returns the copy with
            // whichever fields were already replaced.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    /**
     * Unlike segmentNo in the sale package model, this leg number has no format text. It defaults
     * to 0.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * Each entry is a FlightInlandMidDetailInformationModel, one per flight on the leg. clone()
     * rebuilds the list through cloneList.
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMidDetailInformation")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMidDetailInformationModel> flightList = new ArrayList<FlightInlandMidDetailInformationModel>();

    //程段日期信息
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightInlandMidSegmentDateInformation")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMidSegmentDateInformationModel segmentInfoModel = new FlightInlandMidSegmentDateInformationModel();
}
