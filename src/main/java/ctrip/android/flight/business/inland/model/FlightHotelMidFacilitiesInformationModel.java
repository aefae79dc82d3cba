/*
 * Holds one hotel facility category and its descriptive text, with each serialize index one below
 * its protobuf tag. It shares its service code with FlightHotelMidExtendInformationModel, and
 * clone returns the super.clone() copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店设施信息
 *
 * @Classname FlightHotelMidFacilitiesInformationModel
 */
public class FlightHotelMidFacilitiesInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String categoryName = "";
    /**
     * content is free text for the category named in categoryName, and both strings start empty
     * rather than null on a new instance.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    public FlightHotelMidFacilitiesInformationModel() {
        this.realServiceCode = "10003202";
    }

    @Override
    public FlightHotelMidFacilitiesInformationModel clone() {
        FlightHotelMidFacilitiesInformationModel result = null;
        try {
            result = (FlightHotelMidFacilitiesInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
