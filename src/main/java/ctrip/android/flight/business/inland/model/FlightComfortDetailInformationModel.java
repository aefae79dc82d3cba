/*
 * Holds a subtitle and its detail text as two strings that default to empty. An instance is one
 * entry of the comfortDetailList carried by FlightComfortInformationModel.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <br>
 * 船舱信息<br>
 * 国内机票报价返回基本信息<br>
 * 协议编号: 10400202<br>
 * 默认值: secondTitle:,secondDetail:
 */
public class FlightComfortDetailInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 副标题
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String secondTitle = "";
    // 副内容
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String secondDetail = "";



    /**
     * <br>
     * constructed
     */
    public FlightComfortDetailInformationModel() {
        super();
        // Shares code 10400202 with FlightComfortInformationModel, so the parent and its entries
        // report the same service code. It is written after super() to override any default from
        // the base class.
        this.realServiceCode = "10400202";

    }

    /**
     * There are no list fields here, so super.clone() alone produces the copy. Null is returned if
     * that call throws.
     */
    @Override
    public FlightComfortDetailInformationModel clone() {
        FlightComfortDetailInformationModel o = null;
        try {
            o = (FlightComfortDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
