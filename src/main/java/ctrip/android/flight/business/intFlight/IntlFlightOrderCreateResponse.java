/*
 * Holds the reply to the order-create service: a result code with its message, order identifiers,
 * payment time, flags, and nested lists of order, note and cartridge data, each tagged with
 * SerializeField metadata. The constructor sets realServiceCode to the same value as the create
 * request bean. clone() reassigns the nested lists and models while leaving strings and numbers
 * shared.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightOrderCreateRequest;

import ctrip.android.flight.business.inland.model.FlightCreateOrderInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateRebateInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateOrderPaymentLimitInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Fields start at non-null defaults. result defaults to 0, which its format text lists as the
 * success code, so a response nobody filled reads as a success. flag's format lists codes 1, 2 and
 * 4, each a separate bit of the long; a value like 6 would hold both 2 and 4. SerializeField index
 * values skip 2 and 9.
 */
public class IntlFlightOrderCreateResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 结果枚举 0=成功;1=一般失败;2=时间限制失败（服务端逻辑）;3=订位失败;4=黑用户;5=需要验证用户;6=验证码错误;7=无法享受优惠活动
     */
    @SerializeField(format = "0=成功;1=一般失败;2=时间限制失败（服务端逻辑）;3=订位失败;4=黑用户;5=需要验证用户;6=验证码错误;7=无法享受优惠活动", serverType = "", length = 0, index = 0, require = true, type = SerializeType.Int4)
    public int result = 0;

    /**
     * 结果信息描述
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 1, require = true, type = SerializeType.Dynamic)
    public String resultMessage = "";


    /**
     * 航班提醒信息
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 3, require = false, type = SerializeType.Dynamic)
    public String reminder = "";

    /**
     * 订单后悔药信息
     */
    @SerializeField(format = "", serverType = "FlightIntlOrderNoteInformation", length = 0, index = 4, require = false, type = SerializeType.List)
    public ArrayList<FlightIntlOrderNoteInformationModel> orderNoteList = new ArrayList<>();

    /**
     * GUID
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 5, require = true, type = SerializeType.Dynamic)
    public String gUID = "";

    /**
     * 1=需要风控;2=返现标识;4=实时支付
     */
    @SerializeField(format = "1=需要风控;2=返现标识;4=实时支付", serverType = "", length = 0, index = 6, require = false, type = SerializeType.Int20)
    public long flag = 0;

    /**
     * 扩展订单号
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 7, require = true, type = SerializeType.Dynamic)
    public String externalNo = "";

    /**
     * 支付时间
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 8, require = true, type = SerializeType.Int4)
    public int payExpired = 0;


    /**
     * 返现信息
     */
    @SerializeField(format = "", serverType = "FlightCreateRebateInformation", length = 0, index = 10, require = false, type = SerializeType.NullableClass)
    public FlightCreateRebateInformationModel rebateInfoModel = new FlightCreateRebateInformationModel();


    /**
     * 创建单个你订单信息
     */
    @SerializeField(format = "", serverType = "FlightCreateOrderInformation", length = 0, index = 11, require = true, type = SerializeType.List)
    public ArrayList<FlightCreateOrderInformationModel> orderList = new ArrayList<>();

    /**
     * 支付限制信息
     */
    @SerializeField(format = "", serverType = "FlightIntlCreateOrderPaymentLimitInformation", length = 0, index = 12, require = false, type = SerializeType.NullableClass)
    public FlightIntlCreateOrderPaymentLimitInformationModel paymentInfoModel = new FlightIntlCreateOrderPaymentLimitInformationModel();

    /**
     * 墨盒信息
     */
    @SerializeField(format = "", serverType = "FlightIntlOrderCartridgeInformation", length = 0, index = 13, require = false, type = SerializeType.List)
    public ArrayList<FlightIntlOrderCartridgeInformationModel> cartridgeList = new ArrayList<>();

    /**
     * FIO回调处理
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 14, require = false, type = SerializeType.Dynamic)
    public String fioData = "";

    /**
     * Sets only the service code. The result, order and payment fields keep their defaults until
     * the response is filled in.
     */
    public IntlFlightOrderCreateResponse() {
        this.realServiceCode = "11000502";
    }

    /**
     * Copies the response, then reassigns its three lists and its two single models. result,
     * resultMessage, reminder, gUID, flag, externalNo, payExpired and fioData are strings or
     * primitives and stay shared.
     */
    @Override
    public IntlFlightOrderCreateResponse clone() {

        // Starts as null, so a failed super.clone() makes the method return null.
        IntlFlightOrderCreateResponse baseBean = null;
        try {
            baseBean = (IntlFlightOrderCreateResponse) super.clone();

            // Lists go to BusinessListUtil.cloneList without a null check; null handling rests on
            // that helper.
            baseBean.orderNoteList = BusinessListUtil.cloneList(orderNoteList);

            // rebateInfoModel and paymentInfoModel are null-checked before clone(), because
            // calling clone() on null throws NullPointerException. A null field stays as
            // super.clone() left it.
            if (rebateInfoModel != null) {
                baseBean.rebateInfoModel = rebateInfoModel.clone();
            }

            baseBean.orderList = BusinessListUtil.cloneList(orderList);

            if (paymentInfoModel != null) {
                baseBean.paymentInfoModel = paymentInfoModel.clone();
            }

            // cartridgeList is the last field reassigned. fioData after it is a String and is left
            // shared.
            baseBean.cartridgeList = BusinessListUtil.cloneList(cartridgeList);


        } catch (Exception e) {
            // The exception is logged and swallowed. A failure after super.clone() returns a copy
            // whose remaining lists and models still point to this object's.
            BusinessLogUtil.d("Exception", e);
        }

        // Null only when super.clone() itself failed.
        return baseBean;
    }
}
