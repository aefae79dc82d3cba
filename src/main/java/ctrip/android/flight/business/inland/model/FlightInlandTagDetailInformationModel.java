/*
 * Describes one display tag for an inland flight: its visual style, the screen area it goes to,
 * and two nested models for image size and content. Unlike the flat models beside it, clone
 * replaces both nested references with their own clones, so the copy does not share those objects
 * with the original.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandTagDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1 is an image, 2 is plain text, 3 is background plus text, 4 is border color plus text, and
     * 5 is a custom limited-time-sale style.
     */
    @SerializeField(format = "1=Image（图片类型） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text 5=DIY(限时抢购)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int subTagType = 0;

    /**
     * 0 means the tag shows in none of the known areas; 1 to 4 select areas one to four.
     */
    @SerializeField(format = "0=不在已知区域内展示 1=区域一 2=区域二 3=区域三 4=区域四", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int displayArea = 0;

    /**
     * Starts as an empty instance but is declared nullable for serialization; clone checks it for
     * null before copying.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightTagImageSizeInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightTagImageSizeInformationModel sizeInfoModel = new FlightTagImageSizeInformationModel();

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightTagContentInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightTagContentInformationModel contentInforModel = new FlightTagContentInformationModel();

    @Override
    public FlightInlandTagDetailInformationModel clone() {
        // A null nested model stays null in the copy. If super.clone() throws, null is returned.
        // If a later step throws, the partly built copy is returned and may still share a nested
        // model with the original.
        FlightInlandTagDetailInformationModel flightInlandTagDetailInformationModel = null;
        try {
            flightInlandTagDetailInformationModel = (FlightInlandTagDetailInformationModel) super.clone();
            if (this.sizeInfoModel != null) {
                flightInlandTagDetailInformationModel.sizeInfoModel = this.sizeInfoModel.clone();
            }
            if (this.contentInforModel != null) {
                flightInlandTagDetailInformationModel.contentInforModel = this.contentInforModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightInlandTagDetailInformationModel;
    }

    public FlightInlandTagDetailInformationModel() {
        this.realServiceCode = "10400202";
    }
}
