/*
 * Places one promotional tag into a display area of a flight list row: areaType chooses the area,
 * and the two content strings and a code give what is shown. Fields are optional, indexed 0–3 with
 * protobuf tags 1–4, and the constructor sets the inherited realServiceCode.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlListTagAreasetInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, 0 means no known area, 1 the area under the price, 2 selected flights and 3
     * the top-left list corner. The default 0 therefore means the tag is not placed in a known
     * area.
     */
    @SerializeField(format = "0=不在已知区域内展示 1=区域一（价格下方）（返现，往返多返，X产品前置的标签，下单再减10￥，定减送产品标签） 2=精选航班 3=列表左上角标签（例如：周年大促）（7.7.1）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int areaType = 0;//区域类型
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String areaContent = "";//区域内容
    /**
     * The format notes that the server decides whether an amount in this text includes tax.
     */
    @SerializeField(format = "比如（单推往返￥9000），服务端区分含税与否；增加赠送经港飞车船标签", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String tagContent = "";//标签内容
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String tagCode = "";//标签code

    public FlightIntlListTagAreasetInformationModel() {
        super();
        this.realServiceCode = "11000102";
    }

    @Override
    public FlightIntlListTagAreasetInformationModel clone() {

        try {
            return (FlightIntlListTagAreasetInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
