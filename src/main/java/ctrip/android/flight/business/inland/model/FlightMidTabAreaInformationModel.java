/*
 * Groups the content of one middle tab area with its display settings: a style type, how often to
 * animate, how often to show it, and a business key. The content entries are
 * FlightMidTabAreaContentInformationModel items and share its realServiceCode. clone copies the
 * bean, then replaces the content list reference through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 中部Tab级别的存放内容
 */
public class FlightMidTabAreaInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text lists styles 1 to 3, growing from text only to label, text and logo.
     */
    @SerializeField(format = "1=全文案（例如：华夏航通程文案） 2=标签+文案（例如：营销礼盒的Code） 3=标签+文案+Logo（例如：高返政策中的现金红包，甄选服务）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int displayStyleType = 0;

    /**
     * The format text gives 0 for no animation, 1 for once and 999 for endless; nothing here
     * checks the range.
     */
    @SerializeField(format = "0=无动画效果 1=1次动画效果 999=无限次动画效果", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int animationCount = 0;

    /**
     * Starts empty rather than null; it is the only field clone treats specially.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "FlightMidTabAreaContentInformation")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMidTabAreaContentInformationModel> contentInforList = new ArrayList<>();

    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String businessKey = "";

    /**
     * Uses the same 1 / 999 convention as animationCount, but counts how many times the area is
     * shown.
     */
    @SerializeField(format = "1=展示一次 999=展示无限次", index = 4, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int showCount = 0;

    public FlightMidTabAreaInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightMidTabAreaInformationModel clone() {
        FlightMidTabAreaInformationModel model = null;
        try {
            model = (FlightMidTabAreaInformationModel) super.clone();
            // Replaces the list reference that super.clone() carried over, so the copy does not
            // hold this object's list. If cloneList throws, the catch returns the copy with that
            // reference left as it was.
            model.contentInforList = BusinessListUtil.cloneList(contentInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
