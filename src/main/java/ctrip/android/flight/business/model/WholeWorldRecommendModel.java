/*
 * Holds three display strings for one recommendation: a description, an image url and a title.
 * Each is mapped only by ProtoBufferField tags 1 to 3, with no SerializeField annotation, so these
 * fields carry no SerializeField index. The constructor sets a service code that differs from the
 * one the vehicle models set, and clone is a plain superclass copy.
 */
package ctrip.android.flight.business.model;

public class WholeWorldRecommendModel extends ctrip.business.CtripBusinessBean implements Cloneable{
	/**  <font color = 'orange'><b>可为空</b></font><br>  推荐描述<br> ,默认=<br>*/
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=1,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String description="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  推荐图片url<br> ,默认=<br>*/
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=2,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String imageUrl="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  推荐标题<br> ,默认=<br>*/
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=3,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String noteTitle="";
	
	
	 public WholeWorldRecommendModel() {
	  super.realServiceCode = "13031201";
	 }
	 
	 @Override
	 public WholeWorldRecommendModel clone() {
		WholeWorldRecommendModel oWholeWorldRecommendModel = null;
	  try{
	  	// All fields are Strings, so the superclass copy needs no follow-up. The method returns
	  	// null only if that call threw.
	  	oWholeWorldRecommendModel = (WholeWorldRecommendModel)(super.clone());

	  }catch(Exception e){
	   e.printStackTrace();
	  }
	  return oWholeWorldRecommendModel;
	}
}
