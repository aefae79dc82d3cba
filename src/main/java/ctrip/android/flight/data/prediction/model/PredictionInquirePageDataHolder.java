/*
 * Plain mutable holder for inquiry-page state. It records which domestic and international
 * passenger types are offered and the international ticket counts, which default to one adult and
 * no children or infants. It also records the hotel-button flag, the departure date and the
 * departure and arrival city codes. Its fields are read and written directly.
 */
package ctrip.android.flight.data.prediction.model;

public class PredictionInquirePageDataHolder {
    // 儿童支持,true展示，false不展示
    public boolean supportInlandChildTicketType = false;

    // 婴儿支持,true展示，false不展示
    public boolean supportInlandBabyTicketType = false;

    //    国际成人
    public int intlAdultTicketsCount = 1;
    //    国际儿童
    public int intlChildTicketsCount = 0;
    //    国际婴儿
    public int intlBabyTicketsCount = 0;
    //    国际成人
    public boolean supportIntlAdultTicketType = false;
    //    国际儿童
    public boolean supportIntlChildTicketType = false;
    //    国际婴儿
    public boolean supportIntlBabyTicketType = false;
    //    是否展示选酒店按钮
    public boolean isSelectHotel = false;
    //    出发时间 20060212
    public String departDate = "";
    //    出发城市三字码
    public String departCityCode = "";
    //    抵达城市三字码
    public String arriveCityCode = "";
}
