/*
 * Describes one advertisement's content for serialization. It holds plain title and description
 * strings, two lists of content objects for title and description, button text, image and link
 * URLs, a list of date entries, a jump type, a display flag and a width and height style object.
 * Thirteen fields carry SerializeField indexes 0 to 12 and protobuf tags 1 to 13, with the lists
 * sent as repeated messages. The list element types and the style type come from the common.model
 * package, so styleModel is that package's FlightADStyleModel, not the same-named class beside
 * this one.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FioContentInformationModel;

import ctrip.android.flight.business.common.model.ADDateInformationModel;

import ctrip.android.flight.business.common.model.FlightADStyleModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * * 文案模型对象
 */
public class FlightADContextsModel extends CtripBusinessBean implements Cloneable {
    /**
     * Leaves the three lists empty and styleModel holding a new instance, so a fresh object has no
     * null reference fields.
     */
    public FlightADContextsModel() {
    // Uses the same service code as the other advertising models in this package, while the
    // passenger and airport models use codes of their own.
    super.realServiceCode = "13003001";
}
    /** 广告标题 */ 
    @SerializeField(format = "6.6\u5f00\u59cb\u4e0d\u7528\uff0c\u7528TitleContentList\u4ee3\u66ff", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title = "";

    /** 广告描述 */ 
    @SerializeField(format = "6.6\u5f00\u59cb\u4e0d\u7528\uff0c\u7528DescriptionContentList\u4ee3\u66ff", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String description = "";

    /** 广告标题文案对象 */ 
    @SerializeField(format = "\u5ba2\u6237\u7aef\u6839\u636e\u6837\u5f0f\uff0c\u5c06\u6587\u6848\u7684\u62fc\u63a5\u5c55\u793a\u5728\u754c\u9762\u4e0a", index = 2, length = 0, require = false, serverType = "FioContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    public ArrayList<FioContentInformationModel> titleContentList = new ArrayList<FioContentInformationModel>();

    /** 广告描述文案对象 */ 
    @SerializeField(format = "\u5ba2\u6237\u7aef\u6839\u636e\u6837\u5f0f\uff0c\u5c06\u6587\u6848\u7684\u62fc\u63a5\u5c55\u793a\u5728\u754c\u9762\u4e0a", index = 3, length = 0, require = false, serverType = "FioContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FioContentInformationModel> descriptionContentList = new ArrayList<FioContentInformationModel>();

    /** Button字段 */ 
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String buttonText = "";

    /** ImageURL */ 
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String imageUrl = "";

    /** LinkedURL */ 
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String linkedUrl = "";

    /** 广告时间节点信息 */ 
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "ADDateInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<ADDateInformationModel> aDDateInfoList = new ArrayList<ADDateInformationModel>();

    /** LinkedH5Url */ 
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String linkedH5Url = "";

    /** 跳转类型 */ 
    @SerializeField(format = "1=\u5185\u90e8\u8df3\u8f6c 2=\u5916\u90e8\u8df3\u8f6c", index = 9, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
    public int urlType = 0;

    /** 标志位 */ 
    @SerializeField(format = "1=display 2=Do not display", index = 10, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int flag = 0;

    /** 宽高信息 */ 
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightADStyle", type = SerializeType.NullableClass)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.MESSAGE)
    public FlightADStyleModel styleModel = new FlightADStyleModel();

    /** ImageXURL */ 
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String imageXUrl = "";

    /**
     * Starts from the superclass clone, then replaces each list field and the style object with
     * copies, so the result holds new references for those four fields. String and int fields stay
     * as the superclass clone set them.
     */
    public FlightADContextsModel clone() {
        FlightADContextsModel cloneModel = null;
        try {
            // This must run first, because the following lines write into cloneModel; if it
            // throws, cloneModel is still null and is returned as is.
            cloneModel = (FlightADContextsModel) super.clone();
            // Each list is passed to BusinessListUtil.cloneList and the result is stored on the
            // copy. Both content lists and the date list get this treatment.
            cloneModel.titleContentList = BusinessListUtil.cloneList(titleContentList);
            cloneModel.descriptionContentList = BusinessListUtil.cloneList(descriptionContentList);
            cloneModel.aDDateInfoList = BusinessListUtil.cloneList(aDDateInfoList);
            // styleModel is declared as a NullableClass and can be null after it is assigned or
            // filled. In that case the clone keeps whatever the superclass clone copied, and no
            // style clone is made.
            if(styleModel!=null){
            	// This calls the clone of the common.model style class, not the one in this
            	// package.
            	cloneModel.styleModel = styleModel.clone();
            }
        } catch (Exception e) {
            // If an exception is thrown after super.clone has succeeded, for example during a list
            // copy, it is printed and the partly filled copy is still returned. Any field not yet
            // reassigned keeps the value the superclass clone gave it.
            e.printStackTrace();
        }
        return cloneModel;
    }

}
