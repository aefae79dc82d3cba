/*
 * Carries the result of a Chinese-name-to-pinyin conversion: per-passenger results, a result code,
 * and the info ID and Chinese name they refer to.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.common.model.FlightPassengerNameToPinYinResultInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 
  * <p>Description: 中文转拼音返回值</p>
 */
public class FlightTransChineseNameResultModel extends ViewModel {
	
	/**
	 * Not initialised here, so it is null until a caller assigns it.
	 */
	public ArrayList<FlightPassengerNameToPinYinResultInformationModel> passengerInfosList; 
	
	public int resultCode;  
	
	public String infoId = "";
	
	public String CNName = "";

}
