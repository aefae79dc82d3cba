/*
 * Enumerates data-split types. Each constant carries a name, a Chinese display text in dis and an
 * integer code: NULL is -1 and the others run from 0 to 2.
 */
package ctrip.android.flight.viewmodel;

/**
 * 
 * <p>
 * 数据切分的类型
 * <p>
 * 
 */

public enum DbAssignTypeEnum {
	NULL("NULL", "NULL", -1),
	DB_ASSIGN_UNKNOW("DB_ASSIGN_UNKNOW", "未知", 0),
	DB_ASSIGN_DOMESTIC("DB_ASSIGN_DOMESTIC", "国内", 1),
	DB_ASSIGN_INTL("DB_ASSIGN_INTL","国际",2);

	private  String name ;
	private  String dis ;
	private  int value ;

	/**
	 * Stores the three values read back by getName, getDis and getValue.
	 */
	private DbAssignTypeEnum(String name,String dis,int value)
	{  
		this.name = name;  
		this.dis = dis ;
		this.value = value;  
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
