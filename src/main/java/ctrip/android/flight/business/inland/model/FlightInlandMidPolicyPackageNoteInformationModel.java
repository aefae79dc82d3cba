/*
 * Carries one note for a policy package: a type code plus title and content strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The listed noteType codes are 13, 14, 15, 18 and 19, which do not form a contiguous range. The
 * default 0 is none of them, so an unset note matches no listed type.
 */
public class FlightInlandMidPolicyPackageNoteInformationModel extends CtripBusinessBean implements Cloneable {
	
	// CtripCodeIntName = 13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） 14=抢票的Pacakge选项上展示成功率的文案（默认使用PQ_AVG优先队列平均成功率）（6.19） 15=package的Icon地址（6.20.2） 18=三选X产品新版标题展示（例如：￥20接送机券X2）（7.06） 19=Xpackage政策在填写页价格明细展示的内容，客户端控制展示的位置，例如：机票（含180大礼包）（7.7.2）
	@SerializeField(index = 0,type = SerializeType.Int4,serverType = "Int32",format = "13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） 14=抢票的Pacakge选项上展示成功率的文案（默认使用PQ_AVG优先队列平均成功率）（6.19） 15=package的Icon地址（6.20.2） 18=三选X产品新版标题展示（例如：￥20接送机券X2）（7.06） 19=Xpackage政策在填写页价格明细展示的内容，客户端控制展示的位置，例如：机票（含180大礼包）（7.7.2）")
	@ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	public int noteType = 0;

	/**
	 * noteTitle and noteContent start empty rather than null, so reading them after construction
	 * needs no null check unless a caller sets null.
	 */
	@SerializeField(index = 1,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteTitle = "";

	@SerializeField(index = 2,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteContent = "";

	public FlightInlandMidPolicyPackageNoteInformationModel(){
		super.realServiceCode = "10003202";

	}
	
    /**
     * Needs only super.clone() because every field is an int or an immutable String. On failure
     * the exception is printed and null is returned.
     */
    @Override
    public FlightInlandMidPolicyPackageNoteInformationModel clone(){
        FlightInlandMidPolicyPackageNoteInformationModel cloneStart = null;
        try {
            cloneStart = (FlightInlandMidPolicyPackageNoteInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneStart;
    }
}
