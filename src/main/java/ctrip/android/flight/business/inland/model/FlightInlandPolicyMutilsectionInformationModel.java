/*
 * Holds one priced policy option for a multi-section itinerary as a bean that the framework reads
 * and writes through two annotation schemes on each public field: SerializeField with its index,
 * and ProtoBufferField with its tag. Every field starts at a non-null default, so a freshly built
 * instance can be written out before any value is set. clone() copies the object through
 * super.clone() and then reassigns the three list fields from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.ProductTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPolicyMutilsectionInformationModel extends CtripBusinessBean implements Cloneable {

    @Override
    public FlightInlandPolicyMutilsectionInformationModel clone() {
        // If super.clone() throws, this variable is still null when the catch runs, so null is
        // returned. If a later cloneList call throws, the partly copied object is returned, and
        // its remaining list fields are left as super.clone() set them.
        FlightInlandPolicyMutilsectionInformationModel clone = null;
        try {
            clone = (FlightInlandPolicyMutilsectionInformationModel) super.clone();
            // Fields not reassigned here, such as productType and the PriceType fields totalPrice,
            // rebateAmount and additionalRebateAmount, keep whatever super.clone() put in them.
            clone.classInforList = BusinessListUtil.cloneList(this.classInforList);
            clone.classNoteList = BusinessListUtil.cloneList(this.classNoteList);
            clone.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    public FlightInlandPolicyMutilsectionInformationModel() {
        // Every instance carries this fixed service code in the inherited realServiceCode field,
        // set before any field initializer runs.
        super.realServiceCode = "10400102";
    }

    /**
     * flag is a bit set, because each value listed in the format is a power of two. Meanings
     * combine by adding them: 2 + 8 = 10 sets both of those bits, and flag & 8 is then non-zero.
     * The largest listed bit, 16384, fits easily in the 64-bit long that the INT64 tag declares.
     */
    @SerializeField(format = "1=可以返现;2=K位舱位;4=直连舱位;8=是否支持一键下单;16=可以返现;32=是否共享资源;64=候补申请（经济舱售完）;128=候补申请（全部舱位售完）;256=是否比价;512=学生特惠（学生版专享）;1024=往返特惠（h5专用）;2048=推荐列表显示（推荐中间页）;4096=X航往返特惠;8192=往返多返;16384=列表推荐（1推荐，0不推荐）（6.6增加）", type = SerializeType.Int20, serverType = "", index = 0, length = 0, require = false)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flag = 0;
    /**
     * The format lists codes 0 to 13 for ProductTypeEnum. The default is the enum constant NULL,
     * not a Java null reference.
     */
    @SerializeField(format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价;12=ManualOrder=手工订单（针对6.14以上版本）;13=TransitRecommendation=中转推荐（针对6.14以上版本）", type = SerializeType.Enum, serverType = "ProductType", index = 1, length = 0, require = false)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;
    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 2, length = 0, require = false)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String productID = "";
    /**
     * Starts as an empty list rather than null. The serverType names the element type on the wire,
     * and tag 4 is REPEATED, so each element is sent as its own message.
     */
    @SerializeField(format = "", type = SerializeType.List, serverType = "FlightInlandListClassInformation", index = 3, length = 0, require = false)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandListClassInformationModel> classInforList = new ArrayList<>();
    /**
     * The discount rate is held as text even though SerializeField declares Decimal1, so any
     * arithmetic on it needs it parsed first.
     */
    @SerializeField(format = "", type = SerializeType.Decimal1, serverType = "", index = 4, length = 0, require = false)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String discoundRate = "";
    @SerializeField(format = "", type = SerializeType.Price, serverType = "", index = 5, length = 0, require = false)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType totalPrice = new PriceType();
    @SerializeField(format = "", type = SerializeType.Int4, serverType = "", index = 6, length = 0, require = false)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int quantity = 0;
    @SerializeField(format = "", type = SerializeType.Price, serverType = "", index = 7, length = 0, require = false)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType rebateAmount = new PriceType();
    @SerializeField(format = "若是去程，显示的是最低多返金额", type = SerializeType.Price, serverType = "", index = 8, length = 0, require = false)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType additionalRebateAmount = new PriceType();
    /**
     * SerializeField index jumps from 8 to 15 here while the proto tag goes on from 9 to 10. The
     * two numberings are set per field and independently, so changing one leaves the other's wire
     * position unchanged. The listed values are bits, so 1 + 2 = 3 marks both of the first two
     * activities.
     */
    @SerializeField(format = "0=无活动;1=手机专享;2=限时抢购;4=旅行套餐;8=优飞币（H5使用）", type = SerializeType.Int4, serverType = "", index = 15, length = 0, require = false)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int activityBitMap = 0;
    @SerializeField(format = "", type = SerializeType.List, serverType = "FlightInlandClassNoteItemInformation", index = 16, length = 0, require = false)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandClassNoteItemInformationModel> classNoteList = new ArrayList<>();
    /**
     * Like the other two lists, this is initialised empty and reassigned in clone().
     */
    @SerializeField(format = "", type = SerializeType.List, serverType = "FlightListTagAreasetInformation", index = 17, length = 0, require = false)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightListTagAreasetInformationModel> areaSettingList = new ArrayList<>();
}
