/*
 * Holds one policy entry made of a bit-flag word, an index string, a list of cabin class entries,
 * a list of notes, a total price, a quantity and a rate. Each field carries two mappings, a
 * positional serializer index and a protobuf tag. clone() copies the object first and then
 * replaces both list fields.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * flagMap below is a bit set, so several bits can be on at once. For example, 12 is 4 | 8, which
 * sets both the child-booking bit and the infant-booking bit from its list; test each with
 * (flagMap & 4) != 0 and (flagMap & 8) != 0.
 */
public class FlightInlandPolicyMutilsectionV3InformationModel extends CtripBusinessBean implements Cloneable{
    
    /**
     * 1=X航往返特惠(6.18重构);2=列表推荐（1推荐，0不推荐）(6.18重构)(6.20增加空巴的推荐);4=支持儿童预订（1支持，0不支持）（6.18儿童成人婴儿组合预订）;8=支持婴儿预订（1支持，0不支持）（6.18儿童成人婴儿组合预订）;16=推荐火车票（给火车票引流降低查询无结果率）（7.01）;32=出发地临近（1：标识是，0：标识否）;64=到达地临近（1：标识是，0：标识否）;128=有机场城市的临近推荐标识（1：标识是，0：标识否）（有机场和无机场的临近推荐前端展示样式不同）;256=多推荐位标识(1:标识是，0:标识否)(7.07)
     */
    @SerializeField(format = "1=X航往返特惠(6.18重构);2=列表推荐（1推荐，0不推荐）(6.18重构)(6.20增加空巴的推荐);4=支持儿童预订（1支持，0不支持）（6.18儿童成人婴儿组合预订）;8=支持婴儿预订（1支持，0不支持）（6.18儿童成人婴儿组合预订）;16=推荐火车票（给火车票引流降低查询无结果率）（7.01）;32=出发地临近（1：标识是，0：标识否）;64=到达地临近（1：标识是，0：标识否）;128=有机场城市的临近推荐标识（1：标识是，0：标识否）（有机场和无机场的临近推荐前端展示样式不同）;256=多推荐位标识(1:标识是，0:标识否)(7.07)(张三)", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0;
    
    /**
     * In every field of this class the protobuf tag is the SerializeField index plus one. Protobuf
     * readers match fields by tag, so renumbering either value breaks the reading of data that was
     * already encoded.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String indexNoString = "";
    
    /**
     * 舱位列表
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandListClassV3Information", type = SerializeType.List)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandListClassV3InformationModel> classInforList = new ArrayList<FlightInlandListClassV3InformationModel>();
    
    /**
     * totalPrice starts as an empty PriceType, not null. clone() does not replace it, so a clone
     * shares this object unless the base clone copies it.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType totalPrice = new PriceType();
    
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;
    
    /**
     * Like classInforList, this is a repeated message field whose serializer element type is named
     * in serverType. clone() replaces it on the copy as well.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandNoteItemV3Information", type = SerializeType.List)
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandNoteItemV3InformationModel> flightNoteList = new ArrayList<FlightInlandNoteItemV3InformationModel>();
    
    /**
     * The serializer sees a decimal, but protobuf carries the value as a string. The empty default
     * must be handled before any numeric parse.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String discoundRate = "";

	/**
	 * Sets the inherited realServiceCode on every instance. The code differs from the one the
	 * position, price detail and promotion date models set.
	 */
	public FlightInlandPolicyMutilsectionV3InformationModel() {
        super.realServiceCode = "10400103";
    }
	
	 /**
    *
    * 复制对象，两个列表另行复制
    *
    */
   @Override
   public FlightInlandPolicyMutilsectionV3InformationModel clone(){
	   // newModel stays null if super.clone() throws. In that case the stack trace is printed and
	   // null is returned, so callers have to check the result.
	   FlightInlandPolicyMutilsectionV3InformationModel newModel = null;

       try{
           newModel = (FlightInlandPolicyMutilsectionV3InformationModel) super.clone();
           // This runs after super.clone(), which first copies the original's list references. The
           // list fields of the copy are then reassigned to whatever cloneList returns.
           newModel.classInforList = BusinessListUtil.cloneList(classInforList);
           newModel.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
           
       }catch (Exception ex){
           ex.printStackTrace();
       }

       return newModel;
   }

}
