/*
 * Holds what the home page bottom banner needs to render and navigate: image and title text, a
 * jump type with its target, a guide flag with a countdown, and a separate height for each
 * platform. All are optional fields with tags 1 to 9 and non-null defaults.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/** 首页底部广告

*/
public class HomePageActivityModel extends CtripBusinessBean implements Cloneable {

    public HomePageActivityModel() {
        super();
        // Fixed service code, set once per instance.
        this.realServiceCode = "13009101";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imgUrl = "";//图片url

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String guideTitle1 = "";//引导标题1

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String guideTitle2 = "";//引导标题2

    /**
     * The jump type is a string, not an integer, so compare it as text, for example against ""
     * when it is unset.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String type = "";//跳转类型

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";//跳转地址

    /**
     * Defaults to false, so guidance is off unless the message sets it.
     */
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean guide = false;//是否需要引导

    /**
     * Plain int countdown, where 0 is both the default and the value left when the field is
     * absent.
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int duration = 0;//倒计时

    /**
     * Each platform has its own height field; tags 8 and 9 must stay distinct so the values don't
     * swap.
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hight4IOS = 0;//ios高度

    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hight4Android = 0;//Android高度

    public HomePageActivityModel clone() {
        HomePageActivityModel cloneObj = null;
        try {
            // On an exception the trace is printed and null is returned.
            cloneObj = (HomePageActivityModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
