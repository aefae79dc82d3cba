/*
 * Groups a continent-level display name and an integer type with a nested FlightHotAreaInfoModel
 * message at tag 3. clone copies the bean, then replaces the nested area model with that model's
 * own clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班热门大区域信息实体
 */
@SuppressWarnings("serial")
public class FlightHotContinentInfoModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag=1, type= Datatype.STRING, label = Label.OPTIONAL)
	public String continentName = "";//大区域名称：展示出来的大区域名称
	
	@ProtoBufferField(tag=2, type= Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;//大区域类型
	
	@ProtoBufferField(tag=3, type= Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightHotAreaInfoModel hotAreaInfoModel = new FlightHotAreaInfoModel();//热门区域信息
	
	public FlightHotContinentInfoModel() {
		super.realServiceCode = "13031201";
	}
	
    @Override
    public FlightHotContinentInfoModel clone(){
    	FlightHotContinentInfoModel cloneModel = null;
        try{
            cloneModel=(FlightHotContinentInfoModel) super.clone();//实现克隆
            // A null area model is skipped. Because FlightHotAreaInfoModel.clone catches its own
            // failure and returns null, a failed nested copy leaves null in the result instead of
            // throwing here.
            if(this.hotAreaInfoModel!=null){
            	cloneModel.hotAreaInfoModel=this.hotAreaInfoModel.clone();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return cloneModel;
    }
}
