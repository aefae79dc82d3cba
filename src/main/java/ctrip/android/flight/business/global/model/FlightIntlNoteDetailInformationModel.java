/*
 * Holds one detail note for an international flight: a type code, a title and a list of
 * FlightIntlDetailStringModel entries. SerializeField annotations with indexes 0 to 2 fix the
 * order in which the CtripBusinessBean serialization reads and writes the three fields, and clone
 * gives a copy with its list handled apart from the shallow copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.intFlight.model.FlightIntlDetailStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlNoteDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text lists the type codes the server may send; the field stays 0 when no code is
	 * set.
	 */
	@SerializeField(format="1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）;4=暂改立;5=弃程;6=购票须知（5.9及以后使用）;"+
			"7=退改签说明（5.9及以后使用）;8=礼盒概要文案;9=购买限制（年龄，国际限制文案）;10=套餐说明文案;11=返现流程说明（申请返现流程说明）;"+
			"12=返现说明文案（返现多少说明）;13=票价明细（成人儿童一起预定6.3增加）",type=SerializeType.Int4 ,length = 0 ,index =0 )
	public int noteType = 0;

	@SerializeField(type = SerializeType.Dynamic,length=0,index =1)
	public String noteTitle = "";

	@SerializeField(type = SerializeType.List,length=0,index =2,serverType="FlightIntlDetailString")
	public ArrayList<FlightIntlDetailStringModel> noteList = new ArrayList<FlightIntlDetailStringModel>();


	public FlightIntlNoteDetailInformationModel() {
		this.realServiceCode = "11000802";
	}


    @Override
    public FlightIntlNoteDetailInformationModel clone() {
        FlightIntlNoteDetailInformationModel model = null;
        try {
            model = (FlightIntlNoteDetailInformationModel)super.clone();
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
