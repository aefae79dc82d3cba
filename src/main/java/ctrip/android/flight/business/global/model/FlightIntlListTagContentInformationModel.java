/*
 * Gives the text and colours for a text-style list tag; FlightIntlListTagDetailInformationModel
 * holds one of these as its contentInforModel. All three strings are optional, start empty, and
 * take protobuf tags 1–3 for indexes 0–2.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlListTagContentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Colour strings are stored as received; nothing here checks their format, so the empty
     * default reaches whoever reads them.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String backgroundColor = "";//标签背景色
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String textColor = "";//文本颜色
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String content = "";//标签内容

    public FlightIntlListTagContentInformationModel() {
        super();
        this.realServiceCode = "11000102";
    }

    @Override
    public FlightIntlListTagContentInformationModel clone() {

        try {
            return (FlightIntlListTagContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
