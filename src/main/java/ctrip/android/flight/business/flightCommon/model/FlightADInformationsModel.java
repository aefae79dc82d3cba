/*
 * Describes one ad placement. The page code says where the ad appears: for example, 1 is the
 * flight home page, 11 and 12 are the domestic outbound and return search lists, and 24 is defined
 * under the service code that FioFLowADInformationModel uses. The ad type code covers 0
 * multi-image, 1 image, 2 HTML, 3 text, 4 rich text, 5 image-and-text, 6 video and 9 tips with a
 * button. The record also has a show flag, a position code from 1 top to 4 unlimited, a frequency
 * and a list of content entries.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightADContextsModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightADInformationsModel extends CtripBusinessBean implements
		Cloneable {

	public FlightADInformationsModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * 广告页面
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require=false, format = "1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位;6=国内航班动态详情页一号位;"
			+ "7=国际航班动态详情页一号位;8=机场攻略底部位;11=国内航班搜索列表页（去程）（6.4）;12=国内航班搜索列表页（返程）（6.4）;13=国内航班搜索中间页（6.4）;"
			+ "14=国内订单填写页（6.4）;15=国际航班搜索列表页（去程）（6.4）;16=国际航班搜索列表页（返程）（6.4）;17=国际航班搜索中间页（6.4）;"
			+ "18=国际订单填写页（乘机助手）-（6.4）;19=机票后服务主页(6.4);20=机票首页第五帧（针对B版的首页广告位）（6.4）;21=低价主题推荐页面（发现低价）-（6.4）;22=完成页tips（6.5）;"
			+ "23=完成页Banner-1（6.5）;24=定义在契约13006301中（6.5）;27=完成页机推用车（6.6）;28=积分商城landing页banner（3帧）AdType=1（6.7新增）;29=积分商城landing页4个图文广告 AdType=5（6.7新增）;30=航班动态推荐服务")
	public int pageType = 0;

	/**
	 * 广告类型
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, require=false, format = "0=多图;1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;9=Tips（图文带按钮）")
	public int aDType = 0;

	/**
	 * 是否展示
	 */
	@SerializeField(index = 2, type = SerializeType.Int4, require=false, format = "1=display;2=Do not display")
	public int isShow = 0;

	/**
	 * 位置
	 */
	@SerializeField(index = 3, type = SerializeType.Int4, require=false, format = "1=Top;2=Centre;3=bottom;4=Unlimited")
	public int position = 0;

	/**
	 * 频率
	 */
	@SerializeField(index = 4, type = SerializeType.Int4, require=false, format = "")
	public int frequency = 0;

	/**
	 * 广告配置信息
	 */
	@SerializeField(index = 5, type = SerializeType.List, require=false, serverType = "FlightADContexts", format = "")
	public ArrayList<FlightADContextsModel> aDContextsList = new ArrayList<FlightADContextsModel>();

	@Override
	public FlightADInformationsModel clone() {
		FlightADInformationsModel result = null;
		try {
			result = (FlightADInformationsModel) super.clone();
			// Only aDContextsList is replaced; the other fields are ints, so the values from the
			// inherited clone already stand on their own.
			result.aDContextsList = BusinessListUtil.cloneList(aDContextsList);
		} catch (Exception e) {
			// The exception is logged, and either null or the copy built so far is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
