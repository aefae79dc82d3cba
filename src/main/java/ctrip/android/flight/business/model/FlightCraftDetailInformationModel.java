/*
 * Holds the title, body and remark text that describe aircraft equipment, for service 10003401.
 * Each field is declared for two encodings at once, and for all three SerializeField index n pairs
 * with protobuf tag n+1: title is index 0 and tag 1, remark is index 2 and tag 3. All three are
 * optional and default to empty strings.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 零售产品详情服务
 * <p>
 * 飞机器材信息描述类
 */

public class FlightCraftDetailInformationModel extends CtripBusinessBean implements
        Cloneable {
    @Override
    public FlightCraftDetailInformationModel clone() {
        FlightCraftDetailInformationModel cloneModel = null;
        // Strings are immutable, so the copy from super.clone() needs no deeper step; on failure
        // the trace is printed and null is returned.
        try {
            cloneModel = (FlightCraftDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 飞机器材描述标题
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * 飞机器材描述内容
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * 飞机器材描述备注
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    public FlightCraftDetailInformationModel() {
        super.realServiceCode = "10003401";
    }
}
