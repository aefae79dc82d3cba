/*
 * Groups data tied to a created international order in one protobuf-mapped bean: an order ID,
 * title, segment number, an order type held in the passenger-type enum, a currency, a PriceType
 * amount, an isMaster flag and a date string, under optional tags 1 to 8. Scalars default to 0,
 * false or empty strings, and the enum defaults to its NULL member. Price is given a fresh
 * PriceType at construction, so it is not null unless later code assigns null. The constructor
 * sets the service code, and clone copies the instance.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlCreateOrderRelatedInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 废弃：关联单号    记录对应订单id
     */
    @ProtoBufferField(tag = 1 , type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0;
    /**
     * 标题
     */
    @ProtoBufferField(tag = 2 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    /**
     * 乘机人  段数
     */
    @ProtoBufferField(tag = 3 , type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    /**
     * 废弃：通关单号    类型  0-正常 1-前断 2-后断
     */
    @ProtoBufferField(tag = 4 , type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;
    /**
     * 废弃：票面金额    币种
     */
    @ProtoBufferField(tag = 5 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";
    /**
     * 废弃：票面税款
     */
    @ProtoBufferField(tag = 6 , type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    /**
     * 是否是单程或往返  返回msOrder的时候 此字段为true
     */
    @ProtoBufferField(tag = 7 , type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isMaster = false;
    /**
     * 去程日期,返回msOrder的时候 此字段为返程单号
     */
    @ProtoBufferField(tag = 8 , type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";



    /**
     * 构造函数
     */
    public FlightIntlCreateOrderRelatedInformationModel() {
        // Stamps the fixed service code shared by these models.
        super.realServiceCode = "11000502";

    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightIntlCreateOrderRelatedInformationModel clone() {
        // Stays null if super.clone fails.
        FlightIntlCreateOrderRelatedInformationModel objectClone = null;
        try {
            objectClone = (FlightIntlCreateOrderRelatedInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null after printing the stack trace when super.clone throws, so callers must
        // check for null.
        return objectClone;
    }
}
