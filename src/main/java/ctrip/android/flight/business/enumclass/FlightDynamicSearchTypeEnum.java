/*
 * The two ways a flight-status search is made: by departure and arrival places (1) or by flight
 * number (2), with NULL (-1) when neither applies.
 */
package ctrip.android.flight.business.enumclass;

public enum FlightDynamicSearchTypeEnum {

    NULL("NULL","NULL",-1),
    
    FORM_TAKEOFFLANDINGSITE("FORM_TAKEOFFLANDINGSITE","起降地查询",1),
    
    FORM_FLIGHTNO("FORM_FLIGHTNO","航班号查询",2);
    
    /**
     * getName and getDis read these fields; the setters can overwrite both, and the change affects
     * every user of the constant.
     */
    private String name;
    private String dis;
    private int value;
    private FlightDynamicSearchTypeEnum(String name,String dis,int value){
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
    
    public void setValue(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
    
    
}
