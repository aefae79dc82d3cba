/*
 * Holds the reply to a name check against pinyin: an int result code, a message and a list of
 * per-item CheckResultInfoModel entries. Each field carries both a SerializeField and a
 * ProtoBufferField annotation, and in every case the protobuf tag is the serialize index plus one.
 * The result codes in its format string are 0 (all pinyin), 1 (service error), 3 (none pinyin) and
 * 4 (some not pinyin); no 2 is listed. The constructor sets the inherited service code, and
 * clone() copies the bean and then replaces its list.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.CheckResultInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 验证中文姓名返回
 *
 */
public class PinYinCheckResponse extends CtripBusinessBean implements Cloneable {
    public PinYinCheckResponse() {
        // Sets the inherited realServiceCode at construction, so callers never have to set it on a
        // new bean.
        super.realServiceCode = "13007801";
    }

    /**
     * 状态码
     */
    @SerializeField(format = "0=服务成功，全是拼音;1=服务失败，出错;3=服务成功，全不是拼音;4=服务成功，部分不是拼音", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;

    /**
     * 状态说明
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * 验证的详情列表
     */
    @SerializeField(format = "", index = 2, length = 0, serverType = "CheckResultInfo", type = SerializeType.List, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CheckResultInfoModel> checkResultList = new ArrayList<>();

    @Override
    public PinYinCheckResponse clone() {
        // Starts as null, so if super.clone() throws, the catch prints the trace and null comes
        // back; callers of clone() must allow for that.
        PinYinCheckResponse ret = null;
        try {
            ret = (PinYinCheckResponse) super.clone();
            // Reassigns the copy's list to whatever BusinessListUtil.cloneList returns. If this
            // call throws, ret already holds the result of super.clone(), so that copy is returned
            // with its list field left as super.clone() set it.
            ret.checkResultList = BusinessListUtil.cloneList(this.checkResultList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
