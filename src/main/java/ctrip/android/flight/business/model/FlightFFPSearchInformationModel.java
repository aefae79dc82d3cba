/*
 * Carries a card type code and a card number for a query as two optional dynamic-length strings,
 * written through SerializeField in index order 0 then 1. Both start empty, and clone copies the
 * bean through super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 国内机票ffp查询信息
 */
@SuppressWarnings("serial")
public class FlightFFPSearchInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="", index =0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String fFPType = "";//卡类型代码
	
	@SerializeField(format="", index =1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String fFPNo = "";//卡号
	
	public FlightFFPSearchInformationModel() {
		super.realServiceCode = "13001401";
	}
	
	/**
	 * A failing super.clone prints its stack trace and yields null, so callers must allow for a
	 * null copy.
	 */
	@Override
	public FlightFFPSearchInformationModel clone(){
		FlightFFPSearchInformationModel cloneModel = null;
		try{
			cloneModel=(FlightFFPSearchInformationModel) super.clone();//实现克隆
		}catch(Exception e){ 
			e.printStackTrace();
		}
		return cloneModel;
	}
	
}
