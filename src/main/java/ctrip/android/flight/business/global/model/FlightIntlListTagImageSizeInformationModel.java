/*
 * Carries the height and width of an image list tag, read through
 * FlightIntlListTagDetailInformationModel.sizeInfoModel. Both are optional ints defaulting to 0,
 * indexed 0–1 with protobuf tags 1–2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlListTagImageSizeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0 is both the default and a possible value, so this class cannot tell a size that was never
     * sent from a size of zero.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int height = 0;//图片高
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int width = 0;//图片宽

    public FlightIntlListTagImageSizeInformationModel() {
        super();
        this.realServiceCode = "11000102";
    }

    @Override
    public FlightIntlListTagImageSizeInformationModel clone() {

        try {
            return (FlightIntlListTagImageSizeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
