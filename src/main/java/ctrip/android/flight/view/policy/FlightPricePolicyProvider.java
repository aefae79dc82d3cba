/*
 * Given a flight item and the isProduct flag, an implementation returns the policy model whose
 * price that flight shows in the list.
 */
package ctrip.android.flight.view.policy;

import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;

/**
 * 给出列表中一个航班显示的舱位政策（价格取自该政策）
 */
public interface FlightPricePolicyProvider {

    FlightInlandPolicyMutilsectionV3InformationModel getPolicyModel(FlightInlandItemInformationModel itemModel, boolean isProduct);
}
