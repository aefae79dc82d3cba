/*
 * Carries a title string and a list of ServerContentInformationModel entries for a view-more
 * detail screen. The clone gives the copy a list from BusinessListUtil.cloneList. The list starts
 * empty rather than null, so callers can iterate it without a null check.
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
 * <br>
 * 公共查看更多UBT请求服务<br>
 * 用于到付，送票服务、退改签规则、行李规则、服务保障、航意险、发票等服务的查看详情内容<br>
 * 协议编号: 10003401<br>
 * 默认值: fristTitle:,ContentList:
 */
public class FlightClassServerInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 标题
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String fristTitle = "";
    // 内容
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ServerContentInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ServerContentInformationModel> contentList = new ArrayList<ServerContentInformationModel>();



    /**
     * <br>
     * constructed
     */
    public FlightClassServerInformationModel() {
        super();
        // Uses the same service code as FlightCraftDetailInformationModel. It is set after super()
        // so it overrides any value from the base class.
        this.realServiceCode = "10003401";

    }

    /**
     * Returns null when super.clone() throws, because o is only assigned by that call.
     */
    @Override
    public FlightClassServerInformationModel clone() {
        FlightClassServerInformationModel o = null;
        try {
            o = (FlightClassServerInformationModel) super.clone();

            // Replaces whatever list reference super.clone() left in the copy. If cloneList
            // throws, the catch still returns o, which then keeps that earlier reference.
            o.contentList = BusinessListUtil.cloneList(this.contentList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
