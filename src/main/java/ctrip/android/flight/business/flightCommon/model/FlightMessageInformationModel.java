/*
 * Holds one message card for flight services: area and message type codes, icon, titles, message
 * body, a summary line, the server's update time, a jump link and whether login is required. Per
 * the areaCode format note, cards with the same areaCode make up one area. The card is copied with
 * a plain super.clone(), since every field is an int, a boolean or a String.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班相关消息
 *
 */
public class FlightMessageInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 区域类型
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "AreaCode相同的TAB组成一个区域;1=航班动态值机退改签;2=机场攻略接送机;3=贵宾服务", require = true)
    public int areaCode = 0;
    /**
     * 信息类型
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=航班动态;2=值机选座;3=退改签航变;11=机场攻略;12=接送机;21=贵宾服务", require = true)
    public int msgType = 0;
    /**
     * 图标URL
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true)
    public String iconUrl = "";
    /**
     * 标题 如：“航班动态”
     */
    @SerializeField(index = 3, type = SerializeType.Dynamic, require = true, format = "如：“航班动态”")
    public String title = "";
    /**
     * 副标题 如：“(支持非携程订单)”
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic, require = true, format = "如：“(支持非携程订单)”")
    public String subTitle = "";
    /**
     * 消息体
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "换行：\n;字体颜色：[color=#RRGGBB]文字[/color]", require = true)
    public String message = "";
    /**
     * 常用航班信息
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, require = true, format = "如：“关注3个航班”")
    public String commonText = "";
    /**
     * 更新时间
     */
    @SerializeField(index = 8, type = SerializeType.DateTime, require = true, format = "服务端下发当前服务器时间")
    public String latestUpdate = "";
    /**
     * 跳转URL
     */
    @SerializeField(index = 9, type = SerializeType.Dynamic, require = true)
    public String jumpUrl = "";
    /**
     * 是否需要登录
     */
    @SerializeField(index = 10, type = SerializeType.Boolean, require = true)
    public boolean needLogin = false;

    /**
     * Uses its own realServiceCode, different from the international quote models and the
     * change-order models.
     */
    public FlightMessageInformationModel() {
        super.realServiceCode = "13005701";
    }

    /**
     * Returns null when super.clone() throws, because the exception is logged and swallowed.
     */
    @Override
    public FlightMessageInformationModel clone() {
        FlightMessageInformationModel cloneModel = null;
        try {
            // Nothing is reassigned after this step. No field holds a mutable object: the ints and
            // the boolean are copied by value and the Strings are immutable.
            cloneModel = (FlightMessageInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }

}
