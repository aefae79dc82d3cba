/*
 * Seat features (emergency exit, aisle, window), each with a code name, Chinese label and an int
 * from 1 to 3, plus NULL as 0.
 */
package ctrip.android.flight.business.enumclass;

/**
 * 座位特征的枚举
 */
public enum FlightSeatFeatureEnum {
    NULL("NULL","",0),
    
    /**
     * Its name field is "NEAR_EMERGENCY_EXIT" while name() returns "BY_EMERGENCY_EXIT", so getName
     * and name() disagree for this constant.
     */
    BY_EMERGENCY_EXIT("NEAR_EMERGENCY_EXIT","靠紧急出口",1),
    
    BY_PATH("BY_PATH","靠走廊",2),
    
    BY_WINDOW("BY_WINDOW","靠窗",3);
    private String name;
    private String dis;
    private int value;
    private FlightSeatFeatureEnum(String name,String dis,int value){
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
