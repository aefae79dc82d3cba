/*
 * Describes one flight leg in a detail result. It holds two position numbers, nested models for
 * basic flight data, departure and arrival airports, times, aircraft and stops, a list of segment
 * notes, and a bit field of transport flags. Each field has a serializer index and a protobuf tag,
 * and each tag is the index plus one (0→1 through 9→10). The constructor sets a fixed code on the
 * parent bean. clone replaces each nested model and the note list with a copy made by that model's
 * own clone or by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightDetailAirportInformationModel;

import ctrip.android.flight.business.common.model.FlightStopInformationModel;
import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * flagMap is a long whose format lists the values 1 (train), 2 (car) and 4 (seaplane), each set
 * meaning "not an ordinary plane". These are distinct bits: 0 is an ordinary aircraft, and 5 has
 * both the 1 and 4 bits set. Test a flag with a mask such as (flagMap & 4) != 0 rather than with
 * equality. The six nested models default to new instances, so none is null unless something
 * assigns null.
 */
public class FlightItemDetailInformationModel extends CtripBusinessBean implements Cloneable{

    /* 序号 */
    @SerializeField(index = 0,require = false, serverType = "Int32" ,type = SerializeType.Int4, format = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int indexNo = 0;

    /* 航班顺序 */
    @SerializeField(index = 1,require = false, serverType = "Int32" ,type = SerializeType.Int4, format = "")
    @ProtoBufferField(tag = 2,type = Datatype.INT32,label = Label.OPTIONAL)
    public int flightIndex = 0;

    /* 航班基础信息 */
    @SerializeField(index = 2,require = false, serverType = "FlightBasicDetailInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 3,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightBasicDetailInformationModel basicInfoModel = new FlightBasicDetailInformationModel();

    /* 出发机场基础信息 */
    @SerializeField(index = 3,require = false, serverType = "FlightDetailAirportInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 4,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightDetailAirportInformationModel departAirportInfoModel = new FlightDetailAirportInformationModel();

    /* 到达机场基础信息 */
    @SerializeField(index = 4,require = false, serverType = "FlightDetailAirportInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 5,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightDetailAirportInformationModel arriveAirportInfoModel = new FlightDetailAirportInformationModel();

    /* 航班时间信息 */
    @SerializeField(index = 5,require = false, serverType = "FlightDateTimeInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 6,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();

    /* 机型信息 */
    @SerializeField(index = 6,require = false, serverType = "FlightMidCraftTypeInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 7,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightMidCraftTypeInformationModel craftInfoModel = new FlightMidCraftTypeInformationModel();

    /* 经停城市信息 */
    @SerializeField(index = 7,require = false, serverType = "FlightStopInformation" ,type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 8,type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();

    /* 航班备注信息 */
    @SerializeField(index = 8,require = false, serverType = "FlightSegmentNoteInformation" ,type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 9,type = Datatype.MESSAGE,label = Label.REPEATED)
    public ArrayList<FlightSegmentNoteInformationModel> flightNoteList = new ArrayList<FlightSegmentNoteInformationModel>();

    /* 航班添加各种标记 */
    @SerializeField(index = 9,require = false, serverType = "Int64" ,type = SerializeType.Int20, format = "1=火车（1：火车，0：普通飞机） 2=汽车（1：汽车，0：普通飞机） 4=水上飞机（1：水上飞机，0：普通飞机）")
    @ProtoBufferField(tag = 10,type = Datatype.INT64,label = Label.OPTIONAL)
    public long flagMap = 0;

    public FlightItemDetailInformationModel(){
        // The inherited realServiceCode gets the same fixed value for every instance of this
        // class.
        super.realServiceCode = "11001701";
    };

    /**
     * Gives null back if super.clone throws, since the catch only prints the trace and the
     * variable keeps its initial null.
     */
    @Override
    public FlightItemDetailInformationModel clone() {
        FlightItemDetailInformationModel cloneFlightItemDetailInformationModel = null;
        try {
            cloneFlightItemDetailInformationModel = (FlightItemDetailInformationModel)super.clone();

            // Each of the six nested models is cloned only when non-null. A null one is left as
            // super.clone produced it, and each non-null one is replaced so the copy holds its own
            // instance.
            if(basicInfoModel != null) {
            	cloneFlightItemDetailInformationModel.basicInfoModel = basicInfoModel.clone();
            }

            if(departAirportInfoModel != null) {
            	cloneFlightItemDetailInformationModel.departAirportInfoModel = departAirportInfoModel.clone();
            }

            if(arriveAirportInfoModel != null) {
            	cloneFlightItemDetailInformationModel.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }

            if(dateInfoModel != null) {
            	cloneFlightItemDetailInformationModel.dateInfoModel = dateInfoModel.clone();
            }

            if(craftInfoModel != null) {
            	cloneFlightItemDetailInformationModel.craftInfoModel = craftInfoModel.clone();
            }

            if(stopInfoModel != null) {
            	cloneFlightItemDetailInformationModel.stopInfoModel = stopInfoModel.clone();
            }

            // The note list reference taken by super.clone is replaced with the list built by
            // BusinessListUtil.cloneList. This method does no null check of its own here.
            cloneFlightItemDetailInformationModel.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
        }catch (Exception e) {
            // A failure in any nested clone after super.clone lands here. The partially copied
            // object is then returned, with the fields not yet replaced still pointing at the
            // original's models.
            e.printStackTrace();
        }

        return cloneFlightItemDetailInformationModel;
    }
}
