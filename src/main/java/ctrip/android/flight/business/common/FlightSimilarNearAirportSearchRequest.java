/*
 * Requests airport or city suggestions for a keyword, carrying the service version, match mode,
 * domestic or international channel and trip-type flag. It also carries an optional departure city
 * code, a source string and a flag for adding the country to suggested cities. Indexes 0 to 7 map
 * to protobuf tags 1 to 8. With no list fields, clone is just super.clone and returns null when
 * that throws.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSimilarNearAirportSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * First of five required fields; flag at index 4 is the only long, written as
     * SerializeType.Int20 and protobuf INT64, while the other numeric fields are 32-bit.
     */
    @SerializeField(
            format="",
            index=0,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
	/* 搜索关键字 */
    @SerializeField(
            format="",
            index=1,length=0,require=true,serverType="",type=SerializeType.Dynamic
    )
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String keyword = "";
	/* 临近机场匹配模式，0：返回城市，1：返回机场 */
    @SerializeField(
            format="临近机场匹配模式，0：返回城市，1：返回机场",
            index=2,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int searchMode = 0;
	/* 0=国内机票;1=国际机票 */
    @SerializeField(
            format="0=国内机票;1=国际机票",
            index=3,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int channelType = 0;
	/* 1=国际单程;2=国际往返程;4=国际多程 */
    @SerializeField(
            format="1=国际单程;2=国际往返程;4=国际多程",
            index=4,length=0,require=true,serverType="",type=SerializeType.Int20
    )
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    /**
     * This field and the two after it are optional for the serializer, while indexes 0 to 4 above
     * are required; departCityCode and source default to empty strings.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String source = "";

    /* 1=联想城市时带出国家 */
    @SerializeField(format = "1=联想城市时带出国家", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int accociateCityWithCountry = 0;

	public FlightSimilarNearAirportSearchRequest() {

        super.realServiceCode = "13002501";
        
    }

    @Override
    public FlightSimilarNearAirportSearchRequest clone() {
        // No list fields need reassigning, so the copy is whatever super.clone returns, or null if
        // it throws.
        FlightSimilarNearAirportSearchRequest o = null;
        try {
            o = (FlightSimilarNearAirportSearchRequest) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
