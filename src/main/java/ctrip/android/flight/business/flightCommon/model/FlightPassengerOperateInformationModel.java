/*
 * Carries one saved passenger's details for an operation on that record, serialized at indexes 0
 * to 15. The details are the ID, Chinese and English names, gender, birthday, nationality, phone
 * numbers, email, flag and bank currency. Two lists hold ID cards and frequent-flyer cards.
 * clone() takes the super.clone() copy and then reassigns both lists from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightFFPSearchInformationModel;

import ctrip.android.flight.business.common.model.FlightCustomerIDCardOperateItemModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPassengerOperateInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPassengerOperateInformationModel() {
        super.realServiceCode = "13001401";
    }

    @SerializeField( type = SerializeType.Int10, index = 0)
    public int inforID = 0;   //	常用乘客序号

    @SerializeField( type = SerializeType.Dynamic,  index = 1)
    public String nameCN = "";    //	乘机人中文名称

    @SerializeField( type = SerializeType.Dynamic,  index = 2)
    public String firstName = "";    //	乘机人中文姓

    @SerializeField(type = SerializeType.Dynamic, index = 3)
    public String lastName = "";    //	乘机人中文名

    @SerializeField(type = SerializeType.Dynamic, index = 4)
    public String nameEN = "";    //	乘机人英文名

    /**
     * gender is a plain int, not an enum, so nothing in this class limits it to the 0, 1 and 2
     * listed in the format.
     */
    @SerializeField(format = "0 = 女;1 = 男;2 = 未知", type = SerializeType.Int4, index = 5)
    public int gender = 0;   //	乘机人性别0 = 女;1 = 男;2 = 未知

    /**
     * Held as a String whose format is yyyyMMdd. For example, 5 January 1990 is written 19900105,
     * and the empty default holds no date.
     */
    @SerializeField(format = "yyyyMMdd", type = SerializeType.Date, index = 6)
    public String birthday = "";    //	乘机人出生日期(注:yyyyMMdd)

    @SerializeField(type = SerializeType.Code2, index = 7)
    public String nationality = "";    //	国籍（港澳台护照）

    @SerializeField(type = SerializeType.Dynamic, index = 8)
    public String mobilephone = "";    //	乘机人手机号

    @SerializeField( type = SerializeType.Dynamic,  index = 9)
    public String mobilephoneFG = "";    //	乘机人虚拟手机号

    @SerializeField(type = SerializeType.Dynamic, index = 10)
    public String birthPlace = "";    //	乘机人出生地

    @SerializeField(type = SerializeType.Dynamic,  index = 11)
    public String email = "";    //	乘机人邮箱

    /**
     * flag is the only field here marked required. Its format marks both listed values, 1 and 2,
     * as currently withdrawn features, and its default 0 is not among them.
     */
    @SerializeField(format = "1 = 默认联系人(此功能暂时取消);2 = 默认登机人(此功能暂时取消)", type = SerializeType.Int10, index = 12, require = true)
    public int flag = 0;

    @SerializeField( type = SerializeType.Dynamic,  index = 13)
    public String bankName = "";    //	乘机人银行币种（澳门卡）

    @SerializeField(serverType = "FlightCustomerIDCardOperateItem", type = SerializeType.List, index = 14)
    public ArrayList<FlightCustomerIDCardOperateItemModel> iDCardItemList = new ArrayList<>();	//证件信息列表

    @SerializeField(serverType = "FlightFFPSearchInformation", type = SerializeType.List, index = 15)
    public ArrayList<FlightFFPSearchInformationModel> fFPInfoList = new ArrayList<>();	//常旅客卡信息列表

    @Override
    public FlightPassengerOperateInformationModel clone() {
        FlightPassengerOperateInformationModel _tmp = null;
        try {
            _tmp = (FlightPassengerOperateInformationModel) super.clone();

            // Only the two lists are reassigned, because the other fields are Strings and ints
            // already copied by super.clone(). On an exception, the error is logged and the copy
            // made so far, or null, is returned.
            _tmp.iDCardItemList = BusinessListUtil.cloneList(iDCardItemList);
            _tmp.fFPInfoList = BusinessListUtil.cloneList(fFPInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return _tmp;
    }
}
