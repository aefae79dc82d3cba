/*
 * Gathers the flight home page's parameters for trace logging: trigger and channel tags, cabin and
 * trip type, passengers, travel purpose, itinerary legs, AB test values and page markers. Its
 * clone deep-copies the mutable parts: after the shallow base copy it clones the passenger and
 * travel-purpose beans, and it rebuilds both lists with FlightTraceBeanUtil.cloneList. That clones
 * each leg, whose own clone copies its cities, and each AB entry. Strings and ints need no further
 * copying.
 */
package ctrip.android.flight.business.trace;

import java.util.ArrayList;

/**
 *
 * @Description 首页所有参数
 */
public class FlightTraceHome extends FlightTraceBaseBean {
    public String TriggerType = "";//触发类型
    public String OriginalChannel = "";//Crn 过渡参数
    public String SourceScenes = "";//Crn 过渡参数
    public String FlightClass = "";//舱位
    public String FlightWay = "";//飞行类型
    public String CabinClass = "";//Crn 过渡参数
    public FlightTracePassengerType PassengerType = new FlightTracePassengerType();//乘客类型
    public FlightTraceTravelPurpose TravelPurpose = new FlightTraceTravelPurpose();//出差/旅行目的
    public ArrayList<FlightTraceCitySequence> Sequence = new ArrayList<>();//行程
    public String Msgtoken = "";//Crn 过渡参数
    public ArrayList<FlightTraceABInfo> abvalue = new ArrayList<>();//AB测试
    public int Plus = 0;//Crn 过渡参数
    public int toSeePlus = 0;//Crn 过渡参数
    public String HomeIsFlyHotel = "";//Crn 过渡参数

    public String pagecode = "";//埋点名称常量区别化
    public String product = "";
    public String IsCountry = "";
    public String submark = "";
    public int isPlantHome = 0;//是否是平台叠化首页，标示1
    public int sourceType = 0;

    @Override
    public FlightTraceHome clone() {
        FlightTraceHome o = null;
        try {
            o = (FlightTraceHome) super.clone();

            if (this.PassengerType != null) {
                o.PassengerType = this.PassengerType.clone();
            }

            if (this.TravelPurpose != null) {
                o.TravelPurpose = this.TravelPurpose.clone();
            }

            // Unlike the null-checked beans above, cloneList turns a null list into an empty one,
            // so the copy never holds a null Sequence or abvalue.
            o.Sequence = FlightTraceBeanUtil.cloneList(this.Sequence);
            o.abvalue = FlightTraceBeanUtil.cloneList(this.abvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
