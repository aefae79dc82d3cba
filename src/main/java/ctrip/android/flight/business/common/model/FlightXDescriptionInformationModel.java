/*
 * Holds one supplementary description entry for an X product: a key, an integer content type, the
 * content text and a list of formatted content blocks. Each field's SerializeField index is one
 * less than its protobuf tag, and clone gives the copy a list produced by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * XProduct补充信息结构
 *
 */
public class FlightXDescriptionInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";

    /**
     * The format text lists codes 1 to 4 for plain text, simple rich text, an H5 page URL and
     * structured data; 0 is the unset default.
     */
    @SerializeField(format = "1=纯文本类型（简单格式化的文案无样式）;2=简单富文本类型（带有简单样式的文案）;3=H5页面的URL;4=结构化数据（国际购物券的说明）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int contentType = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String content = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightXFormatInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXFormatInformationModel> flightXFormatContentInfoList = new ArrayList<>();


    public FlightXDescriptionInformationModel() {
        super.realServiceCode = "13009301";
    }

    /**
     * Starts from the base class clone and reassigns only the list field; any exception is printed
     * and swallowed, so a failed base clone returns null.
     */
    @Override
    public FlightXDescriptionInformationModel clone() {
        FlightXDescriptionInformationModel theResult = null;
        try {
            theResult = (FlightXDescriptionInformationModel) super.clone();
            theResult.flightXFormatContentInfoList = BusinessListUtil.cloneList(flightXFormatContentInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }
}
