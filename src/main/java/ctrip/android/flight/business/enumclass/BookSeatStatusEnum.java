/*
 * Seat-booking state for a user: not supported, already chosen or not yet chosen. Each has a code
 * name, Chinese display text and an int, and NULL (-1) stands for an unknown state.
 */
package ctrip.android.flight.business.enumclass;

/**
 * 获取用户预定的座位状态
 */
public enum BookSeatStatusEnum {

    NULL("NULL","NULL",-1),
    
    BOOK_UNSUPPORT("BOOK_UNSUPPORT","不支持选座",1),
    
    BOOK_ALREADY("BOOK_ALREADY","已选座",2),
    
    BOOK_UNCHOOSE("BOOK_UNCHOOSE","未选座",3);
    /**
     * Separate from the built-in name(): getName returns this field, which setName can change
     * while name() stays the declared identifier.
     */
    private String name;
    private String dis;
    private int value;
    private BookSeatStatusEnum(String name,String dis,int value){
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
