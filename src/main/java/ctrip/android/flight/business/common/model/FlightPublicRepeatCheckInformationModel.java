/*
 * Describes one flight segment to check for a repeat booking: segment number, flight index and
 * number, departure city, cabin class, departure and arrival date-times, sub class and price.
 * Several fields have require = true in SerializeField, while every protobuf label stays OPTIONAL,
 * so the two annotations state different rules for the same field. clone copies fields shallowly,
 * so the PriceType in price is shared between the original and the clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPublicRepeatCheckInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightPublicRepeatCheckInformationModel() {
        // This is the same service code as the duplicate-order models.
        super.realServiceCode = "13001201";
    }

    @Override
    public FlightPublicRepeatCheckInformationModel clone() {
        FlightPublicRepeatCheckInformationModel o = null;
        try {
            o = (FlightPublicRepeatCheckInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            o = null;
        }
        return o;
    }

    /**
     * 0 means the trip is not split into segments, 1 means the first or outbound leg and 2 means
     * the second or return leg.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", length = 0, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    @SerializeField(index = 1, type = SerializeType.Int4, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightIndex = 0;
    /**
     * flightNo is Code8 here, unlike the Dynamic flightNo in
     * FlightPublicDuplicateOrderIdInfoModel.
     */
    @SerializeField(index = 2, type = SerializeType.Code8, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightNo = "";

    /**
     * departCityCode is the only optional field among the first seven; departCityID, which follows
     * it, is required.
     */
    @SerializeField(index = 3, type = SerializeType.Code3, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departCityCode = "";
    @SerializeField(index = 4, type = SerializeType.Int10, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int departCityID = 0;
    /**
     * The listed codes skip 5 to 8, with 4 combining economy and super economy and 9 combining
     * business and first; the field starts as the NULL constant rather than economy.
     */
    @SerializeField(index = 5, type = SerializeType.Enum, require = true, serverType = "FlightClassGrade", format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;4=YS=经济和超级经济舱（7.02增加）;9=CF=公务舱+头等舱 ", length = 0)
    @ProtoBufferField(tag = 6, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    @SerializeField(index = 6, type = SerializeType.DateTime, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";

    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subClass = "";

    /**
     * After clone this object is shared by reference, because super.clone() does not copy the
     * PriceType.
     */
    @SerializeField(index = 8, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 9, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    @SerializeField(index = 9, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveDate = "";

}
