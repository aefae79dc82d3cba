/*
 * Models one segment of a transport group: a sequence number, basic flight info, departure and
 * arrival airports, date and time, a flag value, a stop marker and a list of stop cities. The
 * constructor creates every nested model and the list, so a new instance holds no nulls, though
 * the four nested models are NullableClass and may be null once decoded. clone replaces each
 * non-null nested model with its own clone, and the list with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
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
 * 国际机票联运航段信息T
 *
 */
public class FlightTransportSegmentListInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTransportSegmentListInformationModel() {
        super.realServiceCode = "11001901";
        sequenceNo = 0;
        basicInfoModel = new FlightIntlListInformationModel();
        departAirportInfoModel = new FlightAirportInformationModel();
        arriveAirportInfoModel = new FlightAirportInformationModel();
        dateInfoModel = new FlightDateTimeInformationModel();
        flagMap = 0L;
        isStop = false;
        flightIntlStopCityItemList = new ArrayList<FlightIntlStopCityItemModel>();
    }

    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sequenceNo;

    @SerializeField(index = 1, length = 0, type = SerializeType.NullableClass, serverType = "FlightIntlListInformation", require = false, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlListInformationModel basicInfoModel;

    @SerializeField(index = 2, length = 0, type = SerializeType.NullableClass, serverType = "FlightAirportInformation", require = false, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightAirportInformationModel departAirportInfoModel;

    @SerializeField(index = 3, length = 0, type = SerializeType.NullableClass, serverType = "FlightAirportInformation", require = false, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightAirportInformationModel arriveAirportInfoModel;

    @SerializeField(index = 4, length = 0, type = SerializeType.NullableClass, serverType = "FlightDateTimeInformation", require = false, format = "")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightDateTimeInformationModel dateInfoModel;

    /**
     * Per the format, flag value 1 marks a train, 2 a bus and 4 a seaplane, each set against an
     * ordinary plane; the default 0 means an ordinary plane for all three.
     */
    @SerializeField(index = 5, length = 0, type = SerializeType.Int20, serverType = "", require = false, format = "1=火车（1：火车，0：普通飞机）;2=汽车（1：汽车，0：普通飞机）;4=水上飞机（1：水上飞机，0：普通飞机）;")
    @ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap;

    /**
     * isStop is the only field here that is required in SerializeField. It defaults to false, and
     * this class does not tie it to the stop-city list.
     */
    @SerializeField(index = 6, length = 0, type = SerializeType.Boolean, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 7, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isStop;

    @SerializeField(index = 7, length = 0, type = SerializeType.List, serverType = "FlightIntlStopCityItem", require = false, format = "")
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlStopCityItemModel> flightIntlStopCityItemList;

    /**
     * Returns null if super.clone throws. If a later nested clone throws, the copy is returned
     * with that field and the later ones still shared with the original.
     */
    public FlightTransportSegmentListInformationModel clone() {
        FlightTransportSegmentListInformationModel cloneFlightTransInforamtion = null;
        try {
            cloneFlightTransInforamtion = (FlightTransportSegmentListInformationModel) super.clone();
            // Each nested model is cloned only when it is non-null; a null one stays null in the
            // copy, since super.clone already carried the null over.
            if (basicInfoModel != null) {
                cloneFlightTransInforamtion.basicInfoModel = basicInfoModel.clone();
            }
            if (departAirportInfoModel != null) {
                cloneFlightTransInforamtion.departAirportInfoModel = departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel != null) {
                cloneFlightTransInforamtion.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }
            if (dateInfoModel != null) {
                cloneFlightTransInforamtion.dateInfoModel = dateInfoModel.clone();
            }
            // The stop-city list is replaced last, so it is the field most likely to stay shared
            // if an earlier step throws.
            cloneFlightTransInforamtion.flightIntlStopCityItemList = (ArrayList<FlightIntlStopCityItemModel>) BusinessListUtil.cloneList(flightIntlStopCityItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneFlightTransInforamtion;
    }
}
