/*
 * Describes when a domestic promotion is in force: activity start and end, booking start and end,
 * all as DateTime-typed strings, plus the number of days it can be applied for, a limit count, a
 * control flag and a free extension remark. limitCount changes meaning with the promotion kind,
 * holding the remaining minutes for a flash sale or the maximum waiting-list size for a waiting
 * application. controlFlag is a long whose format names two flags: setting flag 1 means purchase
 * is not forced, and setting flag 2 means the client does not reuse its last remembered choice.
 * All fields default to empty or zero.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内产品活动生效信息
 */
public class FlightInlandPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 开始时间
     */
    @SerializeField(index = 0, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String startDate = "";

    /**
     * 结束时间
     */
    @SerializeField(index = 1, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String endDate = "";

    /**
     * 下单开始时间
     */
    @SerializeField(index = 2, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String bookStartDate = "";

    /**
     * 下单结束时间
     */
    @SerializeField(index = 3, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String bookEndDate = "";

    /**
     * 可申请天数
     */
    @SerializeField(index = 4, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int applyDayCount = 0;

    /**
     * 1=如果是限时抢购则传：活动剩余时间（分钟为单位）;2=如果是候补申请则传：最大候补人数
     */
    @SerializeField(format = "1=如果是限时抢购则传：活动剩余时间（分钟为单位）;2=如果是候补申请则传：最大候补人数", index = 5, type = SerializeType.Int4, length = 0, require = false, serverType = "")
    public int limitCount = 0;

    /**
     * 1=是否限制用户必须购买(置位1表示不限制);2=是否启用客户端上一次记忆（置位1表示不记忆）
     */
    @SerializeField(format = "1=是否限制用户必须购买(置位1表示不限制);2=是否启用客户端上一次记忆（置位1表示不记忆）", index = 6, type = SerializeType.Int20, length = 0, require = false, serverType = "")
    public long controlFlag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String remark = "";

    public FlightInlandPromotionDateInformationModel() {
        // Same service code string as the other promotion and price detail models.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPromotionDateInformationModel clone() {
        FlightInlandPromotionDateInformationModel model = null;
        try {
            // Every field is a String, int or long, so nothing here needs a deeper copy after
            // super.clone.
            model = (FlightInlandPromotionDateInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
