/*
 * Describes one international city and airport record with 23 fields. Each field has a
 * SerializeField index from 0 to 22 and a ProtoBufferField tag exactly one higher, so either
 * encoding can carry it. Compared with OtherAirportCityDataSynchronizeModel, it adds
 * airportNameEn, firstLetterEN and dataFor, and uses intlCityDataId in place of airportCityDataId.
 * The clone method copies through the superclass and returns null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OtherIntlCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable {
    /**
     * Throughout this class the tag equals the index plus one. Inserting a field in the middle
     * shifts every later index and tag, which changes which encoded value lands in which field.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int cityID = 0;
    /**
     * cityCode and airportCode declare length 3 here, against 8 in
     * OtherAirportCityDataSynchronizeModel.
     */
    @SerializeField(format = "", index = 1, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String cityCode = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String cityName = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String cityNameEN = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String cityNamePY = "";
    @SerializeField(format = "", index = 5, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String cityNameJP = "";
    /**
     * firstLetterPY and firstLetterEN each declare length 1, the same as firstLetter in the
     * airport model.
     */
    @SerializeField(format = "", index = 6, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String firstLetterPY = "";
    @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String firstLetterEN = "";
    @SerializeField(format = "", index = 8, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String airportCode = "";
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String airportName = "";
    /**
     * airportNameEn is Dynamic with length 0 like the other name fields, and has no counterpart in
     * the airport model.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String airportNameEn = "";
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT32)
    public int countryID = 0;
    @SerializeField(format = "", index = 12, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String countryName = "";
    /**
     * dataVersion and operateType declare length 4, while every other Int32 field here declares
     * 10.
     */
    @SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int dataVersion = 0;
    @SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.INT32)
    public int operateType = 0;
    /**
     * Because of dataFor and the extra name fields, same-named fields sit at different positions
     * in the two models. flag is index 16 here but 13 in OtherAirportCityDataSynchronizeModel, so
     * values cannot be mapped between the two classes by index.
     */
    @SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.INT32)
    public int dataFor = 0;
    @SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.INT32)
    public int flag = 0;
    @SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.INT32)
    public int weightFlag = 0;
    /**
     * latitude and longitude are Double for the server but STRING in protobuf and String in Java,
     * so both encodings carry them as text.
     */
    @SerializeField(format = "", index = 18, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String latitude = "";
    @SerializeField(format = "", index = 19, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String longitude = "";
    /**
     * hotFlag is Decimal with length 18 in SerializeField but plain STRING in protobuf, and it is
     * kept as a String.
     */
    @SerializeField(format = "", index = 20, length = 18, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.STRING)
    public String hotFlag = "";
    /**
     * intlCityDataId takes the slot airportCityDataId holds in the airport model, at index 21 and
     * tag 22 here.
     */
    @SerializeField(format = "", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.INT32)
    public int intlCityDataId = 0;
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 23, type = Datatype.STRING)
    public String cityAirportName = "";

    public OtherIntlCityDataSynchronizeModel() {
        super.realServiceCode = "95001701";
    }

    @Override
    public OtherIntlCityDataSynchronizeModel clone() {
        OtherIntlCityDataSynchronizeModel model = null;
        try {
            // A failure is printed and null is returned.
            model = (OtherIntlCityDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
