/*
 * Describes one train segment of a journey: a sequence number, departure and arrival station names
 * and times, the wait between transfers, the train type, the train number, the seat name and the
 * fare, mapped to protobuf tags 1 to 10. Times are kept as strings. The fare uses the Price
 * datatype with a PriceType object instead of a plain number. clone() relies on super.clone()
 * alone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightTagImageSizeInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTrainSectionInformationModel extends CtripBusinessBean implements Cloneable {
    /// 序号
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int indexNo;

    /// 出发站名称
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departStationName;

    /// 到达站名称
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arrivalStationName;

    /// 出发时间
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate;

    /// 到达时间
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arrivalDate;

    /// 换乘之间的等待时间
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int changeTime;

    /// 车次类型
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String trainTypeName;

    /// 车次
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String trainNumber;

    /// 座位名称
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String seatName;

    /// 票价
    @ProtoBufferField(tag = 10, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price;

    public FlightTrainSectionInformationModel() {
        super.realServiceCode = "10400202";
        indexNo = 0;
        departStationName = "";
        arrivalStationName = "";
        departDate = "";
        arrivalDate = "";
        changeTime = 0;
        trainTypeName = "";
        trainNumber = "";
        seatName = "";
        // The fare starts as a new PriceType, so price is not null on a fresh bean, while the
        // string fields start empty and indexNo and changeTime start at 0.
        price = new PriceType();
    }

    public FlightTrainSectionInformationModel clone() {
        FlightTrainSectionInformationModel newModel = null;
        try {
            newModel = (FlightTrainSectionInformationModel) super.clone();

        } catch (Exception e) {
            // An exception during cloning prints its trace and the method returns null.
            e.printStackTrace();
        }
        return newModel;
    }

}
