/*
 * Hotel tag item holding an area-type code and tag text. The format lists 1 for a
 * recommendation-wording area and 2 for a hotel-feature tag area. clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelTagItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * areaType starts at 0, which is not one of the two listed codes.
     */
    @SerializeField(index = 0 ,type = SerializeType.Int4, require = false, serverType = "Int32" ,length = 0, format = "1=推荐的话术区域（例如：经济首选，几乎免单） 2=酒店特色标签区域（例如：交通方便，位置好）")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int areaType = 0;

    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String tagContent = "";

    /**
     * Shares the service code used by the other hotel models.
     */
    public FlightHotelTagItemInformationModel() {
        super();
        this.realServiceCode = "13011301";
    }

    /**
     * Both fields are an int and an immutable String, so super.clone is a full copy. Failure
     * returns null after printing the trace.
     */
    @Override
    public FlightHotelTagItemInformationModel clone() {
        FlightHotelTagItemInformationModel copy = null;
        try {
            copy = (FlightHotelTagItemInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
