/*
 * Groups the detail entries of one recommendation: its recommend type, its slot position and a
 * list of detail models. The dtype and flag of each detail are read against this item's recommend
 * type. clone reassigns the list from BusinessListUtil.cloneList after super.clone().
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

/**
 * 
 * 推荐方案项信息
 */
public class FlightRecommendPlanItemInformationShortModel extends CtripBusinessBean implements Cloneable{			
 	/**
 	 * Selects how each detail entry's dtype and flag are read. The format text lists values 1, 2,
 	 * 3, 5 and 6; 4 is not among them.
 	 */
 	@SerializeField(format="1=临近机场推荐（多条）（7.7及之后的版本，在FlightList下发的临近机场推荐数据可以不下发了） 2=经港飞相关推荐（6.21）  3=空铁推荐（7.7） 5=临近日期直飞推荐（支持多条）（服务端下发临近日期范围内的有效和无效的数据）（7.05）（7.7及之后的版本，在下发的临近机场推荐数据可以不下发了） 6=国际往返程查询推荐缺口程（711）"					
 			,index=0
 			,length=0
 			,require=false
 			,serverType="Int32"
 			,type=SerializeType.Int4
	)					
	@ProtoBufferField(tag=1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int	rtype	=	0;							
 	/**
 	 * Slot position from 1 to 3, as listed in the format text.
 	 */
 	@SerializeField(index=1
 			,length=0
 			,require=false
 			,serverType="Int32"
 			,format="1=第一推荐位 2=第二推荐位 3=第三推荐位"
 			,type=SerializeType.Int4
	)					
	@ProtoBufferField(tag=2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int	ratype	=	0;							
 	/**
 	 * Repeated protobuf field. It starts as an empty list rather than null, so readers can iterate
 	 * it even when no details arrive.
 	 */
 	@SerializeField(index=2
 			,length=0
 			,require=false
 			,serverType="FlightRecommendPlanDetailInformationShort"
 			,format=""
 			,type=SerializeType.List
	)					
	@ProtoBufferField(tag=3, type = Datatype.MESSAGE, label=Label.REPEATED)
	public ArrayList<FlightRecommendPlanDetailInformationShortModel> pdetailList=new ArrayList<FlightRecommendPlanDetailInformationShortModel>();
	
	public FlightRecommendPlanItemInformationShortModel(){
		super.realServiceCode = "11000104";
	}

	@Override
	public FlightRecommendPlanItemInformationShortModel clone() {
		FlightRecommendPlanItemInformationShortModel _clone = null;
		try{
			_clone = (FlightRecommendPlanItemInformationShortModel)super.clone();
			// Runs after super.clone() inside the same try. If cloneList throws, the exception is
			// printed and the clone is still returned, holding whatever list super.clone() left in
			// it.
			_clone.pdetailList =(ArrayList<FlightRecommendPlanDetailInformationShortModel>) BusinessListUtil.cloneList(this.pdetailList);
		}catch(Exception e){
			e.printStackTrace();
		}
		return _clone;
	}	
}
