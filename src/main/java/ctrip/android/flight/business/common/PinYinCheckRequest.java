/*
 * Request bean for pinyin checking that sends a required list of CheckPinYinInfoModel entries. The
 * list is mapped to SerializeField index 0 and repeated protobuf tag 1, under this class's own
 * service code.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.CheckPinYinInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PinYinCheckRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 校验拼音信息集合
     */
    @SerializeField(index = 0, length = 0, serverType = "CheckPinYinInfo", require = true, type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CheckPinYinInfoModel> checkPinYinList;

    public PinYinCheckRequest() {
        super();
        // The list starts empty, and callers add the entries to check before sending.
        checkPinYinList = new ArrayList<CheckPinYinInfoModel>();

        super.realServiceCode = "13007801";
    }

    @Override
    public PinYinCheckRequest clone() {
        PinYinCheckRequest cloneResult = null;
        try {
            cloneResult = (PinYinCheckRequest) super.clone();
            // super.clone() copies only the list reference, so the list is reassigned from
            // BusinessListUtil.cloneList. If super.clone() throws, the trace is printed and null
            // is returned.
            cloneResult.checkPinYinList = BusinessListUtil.cloneList(checkPinYinList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
