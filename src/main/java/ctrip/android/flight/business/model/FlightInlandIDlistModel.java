/*
 * Pairs an integer ID type with a string ID value so that one list entry can carry any of several
 * kinds of identifier or setting. Both fields are marked required for the bean serializer but
 * optional in protobuf. The service code is set in an instance initializer. clone is a shallow
 * copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandIDlistModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The format text lists types 1 to 11, and how iD is read depends on this value. For example,
	 * with type 11, iD "3" means sorting by price from low to high.
	 */
	@ProtoBufferField(label = Label.OPTIONAL,tag= 1,type = Datatype.INT32)
	@SerializeField(format = "1=ProductID（产品ID） 2=TransactionNo（服务跟踪号（服务端生成）） 3=GUID（串联埋点数据的GUID（客户端生成）） "
			+ "4=X航往返特惠筛选，只包含(include) 5=X航往返特惠筛选，只排除(exclude) 6=Paramstring（用户启用用户自定义的偏好的数据上传，来自偏好查询接口的下发）（6.20） 7=Preseaching预搜索查询（7.05） 8=HitPresearching命中了预搜索查询时上传（7.05） 9=预搜索全路径上传（7.05） 10=上传匹配模式（0：无匹配规则，1：部分匹配模式，2：精确匹配模式）； "
			+ "11=上传客户端记忆的上一次用户的排序条件",type=SerializeType.Int4,index=0,length=0,require=true,serverType="Int32")
	public int iDType=0;

	@ProtoBufferField(label = Label.OPTIONAL,tag= 2,type = Datatype.STRING)
	@SerializeField(format="1=ProductID（产品ID） 2=TransactionNo（服务跟踪号（服务端生成）） 3=GUID（串联埋点数据的GUID（客户端生成）） "
			+ "4=X航往返特惠筛选，只包含(include)对应的值 5=X航往返特惠筛选，只排除(exclude)对应的值  7=Presearching PatternValue（7.05） 8=HitPresearchingPattern Value（7.05） 9=预搜索全量路径上传（7.05） "
			+ "11=当IDType为11时，ID的定义如下：1:代表时间从早到晚，2：代表时间从晚到早，3：代表价格从低到高，4：代表价格从高到低。",type=SerializeType.Dynamic,index=1,length=0,require=true,serverType="String")
	public String iD="";
	{
		// An instance initializer runs ahead of every constructor body, so instances built through
		// the implicit constructor get the code as well.
		super.realServiceCode = "10400103";
	}

	@Override
	public FlightInlandIDlistModel clone() {
		FlightInlandIDlistModel o = null;
		try {
			// Null comes back, after the trace is printed, if super.clone throws.
			o = (FlightInlandIDlistModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
