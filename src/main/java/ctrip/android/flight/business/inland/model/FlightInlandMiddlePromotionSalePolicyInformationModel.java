/*
 * Carries one promotion's sale-policy settings: a count whose meaning depends on the promotion
 * type, and a 64-bit control bitmask. clone() delegates entirely to the superclass and returns
 * null if that throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddlePromotionSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * For a flash sale (promotion type 10) this is the remaining time in minutes. For a
     * waiting-list application (type 11) it is the maximum number of people who may wait.
     */
    @SerializeField(format = "1=如果是限时抢购则传：活动剩余时间（分钟为单位） 2=如果是候补申请则传：最大候补人数", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int limitCount = 0;

    /**
     * Bitmask: 1 means purchase is not forced and 2 means the last choice is not remembered (types
     * 13 and 25). 4 greys out the button (types 13, 16 and 25), 8 makes packages multi-select, and
     * 16 and 32 collapse the panel on retention clicks. 64 enables a new page style, 128 expands
     * the pick-X block, and 256 hides the entry from the form page's price detail. Example: 9 = 1
     * + 8, meaning purchase is not required and packages are multi-select.
     */
    @SerializeField(format = "1=当13，25这种活动时(是否限制用户必须购买(置位1表示不限制)) 2=当13，25这种活动时(是否启用客户端上一次记忆（置位1表示不记忆）) 4=当13，16，25这种活动时（按钮置灰设置（置位1表示置灰0表示不置灰）） 8=下发该活动包含的Package的选择类型（0：单选；1：多选）（6.19后续所有的活动的选项通过该字段控制） 16=挽留功能点击需要按钮时是否收起的控制（0：标识不收起；1：标识收起）（6.20） 32=挽留功能点击不需要按钮时是否收起的控制（0：标识不收起；1：标识收起）（6.20） 64=中间页G版新样式的控制（按照航司服务端配置）（6.21.2） 128=中间页三选X是否展开控制（1：展开，0：不展开）（7.06.3） 256=是否在填写页价格明细中展示条目（只针对Xpackage政策控制）（1：不展示，0：展示）（7.7.2）", index = 1, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long controlFlag = 0;

    public FlightInlandMiddlePromotionSalePolicyInformationModel() {
        this.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddlePromotionSalePolicyInformationModel clone() {
        FlightInlandMiddlePromotionSalePolicyInformationModel result = null;
        try {
            result = (FlightInlandMiddlePromotionSalePolicyInformationModel) super.clone();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
