/*
 * Holds the flight list search request that is sent under the service code set in the constructor,
 * and makes independent copies of it. Each public field is tagged with @SerializeField, whose
 * index and require values describe how the field is serialized. Every field starts non-null:
 * empty strings, empty lists, a new channel model and TripTypeEnum.NULL. clone first copies the
 * whole bean with super.clone, then swaps in separate results for the two lists and the channel
 * model, so that editing the copy does not touch the original.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightInlandChannelInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandListSearchItemModel;
import ctrip.android.flight.business.flight.model.FlightInlandQueryItemSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Field indices run from 0 to 8 without gaps. The first four fields (service version, trip type,
 * flag and search item list) are marked require = true, and the rest are require = false.
 */
public class FlightListSearchV2Request extends CtripBusinessBean implements Cloneable {

    /*服务版本号*/
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "", require = true, format = "", length = 0)
    public int serviceVersion = 0;

    /*行程类型 OW=单程;RT=往返;MT=多程*/
    @SerializeField(index = 1, type = SerializeType.Enum, serverType = "TripType", require = true, format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4;4=MT=\u591a\u7a0b", length = 0)
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    /*标记位 1= 使用时间过滤,需要上传开始时间和结束时间;2=候补申请查询;4=X航往返特惠;8=查询航程标记（8是去程，否则返程）;16=往返多返;32=联付项目（H5 2.5.7版本后仅H5使用）;64=单程推往返查询标记（查返程时用）（6.7增加，不与其他项求与）*/
    @SerializeField(index = 2, type = SerializeType.Int20, serverType = "", require = true, format = "1= \u4f7f\u7528\u65f6\u95f4\u8fc7\u6ee4,\u9700\u8981\u4e0a\u4f20\u5f00\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4;2=\u5019\u8865\u7533\u8bf7\u67e5\u8be2;4=X\u822a\u5f80\u8fd4\u7279\u60e0;8=\u67e5\u8be2\u822a\u7a0b\u6807\u8bb0\uff088\u662f\u53bb\u7a0b\uff0c\u5426\u5219\u8fd4\u7a0b\uff09;16=\u5f80\u8fd4\u591a\u8fd4;32=\u8054\u4ed8\u9879\u76ee\uff08H5 2.5.7\u7248\u672c\u540e\u4ec5H5\u4f7f\u7528\uff09;64=\u5355\u7a0b\u63a8\u5f80\u8fd4\u67e5\u8be2\u6807\u8bb0\uff08\u67e5\u8fd4\u7a0b\u65f6\u7528\uff09\uff086.7\u589e\u52a0\uff0c\u4e0d\u4e0e\u5176\u4ed6\u9879\u6c42\u4e0e\uff09", length = 0)
    public long flag = 0L;

    /*航段参数列表，可多个*/
    @SerializeField(index = 3, type = SerializeType.List, serverType = "FlightInlandListSearchItem", require = true, format = "", length = 0)
    public ArrayList<FlightInlandListSearchItemModel> flightSearchItemList = new ArrayList<>();

    /*舱位筛选 0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱*/
    @SerializeField(index = 4, type = SerializeType.Int4, serverType = "", require = false, format = "0=Y\u7ecf\u6d4e\u8231,\u67e5\u5168\u90e8\u4ed3\u4f4d;1=S\u8d85\u7ea7\u7ecf\u6d4e\u8231 ;2=C\u516c\u52a1\u8231 ;3=F\u5934\u7b49\u8231 ;9=\u516c\u52a1\u8231+\u5934\u7b49\u8231", length = 0)
    public int seatGrade = 0;

    /*扩展查询字段*/
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightInlandQueryItemSetting", require = false, format = "", length = 0)
    public ArrayList<FlightInlandQueryItemSettingModel> queryParamList = new ArrayList<>();

    /*交易号*/
    @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "", require = false, format = "", length = 0)
    public String transactionNo = "";

    /*渠道信息*/
    @SerializeField(index = 7, type = SerializeType.NullableClass, serverType = "FlightInlandChannelInformation", require = false, format = "", length = 0)
    public FlightInlandChannelInformationModel channelInfoModel = new FlightInlandChannelInformationModel();

    /*GUID*/
    @SerializeField(index = 8, type = SerializeType.Dynamic, serverType = "", require = false, format = "", length = 0)
    public String gUID = "";

    /**
     * Writes the inherited realServiceCode. FlightListSearchV2Response sets the same value, so
     * both classes must be changed together if the code changes.
     */
    public FlightListSearchV2Request() {
        super.realServiceCode = "10400102";
    }

    /**
     * super.clone copies each field as it stands. The int, long, String and enum fields can stay
     * shared with the original, because Strings cannot change and each enum constant exists only
     * once, so nothing done to one object shows in the other.
     */
    public FlightListSearchV2Request clone() {
        FlightListSearchV2Request obj = null;
        try {
            obj = (FlightListSearchV2Request) super.clone();
            // super.clone copied only the list reference. Without this line both requests would
            // hold the same ArrayList, and adding a search item to the copy would also add it to
            // the original.
            obj.flightSearchItemList = BusinessListUtil.cloneList(this.flightSearchItemList);
            obj.queryParamList = BusinessListUtil.cloneList(this.queryParamList);
            // A null channelInfoModel is left as the null that super.clone already copied, rather
            // than being dereferenced.
            if (this.channelInfoModel != null) {
                obj.channelInfoModel = this.channelInfoModel.clone();
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed here. If super.clone fails, obj is still null
            // and null is returned. If a later step fails, a partly built copy is returned, and
            // its unfinished fields still share references with this object.
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
