/*
 * Holds one typed text note for the international flight list: a noteType code and its noteContent
 * string, at SerializeField index 0 and 1 and protobuf tags 1 and 2. For example, with noteType 3
 * the format string says noteContent carries a lowest price such as 6180, and with noteType 4 it
 * carries the suffix shown after that price. There is no list, so clone is just super.clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机场查询稍后出机场票价推荐的和临近机场的推送文案信息
 */

public class FlinghtListIntlNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/* 推荐相关说明文案 */
	@SerializeField(format = "1=机场查询推荐临近机场数据的文案（上海虹桥机场）（6.19） 2=机场查询推荐临近机场数据的航线条数（出发的航班有122条）（6.19） 3=机场查询推荐临近机场的最低价（6180）（6.19） 4=机场查询推荐临近机场的最低价范围说明（起）（6.19） 5=机场查询推荐临近机场的引导查询文案（查看全部上海出发的航班）（6.19） 6=机场距离市中心的距离文案（6.19）",
			 index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
	public int noteType = 0;
	
	/* 推荐相关说明文案 */
	@SerializeField(format = "1：上海虹桥机场（距市中心23KM） 2：出发的航班有122条 3：下发最低价格，例如：6180 4：下发“起” 5：下发例如：查看全部上海出发的航班 6：下发：距市中心23KM", 
			index = 1, length = 0,serverType = "String", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 2)
	public String noteContent = "";

	/**
	 * Only sets the inherited service code. noteType keeps 0 and noteContent keeps the empty
	 * string until data is filled in.
	 */
	public FlinghtListIntlNoteInformationModel(){
		super.realServiceCode ="11000102";
	}
	
    /**
     * 克隆对象
     */
    @Override
    public FlinghtListIntlNoteInformationModel clone() {
        FlinghtListIntlNoteInformationModel note = null;
        try {
            // Any exception is printed and swallowed, so in that case clone returns null and
            // callers must check for it.
            note = (FlinghtListIntlNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
