/*
 * Describes the delivery options returned to the client: a delivery type and name, an eligibility
 * flag, a list of delivery sites, an extension with fees and payment choices, the source of the
 * default, notes and an encryptionStr. Fields carry SerializeField indexes 0 to 7 and
 * ProtoBufferField tags 1 to 8 in the same order, and the two lists are REPEATED message fields.
 * clone copies the bean, then replaces both lists through BusinessListUtil.cloneList and the
 * extension through its own clone, which in turn replaces its payList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 报销凭证 新接口 返回 对象
 */
public class FlightDeliveryInformationV2Model extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same delivery type codes as FlightDefaultDeliveryInformationModel, powers of two
     * from 1 to 256, and starts at BasicDeliveryTypeEnum.NULL.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证) " +
            "2=PJS=邮寄配送(平邮，邮寄报销凭证) " +
            "4=SND=市内配送 " +
            "8=GET=市内自取 " +
            "16=AIR=机场自取 " +
            "32=EMS=EMS邮递 " +
            "64=CND=商旅送货信息 " +
            "128=MRG=合并邮寄(PJS) " +
            "256=SF=顺丰快递",
            index = 0,
            length = 0,
            require = false,
            serverType = "BasicDeliveryType",
            type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

    @SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String deliveryName = "";

    /**
     * needCheckEligibility is the only field in this class marked require = true. false is also
     * what an unset value reads as.
     */
    @SerializeField(format = "",
            index = 2,
            length = 0,
            require = true,
            serverType = "Boolean",
            type = SerializeType.Boolean)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean needCheckEligibility = false;

    /**
     * Per its format note, merged mailing currently sends only the package that arrives latest. If
     * several arrive on the same day, the order submitted last is used.
     */
    @SerializeField(format = "目前合并邮寄只下发最晚送达的那个包合并，如果同一天送达，则取最后提交的那单",
            index = 3,
            length = 0,
            require = false,
            serverType = "FlightDeliverySiteV2",
            type = SerializeType.List)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightDeliverySiteV2Model> siteList = new ArrayList<>();

    @SerializeField(format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "FlightDeliveryInformationExtend",
            type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();
	/**
	 * 0 means the default set by the server and 1 means data taken from the user preference
	 * interface, as in FlightDefaultDeliveryInformationModel.
	 */
	@SerializeField(format = "0=服务端设置的默认 1=用户偏好接口获得的数据",
	        index = 5,
	        length = 0,
	        require = false,
	        serverType = "Int32",
	        type = SerializeType.Int4)
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int deliverySourceType = 0;
    /**
     * The elements are FlightDeliveryExtendNoteInformationModel entries, such as the note giving
     * the number of merged orders.
     */
    @SerializeField(format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "FlightDeliveryExtendNoteInformation",
            type = SerializeType.List)
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightDeliveryExtendNoteInformationModel> deliveryNoteInfoList = new ArrayList<>();
    @SerializeField(format = "",
            index = 7,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String encryptionStr = "";

    public FlightDeliveryInformationV2Model() {
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryInformationV2Model clone() {
        FlightDeliveryInformationV2Model model = null;
        try {
            model = (FlightDeliveryInformationV2Model) super.clone();
            model.siteList = BusinessListUtil.cloneList(siteList);
            // The null check keeps a null extension from throwing. In that case the copy's field
            // stays as super.clone left it.
            if (extendInfoModel != null) {
                model.extendInfoModel = extendInfoModel.clone();
            }
            // Like siteList, the notes list is replaced after super.clone instead of keeping the
            // reference that super.clone produced.
            model.deliveryNoteInfoList = BusinessListUtil.cloneList(deliveryNoteInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
