/*
 * Describes one custom navigation tab for service 13031201: its display name, a display type and a
 * repeated list of recommendation items under tag 2. The list is the only field that clone handles
 * with a separate step.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 基础信息服务接口、自定义导航栏信息 FlightCustomizedTabModel
 */

public class FlightCustomizedTabModel extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightCustomizedTabModel clone() {
        FlightCustomizedTabModel cloneModel = null;
        try {
            cloneModel = (FlightCustomizedTabModel) super.clone();
            // Must follow super.clone() because it writes onto the copy, setting its list to what
            // BusinessListUtil.cloneList builds from recommendItemList. If this call throws, the
            // copy already exists and is returned without this step.
            cloneModel.recommendItemList = BusinessListUtil.cloneList(recommendItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 展示名称
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String displayName = "";

    /**
     * 推荐项集合
     */
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<RecommendItemModel> recommendItemList = new ArrayList<>();

    /**
     * 展示类型
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int displayType = 0;

    public FlightCustomizedTabModel() {
        super.realServiceCode = "13031201";
    }
}
