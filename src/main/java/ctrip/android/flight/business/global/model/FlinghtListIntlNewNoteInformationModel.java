/*
 * Carries one group of international flight list notes: an integer noteCategory and a list of
 * detail note models. Both fields have SerializeField and ProtoBufferField marks, with index 0 and
 * 1 matching tags 1 and 2. The constructor fills in the list and the service code. clone returns a
 * copy whose list goes through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlinghtListIntlNewNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/*机场直飞－推荐类型*/
	@SerializeField(format = "1=机场查询推荐临近机场相关文案 2=经港飞相关文案（6.21）                                    3=推荐页面的文案（包括：AGG降舱文案 ）（7.01）（7.01及之前使用）    4=列表数据分组后的各组标题文案数据（7.03及之后使用）  5=临近日期直飞推荐（服务端下发临近日期范围内的有效和无效的数据）（7.05） 6=列表数据分组后的各组标题文案数据（7.03及之后使用，对应的LOGO地址）(7.05陈明) 7=列表页弹框提示文案下发（比如：超飞政策下发的弹框提示文案）（7.05） 8=列表页展示数据分组后各组展示的数据条数控制（例如：查FC推荐Y大于4条时需要收起展示）（7.07）",
			 index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
	public int noteCategory = 0;
	
	/* 推荐相关说明文案 */
	@SerializeField(format = "", index = 1, length = 0,serverType = "FlightListIntlNoteDetailInformation", require = false, type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, type = Datatype.MESSAGE, tag = 2)
	public ArrayList<FlightListIntlNoteDetailInformationModel> noteDetailList;
  
	
	public FlinghtListIntlNewNoteInformationModel(){
		// Starting with an empty list means a new instance never holds a null noteDetailList.
		// noteCategory stays 0, which is not one of the categories 1 to 8 listed in its format
		// string.
		this.noteDetailList = new ArrayList<>();
		super.realServiceCode ="11000102";
	}
	
    /**
     * 克隆对象
     */
    @Override
    public FlinghtListIntlNewNoteInformationModel clone() {
        FlinghtListIntlNewNoteInformationModel note = null;
        try {
            note = (FlinghtListIntlNewNoteInformationModel) super.clone();
            // After super.clone(), the copy still has whatever list reference it was given; this
            // line gives it the list that cloneList returns instead. If this call throws, the
            // catch still returns the note that super.clone() already made.
            note.noteDetailList = BusinessListUtil.cloneList(noteDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
