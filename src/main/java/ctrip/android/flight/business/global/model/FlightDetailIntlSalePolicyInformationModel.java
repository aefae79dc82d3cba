/*
 * Carries the sale rules attached to an international flight product: a bit-flag word,
 * ticket-count bounds, allowed card types and nationalities, age limits with notes, a deferral
 * mode and free-text notes. Fields are annotated for the reflective serializer and the protobuf
 * codec. Only minTicketCount, cardTypes, isBinding and tempBitMap are marked required. The class
 * only stores these values; its single method, clone, returns a typed copy, or null if cloning
 * throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightDetailIntlSalePolicyInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Bits per the format text: 1 special product with a limited headcount; 2 a multi-choice
     * package may be bought at zero copies; 4 a limit on adults among the passengers; 8 a special
     * product that bars infants from booking adult and child tickets; 16 show registration for
     * airline-exclusive offers; 32 the headcount picked in the home search may be changed on the
     * fill-in page. For example, flag 36 is 32 + 4: adults are limited, and the headcount may be
     * changed.
     */
    @SerializeField(format = "1=限定人数特殊产品;2=多选产品不强制购买（即PageType==1的Package产品可以不强制购买，可选0份）;4=乘机人中成人数量限制;8=特殊产品（CSD）限制婴儿订成人，儿童票（6.17）;16=航司专享活动是否展示注册信息（6.19东航会员专享）;32=首页选定查询的人数在填写页可以放开的标记（1：标识可以放开，0：标识不可以放开）（7.04）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    /**
     * Both counts default to 0, and nothing here checks that min does not exceed max. Only
     * minTicketCount is marked required.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int minTicketCount = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int maxTicketCount = 0;

    /**
     * Per the format text, for mainland routes to or from Hong Kong, Macau or Taiwan the server
     * sends only the travel-permit card type, and sends nothing for routes that only transfer
     * there.
     */
    @SerializeField(format = "当大陆到港澳台的航线（从大陆到港澳台单程往返，从港澳台到大陆的往返航线），服务端下发的支持的证件类型是：港澳台通行证，如果是中转港澳台的则不下发（6.22）。", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String cardTypes = "";

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isBinding = false;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String nationalityAllowed = "";

    @SerializeField(format = "1=限定人数特殊产品;2=多选产品不强制购买（即PageType==1的Package产品可以不强制购买，可选0份）;4=乘机人中成人数量限制;8=特殊产品（CSD）限制婴儿订成人，儿童票（6.17）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String nationalityDisallowed = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String ageAllowed = "";

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int ageRemark = 0;

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String warningNote = "";

    /**
     * Per the format text, 0 means deferral is not allowed, 1 means deferred at the previous step,
     * and 2 means a deferral option is shown. These listed values are plain codes, not powers of
     * two.
     */
    @SerializeField(format = "0=不可暂缓;1=上一步暂缓;2=显示暂缓选项", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int tempBitMap = 0;

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String saleNote = "";

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String waringAgeLimit = "";

    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String waringAgeLimitNote = "";

    public FlightDetailIntlSalePolicyInformationModel(){
        // Sets a service code that differs from the one set by the airport and frequent-flyer
        // models.
        super.realServiceCode="11000802";
    }

    @Override
    public FlightDetailIntlSalePolicyInformationModel clone() {
        // Stays null when super.clone throws, so a failed clone returns null rather than raising
        // the exception.
        FlightDetailIntlSalePolicyInformationModel model = null;
        try {
            model =  (FlightDetailIntlSalePolicyInformationModel)super.clone();
        }catch (Exception e){
            e.printStackTrace();
        }
        return model;
    }

}
