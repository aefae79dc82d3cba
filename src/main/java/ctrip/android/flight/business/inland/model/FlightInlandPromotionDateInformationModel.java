/*
 * Holds a promotion's time window: activity start and end and booking start and end, all as
 * date-time strings. It also holds a day count, a count whose meaning depends on the kind of
 * promotion, a control bit word and a remark. Serializer index and protobuf tag sit side by side
 * on each field, with the tag one higher, and clone() returns a copy its javadoc calls shallow.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 机票活动时间信息
 *
 */
public class FlightInlandPromotionDateInformationModel extends CtripBusinessBean implements Cloneable{
    
    /**
     * All four dates are carried as strings, DateTime to the serializer and STRING to protobuf.
     * They are empty by default and are never parsed in this class, so callers must handle the
     * empty case.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String startDate = "";
    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String endDate = "";
    
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String bookStartDate = "";
    
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String bookEndDate = "";
    
    /**
     * The limitCount value below holds either minutes remaining or a maximum waitlist size. The
     * field does not record which one, so the reader has to know the kind of promotion to read it.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int applyDayCount = 0;
    
    /**
     * 1=如果是限时抢购则传：活动剩余时间（分钟为单位） 2=如果是候补申请则传：最大候补人数
     */
    @SerializeField(format = "1=\u5982\u679C\u662F\u9650\u65F6\u62A2\u8D2D\u5219\u4F20\uFF1A\u6D3B\u52A8\u5269\u4F59\u65F6\u95F4\uFF08\u5206\u949F\u4E3A\u5355\u4F4D\uFF09 2=\u5982\u679C\u662F\u5019\u8865\u7533\u8BF7\u5219\u4F20\uFF1A\u6700\u5927\u5019\u8865\u4EBA\u6570", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int limitCount = 0;
    
    /**
     * 1=是否限制用户必须购买(置位1表示不限制) 2=是否启用客户端上一次记忆（置位1表示不记忆）
     */
    @SerializeField(format = "1=\u662F\u5426\u9650\u5236\u7528\u6237\u5FC5\u987B\u8D2D\u4E70(\u7F6E\u4F4D1\u8868\u793A\u4E0D\u9650\u5236) 2=\u662F\u5426\u542F\u7528\u5BA2\u6237\u7AEF\u4E0A\u4E00\u6B21\u8BB0\u5FC6\uFF08\u7F6E\u4F4D1\u8868\u793A\u4E0D\u8BB0\u5FC6\uFF09", index = 6, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long controlFlag = 0;
    
    /**
     * controlFlag above uses set bits to switch behaviour off. Per its note, 3 (1 | 2) means
     * purchase is not required and the client does not remember the last choice, while 0 keeps
     * both.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String remark = "";

	/**
	 * Sets the same fixed realServiceCode that the position and price detail models use.
	 */
	public FlightInlandPromotionDateInformationModel() {
        super.realServiceCode = "10400202";
    }
	
	 /**
    *
    * 浅层copy
    *
    */
   @Override
   public FlightInlandPromotionDateInformationModel clone(){
	   // If super.clone() throws, the trace is printed and null is returned, so callers must check
	   // for null.
	   FlightInlandPromotionDateInformationModel newModel = null;

       try{
           newModel = (FlightInlandPromotionDateInformationModel) super.clone();
           
       }catch (Exception ex){
           ex.printStackTrace();
       }

       return newModel;
   }

}
