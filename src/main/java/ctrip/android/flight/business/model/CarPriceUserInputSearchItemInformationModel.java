/*
 * A user-entered address item: seven optional strings for address text, city, coordinates, title,
 * detail and encryptLocation, with SerializeField index 0 to 6 matching protobuf tags 1 to 7. Its
 * service code matches CarPriceDefaultSearchItemInformationModel's, and clone() is a field copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.CarPriceDefaultSearchItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CarPriceUserInputSearchItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Every field defaults to an empty string, so an unset field reads as empty rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 1)
    public String address = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 2)
    public String cityName = "";
    /**
     * Longitude and latitude are typed Decimal6 for SerializeField but held as strings; the class
     * neither parses nor range-checks them, so any text set here is passed on as is.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 3)
    public String longitude = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 4)
    public String latitude = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 5)
    public String addressTitle = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 6)
    public String addressDetail = "";
    /**
     * encryptLocation is a separate string from longitude and latitude; the class does not derive
     * one from the other.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 7)
    public String encryptLocation = "";

    public CarPriceUserInputSearchItemInformationModel() {
        this.realServiceCode = "13006601";
    }

    public CarPriceUserInputSearchItemInformationModel clone() {
        try {
            // All seven fields are strings, so the field copy gives a fully separate item; failure
            // returns null.
            return (CarPriceUserInputSearchItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
