/*
 * Opens the flight city list screen for a city selection request and expects a result back under
 * request code 4097. If the request carries a business send model, the screen is opened through
 * the server manager's jump flow. Otherwise it is opened directly with startActivityForResult.
 * Both paths pass the same bundle of city type, selected city and left flag.
 */
package ctrip.android.flight.view.common.view.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCitySelectModel;

public class FlightCityManager {
	public static void goCityList(Activity activity, CtripCitySelectModel model) {
		// A null activity or model makes the call do nothing.
		if (model == null || activity == null) {
			return;
		}
		Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightCityListActivity.class);
		CtripBussinessExchangeModel sendModel = model.getBussinessSendExchangeModel();
		// The send model is cleared on the caller's model once it has been read, so the model no
		// longer carries it after this call.
		model.setBussinessSendExchangeModel(null);
		Bundle bundle = new Bundle();
		bundle.putInt("SELECT_CITY_TYPE", model.getCityType());
		bundle.putSerializable("SELECT_CITY_SINGLE", model.getSelectCitymodel());
		bundle.putBoolean("SELECT_CITY_TYPE_LEFT", model.isLeft());
		if (sendModel != null) {
			CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					sendModel.getResultModel())
					.setJumpFirst(true)
					.setJumpCode(
							ActivityInfoConfig.getInstance().getActivityCode(
									FlightCityListActivity.class))
					.setbGoBack(true)
					.setExtraData(bundle)
					.setRequestCode(4097)
					.create();
			// This path casts the activity to CtripBaseActivityV2, so it throws for any other
			// activity type.
			CtripServerManager.getTargetNow(exchangeModel, null, (CtripBaseActivityV2) activity);
		} else {
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 4097);
		}
	}
}
