/*
 * Response for the 13031201 city-page service. It bundles recommended routes, areas, customized
 * tabs, city info, a default recommendation, a service result, a worldwide hot-city
 * recommendation, notes and board muster entries under protobuf tags 1 to 9. Each field starts
 * non-null, as an empty list or a freshly built model. clone copies the bean and then reassigns
 * all nine fields, each from either BusinessListUtil.cloneList or the model's own clone.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightAreaInfoModel;
import ctrip.android.flight.business.model.FlightCityInfoModel;
import ctrip.android.flight.business.model.FlightCityPageDataBoardMusterModel;
import ctrip.android.flight.business.model.FlightCityPageDataNoteInfoModel;
import ctrip.android.flight.business.model.FlightCustomizedTabModel;
import ctrip.android.flight.business.model.FlightDefaultRecommendModel;
import ctrip.android.flight.business.model.FlightRecommendInfoModel;
import ctrip.android.flight.business.model.ServiceResultModel;
import ctrip.android.flight.business.model.WholeWorldRecommendModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**机票城市页数据接口*/
 
public class FlightCityPageDataResponse extends CtripBusinessBean implements Cloneable  {

	/**推荐航线列表 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightRecommendInfoModel> recommendInfoList = new ArrayList<FlightRecommendInfoModel>();

	/**区域列表 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightAreaInfoModel> areaInfoList = new ArrayList<FlightAreaInfoModel>();

	/**客户端定制tab列表 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCustomizedTabModel> customizedTabList = new ArrayList<FlightCustomizedTabModel>();

	/**城市信息列表 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCityInfoModel> cityInfoList = new ArrayList<FlightCityInfoModel>();

	/**默认推荐 */
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightDefaultRecommendModel defaultRecommendModel = new FlightDefaultRecommendModel();

	/**基础响应信息 */
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ServiceResultModel serviceResultModel = new ServiceResultModel();

	/**全球热门城市推荐 */
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public WholeWorldRecommendModel wholeWorldRecommendModel = new WholeWorldRecommendModel();

	/**笔记列表 */
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCityPageDataNoteInfoModel> noteList = new ArrayList<FlightCityPageDataNoteInfoModel>();

	/**登机口列表 */
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCityPageDataBoardMusterModel> boardMusterList = new ArrayList<FlightCityPageDataBoardMusterModel>();


    /**
     * Binds the response to service code 13031201, the same code FlightCityPageDataRequest sets.
     */
    public FlightCityPageDataResponse() {
        super.realServiceCode = "13031201";
    }

    @Override
    public FlightCityPageDataResponse clone() {
        FlightCityPageDataResponse cloneObject = null;
        try {
            // super.clone copies all nine references, so each line below reassigns one of them to
            // keep the copy from sharing lists and models with the original.
            cloneObject = (FlightCityPageDataResponse) super.clone();
                        cloneObject.recommendInfoList = BusinessListUtil.cloneList(recommendInfoList);
                        cloneObject.areaInfoList = BusinessListUtil.cloneList(areaInfoList);
                        cloneObject.customizedTabList = BusinessListUtil.cloneList(customizedTabList);
                        cloneObject.cityInfoList = BusinessListUtil.cloneList(cityInfoList);
                        // The three single models are cloned only when non-null; a null field
                        // keeps the null that super.clone copied, while the six lists get no such
                        // guard.
                        if (this.defaultRecommendModel != null){
                cloneObject.defaultRecommendModel = defaultRecommendModel.clone();
            }
                        if (this.serviceResultModel != null){
                cloneObject.serviceResultModel = serviceResultModel.clone();
            }
                        if (this.wholeWorldRecommendModel != null){
                cloneObject.wholeWorldRecommendModel = wholeWorldRecommendModel.clone();
            }
                        // noteList and boardMusterList, tags 8 and 9, follow the same list
                        // pattern. A new field added to this bean needs its own reassignment here,
                        // or the clone will share it.
                        cloneObject.noteList = BusinessListUtil.cloneList(noteList);
                        cloneObject.boardMusterList = BusinessListUtil.cloneList(boardMusterList);

        } catch (Exception e) {
            // A failure midway prints the trace and returns the partly reassigned copy, or null if
            // super.clone itself threw.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
