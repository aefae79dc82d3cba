/*
 * Pairs an integer extension type with a free-form string whose meaning depends on that type. They
 * are serialized at SerializeField index 0 and 1, with ProtoBufferField tags 1 and 2. The
 * constructor fixes the service code, and clone returns a superclass copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 【国内机票航班列表-拓展信息】
 */
public class FlightInlandExtendInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightInlandExtendInformationModel() {
		// extendType starts at 0, which its legend (running 1 to 9) does not list, so an unset
		// entry names no extension kind and extendParams stays empty.
		this.realServiceCode = "10400202";
	}

	/**
	 * 1=联付（支持H5，APP暂未接入） 
2=往返特惠金额（支持H52.5.9，APP暂未接入）
3=用户中间页选择Packege行为（6.16之后不用了升级到7这个类型）
4=用户中间页选择的价格（6.6）（往返中转不用传值7.02） 
5=H5防爬虫加密字符串
6=中间页AB版区分（6.12客户端上传A版B版）
7=PackageString客户端上传用户在中间页勾选的X产品的参数串，该字段在中间页服务下发（6.16）
8=客户端挽留拒绝的条件下上传10003201服务NoteList==32对应的字符串（7.06.3）
9=用户进入X产品广告页后看完广告进入填写页标识（7.06.3）	
	 */
	@SerializeField(format = "1=\u8054\u4ed8\uff08\u652f\u6301H5\uff0cAPP\u6682\u672a\u63a5\u5165\uff09 2=\u5f80\u8fd4\u7279\u60e0\u91d1\u989d\uff08\u652f\u6301H52.5.9\uff0cAPP\u6682\u672a\u63a5\u5165\uff09 3=\u7528\u6237\u4e2d\u95f4\u9875\u9009\u62e9Packege\u884c\u4e3a\uff086.16\u4e4b\u540e\u4e0d\u7528\u4e86\u5347\u7ea7\u52307\u8fd9\u4e2a\u7c7b\u578b\uff09 4=\u7528\u6237\u4e2d\u95f4\u9875\u9009\u62e9\u7684\u4ef7\u683c\uff086.6\uff09\uff08\u5f80\u8fd4\u4e2d\u8f6c\u4e0d\u7528\u4f20\u503c7.02\uff09 5=H5\u9632\u722c\u866b\u52a0\u5bc6\u5b57\u7b26\u4e32 6=\u4e2d\u95f4\u9875AB\u7248\u533a\u5206\uff086.12\u5ba2\u6237\u7aef\u4e0a\u4f20A\u7248B\u7248\uff09 7=PackageString\u5ba2\u6237\u7aef\u4e0a\u4f20\u7528\u6237\u5728\u4e2d\u95f4\u9875\u52fe\u9009\u7684X\u4ea7\u54c1\u7684\u53c2\u6570\u4e32\uff0c\u8be5\u5b57\u6bb5\u5728\u4e2d\u95f4\u9875\u670d\u52a1\u4e0b\u53d1\uff086.16\uff09 8=\u5ba2\u6237\u7aef\u633d\u7559\u62d2\u7edd\u7684\u6761\u4ef6\u4e0b\u4e0a\u4f2010003201\u670d\u52a1NoteList==32\u5bf9\u5e94\u7684\u5b57\u7b26\u4e32\uff087.06.3\uff09 9=\u7528\u6237\u8fdb\u5165X\u4ea7\u54c1\u5e7f\u544a\u9875\u540e\u770b\u5b8c\u5e7f\u544a\u8fdb\u5165\u586b\u5199\u9875\u6807\u8bc6\uff087.06.3\uff09", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int extendType = 0;

	/**
	 * 根据类型来定
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extendParams = "";

	/**
	 * 深拷贝
	 */
	@Override
	public FlightInlandExtendInformationModel clone() {
		FlightInlandExtendInformationModel cloneModel = null;
		try {
			// Both fields are an int and a String, so the superclass copy needs no follow-up
			// reassignment, unlike the models that hold lists.
			cloneModel = (FlightInlandExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// null comes back only if the superclass clone throws. The stack trace is printed and the
		// exception is not rethrown, so callers must handle null.
		return cloneModel;
	}
}
