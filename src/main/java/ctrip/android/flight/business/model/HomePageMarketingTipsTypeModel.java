/*
 * Holds a home page marketing tip: text, an activity code, a link, a stay duration, a nested icon
 * model and a nested display control model. clone takes the inherited copy and then replaces each
 * non-null nested model with that model's own clone() result.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HomePageMarketingTipsTypeModel extends CtripBusinessBean implements Cloneable {

    public HomePageMarketingTipsTypeModel() {
        super();
        // This service code matches MarketingTipsIconTypeModel, which it embeds.
        this.realServiceCode = "13009104";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";//促销说明

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String activityCode = "";//促销类型编码

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";//营销url

    /**
     * Integer stay time that defaults to 0 when the field is absent.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hideEffectTime = 0;//停留时间

    /**
     * Nested message fields start as fresh objects rather than null, so reading them right after
     * construction needs no null check.
     */
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public MarketingTipsIconTypeModel iconModel = new MarketingTipsIconTypeModel();//图标

    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ActivityShowControlModel showControlModel = new ActivityShowControlModel();

    public HomePageMarketingTipsTypeModel clone() {
        HomePageMarketingTipsTypeModel cloneObj = null;
        try {
            cloneObj = (HomePageMarketingTipsTypeModel) super.clone();
            // The null checks skip a nested model that was set to null, and the copy keeps
            // whatever the inherited clone gave that field.
            if (iconModel != null) {
                cloneObj.iconModel = iconModel.clone();
            }
            if (showControlModel != null) {
                // If a nested clone throws, cloneObj is already assigned, so the partly copied
                // object is returned rather than null.
                cloneObj.showControlModel = showControlModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
