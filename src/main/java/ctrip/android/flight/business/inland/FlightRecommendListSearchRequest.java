/*
 * Describes a request for flight recommendations such as nearby dates, nearby airports or transfer
 * flights. It is sent under service code 10002401, like its response bean. flag is a long
 * serialized as Int20, and its listed values 1, 2, 4 and 8 are distinct powers of two, each taking
 * its own bit. serviceVersion, flightRecommendInfoList and flag are marked required. clone copies
 * the bean and reassigns its recommendation list.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightRecommendListSearchResponse;

import ctrip.android.flight.business.flight.model.FlightRecommendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/*
 * 查询推荐数据
 */
public class FlightRecommendListSearchRequest extends CtripBusinessBean implements Cloneable {
    public FlightRecommendListSearchRequest() {
        super();
        // Set after super(), so this code, not the base class default, names the service.
        super.realServiceCode = "10002401";
    }

	/*
     * 接口的业务协议版本号。
	 * 
	 * 服务版本号是用来规划服务升级策略的参数。 1.该参数为FAT协议里面的必填字段，必须填写数值型。
	 * 2.该版本号，可以用来：
	 * (1)	请求时根据不同的版本向客户端返回完全不同的数据。 
	 * (2)	同客户端互相约定哪一个版本以后取消某些字段的返回。 
	 * 3.服务短上的服务版本号，是在服务短的协议配置文件中进行配置的。
	 * ----建议所有的服务都采用整数来标记版本号
	 */
    @SerializeField(format = "", index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = true)
    public int serviceVersion = 0;


    /**
     * 列表参数
     */
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.List, serverType = "FlightRecommendInformation", require = true)
    public ArrayList<FlightRecommendInformationModel> flightRecommendInfoList = new ArrayList<>();

    /**
     * 服务等级:0.经济舱;1.超级经济舱;2.公务舱;3.头等舱;9.公务舱+头等舱
     */
    @SerializeField(format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱", index = 2, length = 0, type = SerializeType.Int4, serverType = "", require = false)
    public int seatGrade = 0;

    /**
     * 请求操作类型
     * 1=无直飞航线（可能推荐临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;
     * 2=所有直飞舱位已售完（可能推荐候补，临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;
     * 4=仅查中转列表;
     * 8=满仓跳转到列表查询时传入（单程，中转联程（B2T）等政策查询）
     */
    @SerializeField(format = "1=无直飞航线（可能推荐临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;2=所有直飞舱位已售完（可能推荐候补，临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;4=仅查中转列表;8=满仓跳转到列表查询时传入（单程，中转联程（B2T）等政策查询）", index = 3, length = 0, type = SerializeType.Int20, serverType = "", require = true)
    public long flag = 0;


    /**
     * Optional transaction number at index 4, placed after flag. It is left empty by default.
     */
    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String transactionNo = "";


    /**
     * GUID，用于链路跟踪，如无必要，可不传。
     */
    @SerializeField(format = "", index = 5, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String gUID = "";


    /**
     * Only flightRecommendInfoList needs reassigning. The other fields are primitives, which
     * Object.clone copies, or strings, which cannot be changed in place.
     */
    @Override
    public FlightRecommendListSearchRequest clone() {
        FlightRecommendListSearchRequest clone = null;
        try {
            clone = (FlightRecommendListSearchRequest) super.clone();

            clone.flightRecommendInfoList = BusinessListUtil.cloneList(flightRecommendInfoList);

        } catch (Exception e) {
            // Any failure is printed and swallowed. A null return means super.clone itself failed.
            e.printStackTrace();
        }
        return clone;
    }
}
