/*
 * Describes the icon shown with a marketing tip: an integer icon type, a network resource address
 * and icon text. HomePageMarketingTipsTypeModel embeds it and copies it through clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MarketingTipsIconTypeModel extends CtripBusinessBean implements Cloneable {

    public MarketingTipsIconTypeModel() {
        super();
        // Shares its service code with HomePageMarketingTipsTypeModel.
        this.realServiceCode = "13009104";
    }

    /**
     * Integer icon type that defaults to 0 when the field is absent.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;//图标类型

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resUrl = "";//图标网络地址

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconText = "";//图标文本

    public MarketingTipsIconTypeModel clone() {
        MarketingTipsIconTypeModel cloneObj = null;
        try {
            // Called from HomePageMarketingTipsTypeModel.clone, where a null result here would be
            // stored as that copy's iconModel.
            cloneObj = (MarketingTipsIconTypeModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
