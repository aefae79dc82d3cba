/*
 * Carries one hotel query or booking parameter as a type code plus a string, where the type code
 * says how to read content. Both fields default to 0 and an empty string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: HotelExtendInformationModel
 * @Description: 酒店扩展信息
 */
public class HotelExtendInformationModel extends CtripBusinessBean implements Cloneable {
    public HotelExtendInformationModel(){
		super.realServiceCode = "13024901";
	}

	/**
	 * Returns null when super.clone() throws.
	 */
	@Override
	public HotelExtendInformationModel clone(){
		HotelExtendInformationModel model = null;
		try {
			model = (HotelExtendInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}

	/**
	 * Listed types are 1 hotel id, 2 room id, 3 hotel parameter string from the client, 4
	 * starting-price query, 5 combined price query for one or more hotels, 6 hotel ids joined by
	 * English commas, 7 previously returned starting-price strings joined by commas, 8 page index
	 * starting at 1, and 9 filter (Defaut, MinPrice, Star).
	 */
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Int10, length =  0, require = false, format = "1=HotelID（国内预定流程机酒） 2=RoomID （国内预定流程机酒） " +
			" 3=客户端从酒店BU选择的酒店参数串（该参数串是酒店BU前端给到机票BU前端，机票前端给到服务端，目前先预留该传值，服务端不做该传值的处理，产品预留）（国内预定流程机酒） " +
			" 4=起价查询场景（国际中间页默认展示酒店）（国际预定流程机酒二期）" +
			" 5=一体化价格查询场景（可以指定一个酒店或者多个酒店）（国际预定流程机酒二期）" +
			" 6=一体化价格查询时指定的酒店HotelID（支持多个，多个用英文逗号分隔）（国际预定机酒二期）" +
			" 7=一体化查询指定上传的起价字符串，服务端在起价返回时下发（返回的ExtendType==3），多个酒店查询时客户端通过英文逗号拼接（国际预定机酒二期）" +
			" 8=分页的页码PageIndex（客户端只传PageIndex,PageSize服务端控制，页码从1开始）（国际预定机酒二期）" +
			" 9=筛选条件（Defaut,MinPrice,Star）（国际预定机酒二期）", serverType = "Int32")
	public int extendType = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String content = "";

}
