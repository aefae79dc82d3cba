/*
 * Groups add-on products of one category under a recommendation text and a 64-bit flag value, with
 * the products themselves in packageDetailInfoList. It sits between
 * FlightInlandMidPolicyDetailInformationModel, whose packageList holds it, and
 * FlightInlandMidPolicyPackageDetailInformationModel, which it holds.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

/**
 * packageCategory accepts any int. Only 1 and 2 are listed, and the default 0 matches neither
 * until a value is set.
 */
public class FlightInlandMidPolicyPackageInformationModel extends CtripBusinessBean implements Cloneable {
	
	// 类型
	// CtripCodeIntName = 1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场）
	@SerializeField(index = 0,type = SerializeType.Int4,serverType = "Int32",format = "1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场）")
	@ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	public int packageCategory = 0;

	// X推荐名称
	@SerializeField(index = 1,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageRecommendRemark = "";

	// 标签配置
	@SerializeField(index = 2,type = SerializeType.Int20,serverType = "Int64")
	@ProtoBufferField(tag=3,type = Datatype.INT64, label = Label.OPTIONAL)
	public long packageFlagMap = 0;

	// 基础政策配置实体
	@SerializeField(index = 3,type = SerializeType.List,serverType = "FlightInlandMidPolicyPackageDetailInformation")
	@ProtoBufferField(tag=4,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandMidPolicyPackageDetailInformationModel> packageDetailInfoList = new java.util.ArrayList<FlightInlandMidPolicyPackageDetailInformationModel>();

	public FlightInlandMidPolicyPackageInformationModel(){
		super.realServiceCode = "10003202";

	}
	
    /**
     * Copies through super.clone() and reassigns the single list, leaving the int, long and String
     * fields as copied.
     */
    @Override
    public FlightInlandMidPolicyPackageInformationModel clone(){
        FlightInlandMidPolicyPackageInformationModel cloneStart = null;
        try {
            cloneStart = (FlightInlandMidPolicyPackageInformationModel)super.clone();
        	cloneStart.packageDetailInfoList = BusinessListUtil.cloneList(this.packageDetailInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneStart;
    }
}
