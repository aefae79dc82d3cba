/*
 * Plain mutable holder of inquiry-page state: whether domestic and international ticket types are
 * supported, international passenger counts, hotel selection, departure date, and departure and
 * arrival city codes.
 */
package ctrip.android.flight.data.prediction;

/**
 * 机票首页数据holder
 */

public class PredictionInquirePageDataHolder {
    /**
     * 是否支持国内儿童票
     */
    public boolean supportInlandChildTicketType;

    /**
     * 是否支持国内婴儿票
     */
    public boolean supportInlandBabyTicketType;

    /**
     * 国际成人人数
     */
    public int intlAdultTicketsCount;

    /**
     * 国际儿童票
     */
    public int intlChildTicketsCount;

    /**
     * 国际婴儿票
     */
    public int intlBabyTicketsCount;

    /**
     * 是否支持国际成人票
     */
    public boolean supportIntlAdultTicketType;

    /**
     * 是否支持国际儿童票
     */
    public boolean supportIntlChildTicketType;

    /**
     * 是否支持国际婴儿票
     */
    public boolean supportIntlBabyTicketType;

    /**
     * 是否选择了酒店
     */
    public boolean isSelectHotel;

    /**
     * 出发日期
     */
    public String departDate;

    /**
     * 出发城市(代码）
     */
    public String departCityCode;

    /**
     * 到达城市(代码)
     */
    public String arriveCityCode;

    /**
     * The defaults are one international adult, no children or infants, every support flag off, no
     * hotel, and empty strings rather than null, so readers can use the text fields without null
     * checks.
     */
    public PredictionInquirePageDataHolder() {
        supportInlandChildTicketType = false;
        supportInlandBabyTicketType = false;
        intlAdultTicketsCount = 1;
        intlChildTicketsCount = 0;
        intlBabyTicketsCount = 0;
        supportIntlAdultTicketType = false;
        supportIntlChildTicketType = false;
        supportIntlBabyTicketType = false;

        isSelectHotel = false;
        departDate = "";
        departCityCode = "";
        arriveCityCode = "";
    }
}
