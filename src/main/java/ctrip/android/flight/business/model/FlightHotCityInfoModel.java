/*
 * Wraps a list of city code strings as one repeated protobuf string field at tag 1. The list
 * starts empty rather than null, and clone copies the bean through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 热门城市信息实体
 */
@SuppressWarnings("serial")
public class FlightHotCityInfoModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag=1, type= Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> cityCodeList = new ArrayList<String>();//热门机票查询出发地城市信息
	
	public FlightHotCityInfoModel() {
		super.realServiceCode = "13031201";
	}
	
    /**
     * clone keeps cityCodeList as super.clone returns it. If that call throws, clone prints the
     * trace and returns null.
     */
    @Override
    public FlightHotCityInfoModel clone(){
    	FlightHotCityInfoModel cloneModel = null;
        try{
            cloneModel=(FlightHotCityInfoModel) super.clone();//实现克隆
        }catch(Exception e){
            e.printStackTrace();
        }
        return cloneModel;
    }
}
