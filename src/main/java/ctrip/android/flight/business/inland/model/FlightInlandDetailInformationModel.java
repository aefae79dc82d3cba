/*
 * Gathers the full detail of one inland flight: an index, six nested sub-records (basic info,
 * departure and arrival airports, date and time, aircraft type and stops) and two lists of comfort
 * entries and notes. The fields are mapped by serialize index and protobuf tag in the same way as
 * the other models here. clone() builds a copy in which each nested record and each list is
 * replaced by the result of its own clone or cloneList call, so the copy does not hold the same
 * sub-object references as the original.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.model.FlightInlandStopInformationModel;

import ctrip.android.flight.business.model.FlightInlandDepartAirportInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class FlightInlandDetailInformationModel extends CtripBusinessBean implements Cloneable{
    {
        // Same instance-initializer service code as the other models in this package, so every
        // instance carries it from construction.
        super.realServiceCode = "10400202";
    }

    /**
     * flightIndex is the only scalar field. Every other field holds a nested model or a list, and
     * each one is created eagerly, so a new instance has no null sub-objects until a caller
     * assigns null.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 0, length = 0, serverType = "Int32", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int flightIndex = 0;
    /**
     * NullableClass fields map to optional protobuf messages (tags 2 to 7) and List fields map to
     * repeated messages (tags 8 and 9). As elsewhere, each tag is one above its serialize index.
     */
    @SerializeField(require =false, type = SerializeType.NullableClass, index = 1, length = 0, serverType = "FlightInlandBasicDetailInformation", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightInlandBasicDetailInformationModel basicInfoModel = new FlightInlandBasicDetailInformationModel();
    @SerializeField(require =false, type = SerializeType.NullableClass, index = 2, length = 0, serverType = "FlightInlandDepartAirportInformation", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightInlandDepartAirportInformationModel departAirportInfoModel = new FlightInlandDepartAirportInformationModel();
    @SerializeField(require =false, type = SerializeType.NullableClass, index = 3, length = 0, serverType = "FlightInlandArriveAirportInformation", format = "")
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightInlandArriveAirportInformationModel arriveAirportInfoModel = new FlightInlandArriveAirportInformationModel();
    @SerializeField(require =false, type = SerializeType.NullableClass, index = 4, length = 0, serverType = "FlightInlandDateTimeInformation", format = "")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightInlandDateTimeInformationModel dateInfoModel = new FlightInlandDateTimeInformationModel();
    @SerializeField(require =false, type = SerializeType.NullableClass, index = 5, length = 0, serverType = "FlightCraftTypeInformation", format = "")
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();
    @SerializeField(require =false, type = SerializeType.NullableClass, index = 6, length = 0, serverType = "FlightInlandStopInformation", format = "")
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightInlandStopInformationModel stopInfoModel = new FlightInlandStopInformationModel();
    /**
     * Both lists start empty rather than null, so code can iterate them on a fresh instance
     * without a null check.
     */
    @SerializeField(require =false, type = SerializeType.List, index = 7, length = 0, serverType = "FlightComfortInformation", format = "")
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE,label = Label.REPEATED)
    public ArrayList<FlightComfortInformationModel> comfortInfoList = new ArrayList<FlightComfortInformationModel>();
    @SerializeField(require =false, type = SerializeType.List, index = 8, length = 0, serverType = "FlightListInlandNoteInformation", format = "")
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE,label = Label.REPEATED)
    public ArrayList<FlightListInlandNoteInformationModel> flightNoteList = new ArrayList<FlightListInlandNoteInformationModel>();

    @Override
    public FlightInlandDetailInformationModel clone() {
        FlightInlandDetailInformationModel model = null;
        try {
            // The steps below replace each sub-object reference the copy received from
            // super.clone() with the result of cloning that sub-object.
            model= (FlightInlandDetailInformationModel )super.clone();
            // Each null check skips a sub-object this instance has set to null, and the copy keeps
            // the null it got from super.clone(). If a nested clone() returns null, the copy's
            // field becomes null as well.
            if (basicInfoModel!=null){
                model.basicInfoModel=basicInfoModel.clone();
            }
            if (departAirportInfoModel!=null){
                model.departAirportInfoModel=departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel!=null){
                model.arriveAirportInfoModel=arriveAirportInfoModel.clone();
            }
            if (dateInfoModel!=null){
                model.dateInfoModel=dateInfoModel.clone();
            }
            if (craftInfoModel!=null){
                model.craftInfoModel=craftInfoModel.clone();
            }
            if (stopInfoModel!=null){
                model.stopInfoModel=stopInfoModel.clone();
            }
            // The lists go through BusinessListUtil.cloneList without a null check here, so what
            // happens with a null list depends on that helper.
            model.comfortInfoList= BusinessListUtil.cloneList(this.comfortInfoList);
            model.flightNoteList= BusinessListUtil.cloneList(this.flightNoteList);
        } catch (Exception e) {
            // If a step after super.clone() throws, the trace is printed and the partly built
            // model is still returned. For example, if the dateInfoModel clone fails, the basic
            // and airport records are already cloned, while date, craft, stop and both lists still
            // hold whatever super.clone() put there. If super.clone() itself throws, null is
            // returned.
            e.printStackTrace();
        }
        return model;
    }
    
}
