/*
 * Lists the lookup modes for fetching a city model: by city ID, city name, city three-letter code,
 * airport three-letter code or airport name. Each carries a name string, a Chinese description and
 * a code from 1 to 5, and NULL uses -1.
 */
package ctrip.android.flight.viewmodel;

/**
 * 
 * <p>
 * 获取GetCityModel 的条件模式
 * </p>
 * 
 */
public enum FlightGetCityModelConditionEnum {
	NULL("NULL", "NULL", -1),
	FLIGHT_GETCITYMODEL_CITYID("FLIGHT_GETCITYMODEL_CITYID","城市ID",1),
	FLIGHT_GETCITYMODEL_CITYNAME("FLIGHT_GETCITYMODEL_CITYNAME","城市名称",2),
	FLIGHT_GETCITYMODEL_CITYCODE("FLIGHT_GETCITYMODEL_CITYCODE","城市三字码",3),
	FLIGHT_GETCITYMODEL_AIRPORTCODE("FLIGHT_GETCITYMODEL_AIRPORTCODE","机场三字码",4),
	FLIGHT_GETCITYMODEL_AIRPORTNAME("FLIGHT_GETCITYMODEL_AIRPORTNAME","机场名称",5);
	
	private  String name ;
	private  String dis ;
	private  int value ;

	/**
	 * Stores the three values read back by getName, getDis and getValue.
	 */
	private FlightGetCityModelConditionEnum(String name,String dis,int value)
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
