/*
 * Holds one vehicle option as a bean whose public fields the ctrip.business serialization layer
 * reads and writes according to the annotations on each field. Every field carries a
 * SerializeField index and a ProtoBufferField tag that are kept in step: indexes run from 0 to 21
 * and each tag is its index plus one, so a new field should take the next index and the next tag
 * together. The scalar fields hold the option's type, name, prices, capacity and distances, and
 * three lists hold nested note, sale policy and super-bus records. The constructor sets a fixed
 * service code on the inherited realServiceCode, and clone builds a copy through the superclass
 * and then reassigns the three lists.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.flightCommon.model.VehicleNoteInformationModel;

import java.util.ArrayList;

/**
 * isDefault is the only field marked require=true. The three Decimal2 distances are kept as
 * Strings and sent as protobuf STRING, and the three prices are PriceType objects. flagMap is
 * Int20 on the SerializeField side and INT64 on the protobuf side. Each list names its element
 * type in serverType and is REPEATED MESSAGE. Every field starts non-null, as 0, false, an empty
 * string, a new PriceType or an empty list. The flagMap keys 1, 2 and 4 are powers of two, so they
 * can be tested as bits: a value of 5 has 1 and 4 set and 2 clear.
 */
public class VehicleInformationModel extends ctrip.business.CtripBusinessBean implements Cloneable{
	/**  <font color = 'orange'><b>可为空</b></font><br>  车型分类<br> ,默认=0<br> <code>1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型;6=Tesla;7=小巴;8=超级巴士（按人收费的）（7.02）</code><br>*/
	@ctrip.business.handle.annotation.SerializeField(format="1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型;6=Tesla;7=小巴;8=超级巴士（按人收费的）（7.02）",index=0,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Int4)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=1,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int vehicleType=0;
	
	/**  <font color = 'orange'><b>必选</b></font><br>  是否默认车型<br> ,默认=False<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=1,length=0,require=true,serverType="",type=ctrip.business.handle.annotation.SerializeType.Boolean)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=2,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL)
	public boolean isDefault=false;
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  车型名称<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=2,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=3,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String vehicleName="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  原价<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=3,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Price)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=4,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.Price)
	public ctrip.business.handle.PriceType originalPrice=new ctrip.business.handle.PriceType();
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  售价<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=4,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Price)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=5,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.Price)
	public ctrip.business.handle.PriceType salePrice=new ctrip.business.handle.PriceType();
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  载客人数<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=5,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=6,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String seatCount="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  行李件数<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=6,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=7,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String carRiageNum="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  车型图片地址<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=7,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=8,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String vehicleLogoURL="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  距离<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=8,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=9,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String distance="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  时长<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=9,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=10,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String timeLength="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  重量<br> ,默认=0<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=10,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Int4)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=11,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int weight=0;
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  起价里程<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=11,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Decimal2)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=12,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String saleDistance="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  超出里程费用计算的基准距离<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=12,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Decimal2)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=13,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String overDistance="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  超出里程费用(相对于overDistance)<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=13,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Price)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=14,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.Price)
	public ctrip.business.handle.PriceType overDistancePrice=new ctrip.business.handle.PriceType();
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  总里程<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=14,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Decimal2)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=15,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String totalDistance="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  参数json字符串<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=15,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=16,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String paramJsonString="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  vendorName<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=16,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=17,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String vendorName="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  车型说明内容集合<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=17,length=0,require=false,serverType="VehicleNoteInformation",type=ctrip.business.handle.annotation.SerializeType.List)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED,tag=18,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<VehicleNoteInformationModel> vehicleNoteList=new ArrayList<VehicleNoteInformationModel>();
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  车型服务说明的跳转参数<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=18,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=19,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String serviceDescKey="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  各种特殊展示标识<br> ,默认=0<br> <code>1=需要对乘车人数控制（1：控制，0：不控制）（比如超级巴士）（7.02）;2=不支持使用接送机特权券（1：不支持，0：支持）（比如超级巴士本期不支持）（7.02）;4=超级巴士展示班次信息的控制（1：展示，0：不展示）（判断依据产品定义规则）（7.02）</code><br>*/
	@ctrip.business.handle.annotation.SerializeField(format="1=需要对乘车人数控制（1：控制，0：不控制）（比如超级巴士）（7.02）;2=不支持使用接送机特权券（1：不支持，0：支持）（比如超级巴士本期不支持）（7.02）;4=超级巴士展示班次信息的控制（1：展示，0：不展示）（判断依据产品定义规则）（7.02）",index=19,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Int20)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=20,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT64)
	public long flagMap=0;
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  销售政策信息集合<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=20,length=0,require=false,serverType="FlightVerifySalePolicyInformation",type=ctrip.business.handle.annotation.SerializeType.List)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED,tag=21,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightVerifySalePolicyInformationModel> salePolicyInfoList=new ArrayList<FlightVerifySalePolicyInformationModel>();
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  超级巴士班次信息<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=21,length=0,require=false,serverType="FlightSuperBusInformation",type=ctrip.business.handle.annotation.SerializeType.List)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED,tag=22,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightSuperBusInformationModel> superBusInfoList=new ArrayList<FlightSuperBusInformationModel>();
	
	
	 /**
	  * The field initializers have already run when this body executes, so a new instance has all
	  * the defaults above plus the service code set below.
	  */
	 public VehicleInformationModel() {
	  // VehicleNoteInformationModel's constructor sets the same literal, but the two are separate
	  // strings, so changing one leaves the other as it is.
	  super.realServiceCode = "13006601";
	 }
	 
	 /**
	  * The covariant return type lets callers use the result as a VehicleInformationModel without
	  * a cast.
	  */
	 @Override
	 public VehicleInformationModel clone() {
		// This starts as null so that, if super.clone throws, nothing is ever assigned and the
		// method returns null.
		VehicleInformationModel oVehicleInformationModel= null;
	  try{
	  	// Whatever the superclass clone sets becomes the starting state of the copy. Only the
	  	// three lists are reassigned below, so originalPrice, salePrice and overDistancePrice keep
	  	// whatever values that superclass clone gave them.
	  	oVehicleInformationModel = (VehicleInformationModel)(super.clone());

		// These reassignments must come after super.clone because they write into the copy it
		// returns. Each list field on the copy is replaced by what BusinessListUtil.cloneList
		// returns for this object's list.
		oVehicleInformationModel.vehicleNoteList= ctrip.business.util.BusinessListUtil.cloneList(vehicleNoteList);
		oVehicleInformationModel.salePolicyInfoList= ctrip.business.util.BusinessListUtil.cloneList(salePolicyInfoList);
		// Any list field added to this class later needs its own line like these, or the copy
		// keeps whatever the superclass clone set for it.
		oVehicleInformationModel.superBusInfoList= ctrip.business.util.BusinessListUtil.cloneList(superBusInfoList);

	  }catch(Exception e){
	   // An exception from super.clone or from any cloneList call is only printed here and is not
	   // rethrown.
	   e.printStackTrace();
	  }
	  // The result is null if super.clone threw. If a later cloneList call threw, the result is a
	  // copy on which only the earlier lists were reassigned. Callers that cannot rule out failure
	  // should check for null.
	  return oVehicleInformationModel;
	}
}
