/*
 * Holds one key/value condition and reports whether another condition has the same key and value.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;

public class FlightUseDefaultPsgerConditionModel extends ViewModel {
	private String conditionKey = "";
	private String conditionValue = "";
	
	public FlightUseDefaultPsgerConditionModel() {
		conditionKey = "";
		conditionValue = "";
	}
	
	/**
	 * key and value must not be null, because compareCondition calls equals on this object's
	 * fields.
	 */
	public FlightUseDefaultPsgerConditionModel(String key, String value) {
		conditionKey = key;
		conditionValue = value;
	}
	
	public boolean compareCondition(FlightUseDefaultPsgerConditionModel model) {
		boolean result = false;
		// Comparison is exact and case-sensitive; a null argument returns false, and the
		// argument's fields may be null without error.
		if (model != null && conditionKey.equals(model.conditionKey) && conditionValue.equals(model.conditionValue)) {
			result = true;
		}
		return result;
	}
	
}
