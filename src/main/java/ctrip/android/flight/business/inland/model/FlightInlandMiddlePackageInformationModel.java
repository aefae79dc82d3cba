/*
 * Describes the add-on package offered on one flight segment. It holds a segment number, an
 * embedded base-information model, a list of sale-policy entries, a list of per-segment product
 * entries, a 64-bit packageFlag, a category code and a style-template string. As in the base
 * model, each protocol tag is the serializer index plus one. Its clone copies the base model
 * through that model's own clone, which in turn copies the switch object and notes, and passes
 * both lists through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * segmentNo is the only field here marked require = true. packageFlag is the only 64-bit field,
 * with an Int20 serializer type paired with protobuf INT64.
 */
public class FlightInlandMiddlePackageInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightInlandMiddlePackageInformationModel() {
        super();
        // Same inherited service code as the base and note models, set after super() so it
        // overrides the base constructor.
        this.realServiceCode = "10003201";
    }

    /**
     * 段落序号
     */
    @SerializeField(index = 0, format = "1=第一程（去程） 2=第二程（返程）",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;
    /**
     * 每个packge的基础说明
     */
    @SerializeField(index = 1, format = "",
                    length = 0, serverType = "FlightInlandMiddlePackageBaseInformation", type = SerializeType.NullableClass,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandMiddlePackageBaseInformationModel packageBasicInfoModel = new FlightInlandMiddlePackageBaseInformationModel();
    /**
     * 套餐的具体的信息
     */
    @SerializeField(index = 2, format = "",
                    length = 0, serverType = "FlightInlandMiddlePackageSaleInformation", type = SerializeType.List,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddlePackageSaleInformationModel> salePolicyInfoList = new ArrayList<>();
    /**
     * 套餐信息字符串
     */
    @SerializeField(index = 3, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String packageString = "";
    /**
     * 1=是否需要挽留功能（0：不需要；1：需要） 2=客户端进入券包浮层（0：不进入;1:进入）（7.7.2）
     */
    @SerializeField(index = 4, format = "1=是否需要挽留功能（0：不需要；1：需要） 2=客户端进入券包浮层（0：不进入;1:进入）（7.7.2）",
                    length = 0, serverType = "Int64", type = SerializeType.Int20,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT64)
    public long packageFlag = 0;
    /**
     * 面向段的组合的产品信息
     */
    @SerializeField(index = 5, format = "",
                    length = 0, serverType = "FlightPackageSegmentInformation", type = SerializeType.List,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPackageSegmentInformationModel> segmentInforList = new ArrayList<>();
    /**
     * Package产品所属大类，1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场）
     */
    @SerializeField(index = 6, format = "1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场）",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int packageBigCategory = 0;
    /**
     * 样式模板编号
     */
    @SerializeField(index = 7, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String styleTempNo = "";
    
    /**
     * super.clone copies segmentNo, packageFlag, packageBigCategory and the strings, and the three
     * reference fields are then replaced in order. If super.clone throws, the result is null. If a
     * later step throws, the copy is returned with the remaining reference fields still shared
     * with this instance.
     */
    public FlightInlandMiddlePackageInformationModel clone(){
    	FlightInlandMiddlePackageInformationModel model = null;
        try{
            model = (FlightInlandMiddlePackageInformationModel) super.clone();
            // Guarded because the public field can be null. The base model's clone can itself
            // return null if its super.clone fails, and that null would then be stored here.
            if(this.packageBasicInfoModel != null) {
                model.packageBasicInfoModel = this.packageBasicInfoModel.clone();
            }
            // Both lists go through cloneList with no null check. Their results replace the
            // references that super.clone copied from this instance.
            model.salePolicyInfoList = BusinessListUtil.cloneList(this.salePolicyInfoList);
            model.segmentInforList = BusinessListUtil.cloneList(this.segmentInforList);
        }catch(Exception e){
            e.printStackTrace();
        }
        return model;
    }
}
