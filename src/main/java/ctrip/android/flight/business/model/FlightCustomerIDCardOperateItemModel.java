/*
 * Describes one saved ID document to add or update, for service 13001401, and declares only
 * SerializeField ordering, with no protobuf tags. Every field is marked required: the card type
 * enum, whose format maps codes such as 1 to IDCard and 2 to Passport; the number; an expiry in
 * yyyyMMdd form; a status flag where 2 means usable; and an operation type where 1 adds and 4
 * modifies the default card.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 常用证件管理
 * <p>
 * 常用证件信息
 */

public class FlightCustomerIDCardOperateItemModel extends CtripBusinessBean implements
        Cloneable {
    @Override
    public FlightCustomerIDCardOperateItemModel clone() {
        FlightCustomerIDCardOperateItemModel cloneModel = null;
        try {
            // The fields are ints, strings and an enum constant, so super.clone() is the whole
            // copy; on failure the stack trace is printed and null is returned.
            cloneModel = (FlightCustomerIDCardOperateItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 证件类型
     */
    @SerializeField(index = 0, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他",
            length = 0, serverType = "BasicCardType", type = SerializeType.Enum, require = true)
    public BasicCardTypeEnum iDCardType = BasicCardTypeEnum.NULL;

    /**
     * 证件号码
     */
    @SerializeField(index = 1, format = "", length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    public String iDCardNo = "";

    /**
     * 证件有限期
     */
    @SerializeField(index = 2, format = "yyyyMMdd", length = 0, serverType = "", type = SerializeType.Date, require = true)
    public String iDCardTimelimit = "";

    /**
     * 证件状态 1、是否默认证件(此功能暂时取消) 2、可用
     */
    @SerializeField(index = 3, format = "1 = 是否默认证件(此功能暂时取消);2 可用",
            length = 0, serverType = "", type = SerializeType.Int4, require = true)
    public int flag = 0;

    /**
     * 操作类型 1:新增 4：修改默认证件
     */
    @SerializeField(index = 4, format = "1 = Add;4 = Modify(Just for default ID Card)",
            length = 0, serverType = "", type = SerializeType.Int4, require = true)
    public int operateType = 0;

    public FlightCustomerIDCardOperateItemModel() {
        super.realServiceCode = "13001401";
    }
}
