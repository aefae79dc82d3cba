/*
 * Groups a FlightCoordinateModel and an AllianceInformationModel as two optional protobuf
 * messages, tags 1 and 2, each created eagerly so a new instance has no null member; clone()
 * copies the object and then each non-null nested model.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightCoordinateModel;

import ctrip.android.flight.business.inland.model.AllianceInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BIUserActionInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.OPTIONAL, tag = 1)
    public FlightCoordinateModel positionInfoModel = new FlightCoordinateModel();
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.OPTIONAL, tag = 2)
    public AllianceInformationModel allianceInfoModel = new AllianceInformationModel();

    public BIUserActionInformationModel() {
        this.realServiceCode = "10401002";
    }

    public BIUserActionInformationModel clone() {
        BIUserActionInformationModel _clone = null;
        try {
            _clone = (BIUserActionInformationModel) super.clone();
            // A null nested model is left as is, so the copy holds null there too instead of
            // failing.
            if (this.positionInfoModel != null) {
                _clone.positionInfoModel = this.positionInfoModel.clone();
            }
            if (this.allianceInfoModel != null) {
                _clone.allianceInfoModel = this.allianceInfoModel.clone();
            }
        } catch (Exception e) {
            // The exception is swallowed and _clone returned: null if super.clone() failed,
            // otherwise a copy whose not-yet-cloned nested models are still shared with the
            // original.
            e.printStackTrace();
        }
        return _clone;
    }
}
