/*
 * Groups tag details under one display area. areaType picks the area from the codes in its format
 * string, from 0 (not shown in a known area) to 19. tagAreaDetailInforList holds the
 * FlightInlandMiddleTagAreaDetailInformationModel entries for that area. Because areaType defaults
 * to 0, an instance whose area was never set falls under the not-in-a-known-area code. The list
 * starts empty and non-null, and clone replaces it the same way the stop-information model
 * replaces its list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 标签区域地标
 */
public class FlightInlandMiddleTagAreasetInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标签区域地标（为枚举类型，如下）
     */
    @SerializeField(format = "0 = 不在已知区域内展示 1 = 区域一 2 = 区域二 3 = 区域三 4 = 区域四 5 = 区域五（票量） 6 = 区域六（中间页改版的新版标签区域） 7 = 区域七（中间页改版的新版本的返现区域） 8 = 最卖点（6.14 C版中间页） 9 = 标签区域（6.14 C版中间页，礼盒，返现，特惠，立减等标签区域） 10=中间页舱位政策特点信息区域（7.03）（eg:提前改期免费，2950里程，总行李25Kg等） 11=中间页舱位限制信息区域（7.03中间页新版的限制标签下发）（eg:仅提供发票，12岁以上等）  12=中间页改版（增加广告流程和多个预订入口功能的版本）之价格区域（7.06.3） 13=中间页改版（增加广告流程和多个预订入口功能的版本）之绑定X产品预订按钮区域（7.06.3） 14=中间页改版（增加广告流程和多个预订入口功能的版本）之总区域（7.06.3） 15=国内甄选服务标签（7.08）  16=新版实心预订按钮区域（7.7.2） 17=新版空心预订按钮区域（7.7.2） 18=新版实心预订按钮前的文案区域（7.7.2） 19=新版空心预订按钮前的文案区域（7.7.2）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int areaType = 0;
    /**
     * 中件页标签区域详情列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandMiddleTagAreaDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tagAreaDetailInforList = new ArrayList<>();

    public FlightInlandMiddleTagAreasetInformationModel() {
        // Gives this bean the realServiceCode value shared by the other models here.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleTagAreasetInformationModel clone() {
        FlightInlandMiddleTagAreasetInformationModel model = null;
        try {
            model = (FlightInlandMiddleTagAreasetInformationModel) super.clone();
            // Reassigns the list reference copied by super.clone to the result of
            // BusinessListUtil.cloneList. If that call throws, the catch still returns model,
            // which keeps the original's list.
            model.tagAreaDetailInforList = BusinessListUtil.cloneList(tagAreaDetailInforList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
