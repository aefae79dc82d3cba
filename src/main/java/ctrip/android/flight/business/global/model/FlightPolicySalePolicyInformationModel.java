/*
 * Carries a flight product's sale-policy settings between client and service as a serializable
 * bean. It holds a 64-bit flag word and a repeated list of extension entries. Each field is
 * annotated twice: once with a SerializeField position (index 0, 1) and once with a protobuf tag
 * (1, 2). The flag values listed in the format text are powers of two combined as bits, so 5 means
 * both 1 and 4 are set. The constructor stamps the inherited service code, and clone copies the
 * bean and then gives the copy a separately cloned extension list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 销售政策信息
 * */
public class FlightPolicySalePolicyInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 标识 1=限定人数特殊产品 2=多选产品不强制购买（即PageType==1的Package产品可以不强制购买，可选0份） （填写页是否可以删除）
 *        4=乘机人中成人数量限制 8=特殊产品（CSD）限制婴儿订成人，儿童票（6.17） 16=航司专享活动是否展示注册信息（6.19东航会员专享） 32=定向投放政策（例如：国航定向产品）（7.04） 64=首页选定查询的人数在填写页可以放开的标记（1：标识可以放开，0：标识不可以放开）（7.04）（是否可以把这个位操作去掉，通过政策中的最大最小值的人数控制来判断是否政策允许方案）
 *        128=BI接口是否推荐接送机产品（0：推荐接送机，1：不推荐接送机）（7.05）（不推荐接送机的情况下如果前端有购买接送机券，还是要走售卖接送机的流程
	 * */
	@SerializeField(format = "1=限定人数特殊产品 2=多选产品不强制购买（即PageType==1的Package产品可以不强制购买，可选"
			+ "0份）（填写页是否可以删除） 4=乘机人中成人数量限制 8=特殊产品（CSD）限制婴儿订成人，儿童票（6.17）"
			+ " 16=航司专享活动是否展示注册信息（6.19东航会员专享） 32=定向投放政策（例如：国航定向产品）（7.04）"
			+ " 64=首页选定查询的人数在填写页可以放开的标记（1：标识可以放开，0：标识不可以放开）（7.04）"
			+ "（是否可以把这个位操作去掉，通过政策中的最大最小值的人数控制来判断是否政策允许方案）"
			+ " 128=BI接口是否推荐接送机产品（0：推荐接送机，1：不推荐接送机）（7.05）"
			+ "（不推荐接送机的情况下如果前端有购买接送机券，还是要走售卖接送机的流程"
			+ " 256=是否需要报销凭证的开关控制（1：标识不需要，0：标识需要）（比如：国际国内超飞政策默认关闭报销凭证选项，以后其他的政策有类似的要求可以沿用）",
	 index = 0, length = 0, require =false, serverType = "Int64", type = SerializeType.Int20)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT64)
	 public long flag = 0L;
	/**
	 * 产品扩展信息列表
	 * */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightSalePolicyExtentInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightSalePolicyExtentInformationModel> salePolicyExtentList = new ArrayList<FlightSalePolicyExtentInformationModel>();
	
	public FlightPolicySalePolicyInformationModel(){
		// Each instance carries this fixed code in the inherited realServiceCode field. The other
		// policy models in this package set the same string, while FlightPriceListInformationModel
		// uses a different one.
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPolicySalePolicyInformationModel clone(){
		FlightPolicySalePolicyInformationModel o = null;
		try {
			// The cast is unchecked, so it relies on super.clone returning an object of this
			// runtime class.
			o = (FlightPolicySalePolicyInformationModel) super.clone();
			// Replaces the list reference that super.clone copied with whatever
			// BusinessListUtil.cloneList returns for the source's list. This keeps the copy from
			// pointing at the same list object through this field.
			o.salePolicyExtentList = BusinessListUtil.cloneList(salePolicyExtentList);
		} catch (Exception e) {
			// The exception is only printed. If super.clone failed, o is still null and null is
			// returned. If cloneList failed, the returned copy still holds the source's list.
			e.printStackTrace();
		}
		return o;
	}
}
