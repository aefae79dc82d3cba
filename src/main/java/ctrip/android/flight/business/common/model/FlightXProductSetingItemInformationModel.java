/*
 * Holds one configurable product item: its ID and code, two integer type codes, a nested
 * basic-info model, a nested switch model, and lists of price and note models. Every field is
 * public and mapped twice. The SerializeField indexes 0-7 drive the positional format, and the
 * ProtoBufferField tags 1-8 drive protobuf, each tag one more than its index. The constructor
 * leaves no field null. clone starts from the superclass copy, then replaces the nested models and
 * lists with copies made by their own clone methods and by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 产品项目详细信息数据模型
 */
public class FlightXProductSetingItemInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 产品ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String xProductID;
    /**
     * 产品code
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String productCode;
    /**
     * 产品类型,如：1=A类产品 2=B类产品 3=C类产品
     */
    @SerializeField(format = "1=A\u7c7b\u4ea7\u54c1 2=B\u7c7b\u4ea7\u54c1 3=C\u7c7b\u4ea7\u54c1", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int xProductType;
    /**
     * 产品子类型,如：1=接机（上线） 2=送机（上线） 3=休息室（未上线） 4=快速通道（未上线） 5=Wifi（未上线）
     */
    @SerializeField(format = "1=\u63a5\u673a\uff08\u4e0a\u7ebf\uff09 2=\u9001\u673a\uff08\u4e0a\u7ebf\uff09 3=\u4f11\u606f\u5ba4\uff08\u672a\u4e0a\u7ebf\uff09 4=\u5feb\u901f\u901a\u9053\uff08\u672a\u4e0a\u7ebf\uff09 5=Wifi\uff08\u672a\u4e0a\u7ebf\uff09", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int xProductSubType;
    /**
     * 产品基础信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightXProductBasicInfomation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightXProductBasicInfomationModel xProductBasicInfoModel;
    /**
     * 产品服务项价格信息列表
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightXProductPriceInfomation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightXProductPriceInfomationModel> xProductPriceList;
    /**
     * 产品项目开关信息
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightXProductSwitchInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightXProductSwitchInformationModel xProductSwitchInfoModel;
    /**
     * 产品项目注意事项列表
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightXProductNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightXProductNoteInformationModel> xProductNoteList;

    /**
     * Gives every field a non-null starting value, so a reader can dereference
     * xProductBasicInfoModel or xProductSwitchInfoModel, or iterate either list, on an instance
     * that was never filled.
     */
    public FlightXProductSetingItemInformationModel() {
        super();
        // Sets the inherited service code to a fixed value that
        // FlightXProductSwitchInformationModel also uses, while the other models here each set a
        // different one.
        super.realServiceCode = "13006501";

        xProductID = "";
        productCode = "";
        // 0 matches none of the values listed for the product type (1-3) or subtype (1-5), so a
        // fresh instance names no type.
        xProductType = 0;
        xProductSubType = 0;
        xProductBasicInfoModel = new FlightXProductBasicInfomationModel();
        xProductPriceList = new ArrayList<>();
        xProductSwitchInfoModel = new FlightXProductSwitchInformationModel();
        xProductNoteList = new ArrayList<>();
    }

    /**
     * Returns null if the superclass copy throws, because the exception is only printed, so
     * callers should check the result before use.
     */
    @Override
    public FlightXProductSetingItemInformationModel clone()
    {
        FlightXProductSetingItemInformationModel cloneObj = null;
        try {
            // Every later assignment writes into this copy, so if this line throws, none of them
            // runs and cloneObj stays null.
            cloneObj = (FlightXProductSetingItemInformationModel)super.clone();
            // The check skips a model set to null after construction, which leaves that field as
            // the superclass copy made it.
            if(xProductBasicInfoModel != null) {
                cloneObj.xProductBasicInfoModel = xProductBasicInfoModel.clone();
            }
            // The list is handed to the shared list helper as is; this method adds no null check
            // of its own for it.
            cloneObj.xProductPriceList = BusinessListUtil.cloneList(xProductPriceList);
            if(xProductSwitchInfoModel != null) {
                cloneObj.xProductSwitchInfoModel = xProductSwitchInfoModel.clone();
            }
            cloneObj.xProductNoteList = BusinessListUtil.cloneList(xProductNoteList);
        } catch (Exception e) {
            // An exception from a nested clone after the superclass copy succeeded also lands
            // here, and the copy is still returned, with the fields not yet replaced as the
            // superclass copy left them.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
