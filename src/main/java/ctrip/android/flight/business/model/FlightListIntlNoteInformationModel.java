/*
 * Holds one note returned for an international flight list: a numeric type, a title and a content
 * string. Each field carries both a protobuf tag and a positional serialize index, so either
 * handler can map it, and the tag is always one above the index. The type value decides how the
 * title and content are read. For example, the format text says that for type 7 the title holds
 * selling points joined by English commas.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 国际机票的注意事项浮层返回内容
 */
public class FlightListIntlNoteInformationModel extends CtripBusinessBean implements Cloneable{
    
	/**
	 * Each new instance starts with the inherited service code set to this fixed value. The
	 * defaults below mean a message with no fields gives type 0 and empty strings, never null.
	 */
	public FlightListIntlNoteInformationModel()   
	{
         super.realServiceCode = "11000802";
	}

    /**
     * 注意事项类型
     */
    @SerializeField(format = "1=机型浮层页增加注意事项文案（6.5） 2=机型浮层增加准点率说明文案（6.22） 3=中转说明文案。服务端下发此文案说明肯定是由中转，并且是在中转前一个航班下发，客户端将此文案显示在中转区域（多票需求）（7.06） 4=舒适度查询的参数串（服务端下发）（7.07） 5=空铁的换乘说明（7.07） 6=空铁的换乘说明标题（7.07）  7=航程卡片舒适度卖点信息，NoteTitle下发卖点信息，如（Wifi,Video,Plug)多个用英文逗号分隔", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public   int noteType = 0;
    /**
     * 国内： 25=下发BI场景推荐的提示的标题（例如：航班深夜抵达）(708)
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "国内： 25=下发BI场景推荐的提示的标题（例如：航班深夜抵达）(708)", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public   String noteTitle = "";
	
	/**
	 * noteContent has no format text. Its tag 3 and index 2 continue the tag = index + 1 pattern
	 * of the two fields above, so a new field must take the next free pair in both annotations.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public   String noteContent = "";


     @Override
     public FlightListIntlNoteInformationModel clone()
    {
        FlightListIntlNoteInformationModel clone = null;
        try
        {
            // Only the base copy is used: the fields are an int and two immutable strings, so
            // nothing is reassigned afterwards.
            clone = (FlightListIntlNoteInformationModel)super.clone();
            
        }
        catch (Exception e)
        {
            // A failure is only printed, after which the method returns null, so callers must
            // check the result.
            e.printStackTrace();
        }
        return clone;
    }
}
