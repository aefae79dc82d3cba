/*
 * Holds the content of one entry in a middle tab area: a tag code, a numeric flag, a title, text
 * content, a logo URL and a background color. All six fields are optional in both encodings. The
 * String fields default to the empty string and the flag defaults to 0. The constructor sets the
 * same realServiceCode as FlightMidTabAreaInformationModel, which holds a list of these. clone
 * returns a copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 中部Tab的的内容体
 */
public class FlightMidTabAreaContentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the flag's format text, this serves as an index into other nodes when the content is not
     * taken from this one.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tagCode = "";

    /**
     * The only 64-bit field here, so serializer type Int20, server type Int64 and protobuf INT64
     * must stay in step. Its format text ties value 1 to taking content from this node or looking
     * it up elsewhere by tagCode, and value 2 to a top-and-bottom layout.
     */
    @SerializeField(format = "1=是否从当前节点获取内容（0:标识从当前节点获取内容，1:标识通过TagCode作为索引到其他节点获取内容）（比如产品确定：华夏航通程文案就从本节点下发，现金红包从AreaSetting节点获取，同时保持Tag的样式使用） 2=内容布局（上下结构）（例如：甄选服务的布局）(708)", index = 1, length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;

    /**
     * Per the format text, this may be either a URL or plain text, so callers must tell which one
     * it is.
     */
    @SerializeField(format = "甄选服务标题（URL或者文案）", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    @SerializeField(format = "甄选服务的内容（文案）", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    @SerializeField(format = "甄选服务的图片Logo（URL）", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String logoURL = "";

    /**
     * Kept as a raw string; nothing here parses or validates the color.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String backgroundColor = "";
    public FlightMidTabAreaContentInformationModel() {
        super.realServiceCode = "10003201";
    }

    /**
     * There are no nested objects, so super.clone() alone gives a usable copy. A failure prints
     * the stack trace and returns null.
     */
    @Override
    public FlightMidTabAreaContentInformationModel clone() {
        FlightMidTabAreaContentInformationModel calmm = null;
        try {
            calmm = (FlightMidTabAreaContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calmm;
    }
}
