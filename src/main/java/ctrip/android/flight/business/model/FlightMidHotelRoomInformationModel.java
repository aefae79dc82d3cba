/*
 * Groups everything about one hotel room offer: basic, price and reservation sub-models plus lists
 * of labels, facilities, policies and toasts. Only protobuf tags 1 to 7 are declared here, with no
 * SerializeField indexes. clone copies the object, then replaces each sub-model with that
 * sub-model's clone() and each list with a BusinessListUtil.cloneList result.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMidHotelRoomInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMidHotelRoomInformationModel() {
        // Fixed service code; the same string is set in FlightMutilPackageInformationModel's
        // constructor.
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightMidHotelRoomInformationModel clone() {
        FlightMidHotelRoomInformationModel mFlightMidHotelRoomInformationModel = null;
        try {
            mFlightMidHotelRoomInformationModel = (FlightMidHotelRoomInformationModel) super.clone();
            // Each sub-model is cloned only when non-null, because these public fields can be set
            // to null after construction; a null field is left as super.clone() set it.
            if (this.basicInfoModel != null) {
                mFlightMidHotelRoomInformationModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.priceInfoModel != null) {
                mFlightMidHotelRoomInformationModel.priceInfoModel = this.priceInfoModel.clone();
            }
            if (this.reserveInfoModel != null) {
                mFlightMidHotelRoomInformationModel.reserveInfoModel = this.reserveInfoModel.clone();
            }
            // The four lists are reassigned from BusinessListUtil.cloneList in declaration order,
            // replacing the references super.clone() copied.
            mFlightMidHotelRoomInformationModel.labelsList = BusinessListUtil.cloneList(this.labelsList);
            mFlightMidHotelRoomInformationModel.facilitiesList = BusinessListUtil.cloneList(this.facilitiesList);
            mFlightMidHotelRoomInformationModel.policiesList = BusinessListUtil.cloneList(this.policiesList);
            mFlightMidHotelRoomInformationModel.toastsList = BusinessListUtil.cloneList(this.toastsList);

        } catch (Exception e) {
            // On failure the trace is printed and the partly built copy is returned, or null if
            // super.clone() itself threw.
            e.printStackTrace();
        }
        return mFlightMidHotelRoomInformationModel;
    }

    /**
     * Sub-models start as fresh instances, so a new room model has no null sub-model until a
     * caller assigns one.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightHotelRoomBasicInfoModel basicInfoModel = new FlightHotelRoomBasicInfoModel();

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightHotelRoomPriceInformationModel priceInfoModel = new FlightHotelRoomPriceInformationModel();

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightHotelReserveInformationModel reserveInfoModel = new FlightHotelReserveInformationModel();

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelExtentionModel> labelsList = new ArrayList<>();

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelFacilitiesInformationModel> facilitiesList = new ArrayList<>();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelPolicyInformationModel> policiesList = new ArrayList<>();

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightHotelToastInformationModel> toastsList = new ArrayList<>();

}
