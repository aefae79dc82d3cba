/*
 * Carries one extension entry for the confirm page as an integer type and a string parameter whose
 * meaning depends on that type; clone is the base clone, with exceptions printed and null
 * returned.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightXProductConfirmPageExtendInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format text, 1 is a package parameter string, 2 a tracking GUID made by the client,
     * 3 a parameter string from the order call passed through, and 4 whether a transfer service is
     * accepted.
     */
    @SerializeField(format = "1=PackageString客户端上传用户在中间页勾选的X产品的参数串，该字段在中间页服务和航班详情服务下发（6.16）;2=串联埋点数据的GUID（客户端生成）;3=国际下单接口返回的ParamString字符串（服务端用于前后逻辑关系数据的串联，服务端封装客户端透传）;4=是否用户接受送接送机服务（7.03）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int extendType = 0;

    @SerializeField(format = "当4时:1标识关闭，0需要", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String extendParams = "";


    public FlightXProductConfirmPageExtendInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightXProductConfirmPageExtendInformationModel clone() {
        FlightXProductConfirmPageExtendInformationModel theResult = null;
        try {
            theResult = (FlightXProductConfirmPageExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }
}
