/*
 * Holds one order's summary: a long order ID plus seven String fields for title, two descriptions,
 * status, price, detail message and extension data. Indexes run 0-7 and protobuf tags 1-8, each
 * tag one more than its index. The ID maps to protobuf INT64 and to SerializeType.Int20 in the
 * positional format. Price and status are text, so any numeric use requires parsing. The format
 * attributes hold sample values in the style each doc comment describes. clone is a plain
 * superclass copy, which is enough because no field is a mutable object.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 订单信息数据模型
 */
public class OrderInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderID;
    /**
     * 标题，比如航线
     */
    @SerializeField(format = "\u4e0a\u6d77-\u5317\u4eac", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;
    /**
     * 第一描述，比如起飞时间
     */
    @SerializeField(format = "04-06 15:05\u81f316:45", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desp1;
    /**
     * 第二描述，比如航班号
     */
    @SerializeField(format = "FM9876", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desp2;
    /**
     * 状态
     */
    @SerializeField(format = "\u5df2\u51fa\u7968", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String status;
    /**
     * 价格
     */
    @SerializeField(format = "\u3000\u00a0\u00a0 ", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String price;
    /**
     * 详细信息
     */
    @SerializeField(format = "\u5f20\u4e09/\u674e\u56db/\u8d75\u4e94\uff0c03-24 08\uff1a15\u81f303-24 12\uff1a10\uff0c\u4e0a\u6d77\u8679\u6865\u81f3\u5317\u4eac\u9996\u90fd\uff0c FM9876\u3002", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String msgInfo;
    /**
     * 扩展信息
     */
    @SerializeField(format = "{voyage:\u3010\u5355\u7a0b\u3011\u66fc\u8c37-\u666e\u5409\u5c9b,Takeoff:2017\u5e7401\u670812\u65e5}", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extInfo;

    public OrderInfoModel() {
        super();
        // This service code is specific to this model and differs from the operation-entry code
        // set in OperateInfoModel.
        super.realServiceCode = "13021701";

        // An ID of 0 with seven empty strings means a fresh instance holds no null field. A reader
        // cannot tell an unfilled instance from one that arrived with ID 0 by the ID alone.
        orderID = 0;
        title = "";
        desp1 = "";
        desp2 = "";
        status = "";
        price = "";
        msgInfo = "";
        extInfo = "";
    }

    @Override
    public OrderInfoModel clone()
    {
        // Stays null and is returned as null if the superclass copy throws, since the exception is
        // only printed.
        OrderInfoModel cloneObj = null;
        try {
            cloneObj = (OrderInfoModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
