/*
 * Describes one button in a duplicate-order prompt with an integer type, its text and an integer
 * flag, all optional protobuf fields defaulting to zero or empty. Since the class holds only
 * primitives and a String, clone yields a copy that shares no mutable state.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**  
 * 重复订单弹窗按钮信息<br>
 */ 

public class FlightPublicDuplicateOrderPromptButtonInfoModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 按钮类型
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int buttonType = 0;
	
	
	/**
	 * 按钮文案
	 */
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String buttonText = "";
	
	
	/**
	 * 按钮标志
	 */
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int buttonFlag = 0;
	
	
	/**
	 * Shares its realServiceCode with the other order-check models here.
	 */
	public FlightPublicDuplicateOrderPromptButtonInfoModel(){
		this.realServiceCode = "13001201";
		
	}
	
	@Override
	public FlightPublicDuplicateOrderPromptButtonInfoModel clone() {
		FlightPublicDuplicateOrderPromptButtonInfoModel _tempModel = null;
		try {
			// If this call throws, the trace prints and the method returns null.
			_tempModel = (FlightPublicDuplicateOrderPromptButtonInfoModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _tempModel;
	}

}
