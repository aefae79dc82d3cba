/*
 * Holds one hotel entry as a protobuf-annotated bean: a basic-info message, lists of rooms, labels
 * and images, two recommendation strings and a numeric flag. Every field starts at an empty or
 * zero value, so an unset optional field reads as a default rather than null. clone() starts from
 * super.clone(), clones the nested message, and passes each list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandHotelInfoModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
    public FlightHotelBasicInformationModel basicInfoModel = new FlightHotelBasicInformationModel();
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<FlightMidHotelRoomInformationModel> roomInfoList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String recommendedReason = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String recommendedIconUrl = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<FlightHotelExtentionModel> labelsList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<FlightHotelImageInformationModel> atlasesList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT64)
    public long flag = 0;

    public FlightInlandHotelInfoModel() {
        // Fixed service code; FlightInlandHotelInformationModel sets the same value.
        super.realServiceCode = "10400202";
    }

    /**
     * If super.clone() throws, model is still null and null is returned. If a later step throws,
     * the partly built copy is returned after the stack trace is printed; for example, a failure
     * in basicInfoModel.clone() leaves all three lists as super.clone() produced them.
     */
    public FlightInlandHotelInfoModel clone() {
        FlightInlandHotelInfoModel model = null;
        try {
            model = (FlightInlandHotelInfoModel) super.clone();
            // Skipped when basicInfoModel has been set to null, so the copy keeps whatever
            // super.clone() gave for it.
            if (this.basicInfoModel != null) {
                model.basicInfoModel = this.basicInfoModel.clone();
            }
            model.roomInfoList = BusinessListUtil.cloneList(this.roomInfoList);
            model.labelsList = BusinessListUtil.cloneList(this.labelsList);
            model.atlasesList = BusinessListUtil.cloneList(this.atlasesList);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return model;
        }
    }
}
