/*
 * Holds one note attached to a package. An integer noteType selects the note's purpose, and the
 * meaning of the title and content strings depends on that type, as the serializer format text
 * lists. The base information model keeps a list of these and copies it through the list utility.
 * Here clone is a plain field copy, because the three fields are an int and two immutable Strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * noteType defaults to 0, which is not among the codes 1 to 19 listed in its format, so a note
 * that was never filled in has no listed type. The protocol tags 1 to 3 are the serializer indexes
 * plus one.
 */
public class FlightInlandMiddlePackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightInlandMiddlePackageNoteItemInformationModel() {
        super();
        // The same string is assigned by the base and package-information models. It is written
        // after super() so it overrides the base constructor's value.
        this.realServiceCode = "10003201";
    }

    /**
     * 1=开关关闭推荐购买提示信息（例如：建议购买航意险） 2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）
     * 3=开关强制打开提示语 4=开关强制关闭提示语 5=开关开产品概要说明
     * 6=套餐Icon地址（在NoteContent中下发） 7=X产品的说明(例如：NoteTitle：虹桥T1贵宾休息室；NoteContent：位于虹桥T1...) 8=X产品的图片（例如：NoteTitle：URL；NoteContent：图片描述）
     * 9=Package价格前面的文案（例如：全程）（在NoteContent中下发） 10=开关关产品概要说明 11=附加产品的原价描述，（例如：抵用100，保额100万等）（6.5） 12=退票险的赔付比率（例如：0.8）
     * 13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） 14=抢票的Pacakge选项上展示成功率的文案（默认使用PQ_AVG优先队列平均成功率）（6.19） 15=package的Icon地址（6.20.2）
     * 16=三选X产品的售卖特点标签(比如：专车接送，即买即用)(目前这些标签是产品按照具体的三选X一个一个配置到服务端的，如果有下发客户端则展示该标签，展示样式根据高保真实现)（7.06）
     * 17=三选X产品的使用贴士文案下发(该文案产品根据具体产品配置在服务端，有下发则展示)(7.06)
     * 18=三选X产品新版标题展示（例如：￥20接送机券X2）（7.06）
     * 19=Xpackage政策在填写页价格明细展示的内容，客户端控制展示的位置，例如：机票（含180大礼包）（7.7.2）
     */
    @SerializeField(index = 0, format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险） 2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护） 3=开关强制打开提示语 4=开关强制关闭提示语 5=开关开产品概要说明 "
                              + "6=套餐Icon地址（在NoteContent中下发） "
                              + "7=X产品的说明(例如：NoteTitle：虹桥T1贵宾休息室；NoteContent：位于虹桥T1...) "
                              + "8=X产品的图片（例如：NoteTitle：URL；NoteContent：图片描述）"
                              + " 9=Package价格前面的文案（例如：全程）（在NoteContent中下发） "
                              + "10=开关关产品概要说明 "
                              + "11=附加产品的原价描述，（例如：抵用100，保额100万等）（6.5） "
                              + "12=退票险的赔付比率（例如：0.8） "
                              + "13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） "
                              + "14=抢票的Pacakge选项上展示成功率的文案（默认使用PQ_AVG优先队列平均成功率）（6.19） "
                              + "15=package的Icon地址（6.20.2） "
                              + "16=三选X产品的售卖特点标签(比如：专车接送，即买即用)(目前这些标签是产品按照具体的三选X一个一个配置到服务端的，如果有下发客户端则展示该标签，展示样式根据高保真实现)（7.06） "
                              + "17=三选X产品的使用贴士文案下发(该文案产品根据具体产品配置在服务端，有下发则展示)(7.06) "
                              + "18=三选X产品新版标题展示（例如：￥20接送机券X2）（7.06） "
                              + "19=Xpackage政策在填写页价格明细展示的内容，客户端控制展示的位置，例如：机票（含180大礼包）（7.7.2）",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;
    /**
     * 当15时：空
     */
    @SerializeField(index = 1, format = "当15时：空",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteTitle = "";
    /**
     * 当15时：下发Package的Icon地址
     */
    @SerializeField(index = 2, format = "当15时：下发Package的Icon地址",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    
    /**
     * A shallow copy is complete here because no field holds a mutable object. The method returns
     * null only if super.clone fails, after printing the stack trace.
     */
    public FlightInlandMiddlePackageNoteItemInformationModel clone(){
        // Stays null when super.clone throws, and that null is what the method returns.
        FlightInlandMiddlePackageNoteItemInformationModel model = null;
        try{
            // This single call copies noteType, noteTitle and noteContent. Both Strings are
            // immutable, so sharing them between source and copy needs nothing more.
            model = (FlightInlandMiddlePackageNoteItemInformationModel) super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return model;
    }
}
