/*
 * Flight list sort orders by price, departure time or comfort, each ascending or descending, with
 * NULL as -1.
 */
package ctrip.android.flight.business.enumclass;

/**
 * 机票排序方式
 */
public enum FlightSortTypeEnum {

    NULL("NULL","NULL",-1),
    
    /**
     * Values pair by criterion: each even code is the ascending ("up") order and the next odd code
     * is its reverse, so value / 2 gives 0 for price, 1 for time and 2 for comfort.
     */
    FLIGHT_PRICE_UP("FLIGHT_PRICE_UP","价格从低到高",0),

    FLIGHT_PRICE_DOWN("FLIGHT_PRICE_DOWN","价格从高到低",1),

    FLIGHT_TIME_UP("FLIGHT_TIME_UP","时间从早到晚",2),

    FLIGHT_TIME_DOWN("FLIGHT_TIME_DOWN","时间从晚到早",3),

    FLIGHT_COMFORT_UP("FLIGHT_COMFORT_UP","舒适度向上",4),

    FLIGHT_COMFORT_DOWN("FLIGHT_COMFORT_DOWN","舒适度向下",5);
    /**
     * getName returns this field, which matches name() for every declared constant unless setName
     * changes it.
     */
    private String name;
    private String dis;
    private int value;
    private FlightSortTypeEnum(String name,String dis,int value){
        this.name=name;
        this.dis=dis;
        this.value=value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
