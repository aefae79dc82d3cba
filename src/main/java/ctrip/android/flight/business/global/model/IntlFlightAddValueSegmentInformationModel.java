/*
 * Holds one flight segment's add-on data: a segment number, a title and subtitle, a list of notes
 * and a list of products. Each field carries two annotations, so the framework can read or write
 * it either in the indexed serialize format (by index) or as protobuf (by tag). The clone method
 * first makes a shallow copy through Object.clone and then reassigns both list fields. Without
 * those two steps, the clone would point at the same ArrayList objects as the original.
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

public class IntlFlightAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0,  
					type = SerializeType.Int4)
	@ProtoBufferField(tag = 1 , type = Datatype.INT32 , label = Label.OPTIONAL)	
	public  int   segmentNo = 0;
	
				
	@SerializeField(index = 1,  
					type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2 , type = Datatype.STRING , label = Label.OPTIONAL)	
	public  String   title = "";
				
	/**
	 * The format text says this field is not used for now, but it is still kept at index 2 and tag
	 * 3, so the later indexes and tags stay in place.
	 */
	@SerializeField(index = 2,format="暂时不用", 
					type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3 , type = Datatype.STRING , label = Label.OPTIONAL)	
	public  String   subTitle = "";
				
	@SerializeField(index = 3,  
					serverType = "IntlFlightAddValueSegmentNoteInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 4 , type = Datatype.MESSAGE , label = Label.REPEATED)	
	public  ArrayList<IntlFlightAddValueSegmentNoteInformationModel>   noteList = new ArrayList<IntlFlightAddValueSegmentNoteInformationModel>();
				
	@SerializeField(index = 4,  
					serverType = "IntlFlightAddValueProductInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 5 , type = Datatype.MESSAGE , label = Label.REPEATED)	
	public  ArrayList<IntlFlightAddValueProductInformationModel>   productList = new ArrayList<IntlFlightAddValueProductInformationModel>();
				
	@Override
	public IntlFlightAddValueSegmentInformationModel clone() {
		// Any exception from super.clone or cloneList is printed and swallowed, so this method
		// returns null instead of throwing, and callers must allow for a null result.
		IntlFlightAddValueSegmentInformationModel cloneValue = null;
		try {
			cloneValue = (IntlFlightAddValueSegmentInformationModel)super.clone();
			
			// The list is replaced with the result of BusinessListUtil.cloneList; super.clone
			// alone copies only the reference.
			cloneValue.noteList = BusinessListUtil.cloneList(noteList);
			
			cloneValue.productList = BusinessListUtil.cloneList(productList);
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public IntlFlightAddValueSegmentInformationModel() {
		 // The note model uses the same service code, 11001701, as this segment model.
		 super.realServiceCode = "11001701";

	} 
}
