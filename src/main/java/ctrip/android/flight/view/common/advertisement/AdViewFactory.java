/*
 * Turns an advertisement view model into UI. Image ads become a fragment that carries the model in
 * its arguments, and text ads become a banner view built on the application context. A null model,
 * an unsupported type or a missing application instance gives null.
 */
package ctrip.android.flight.view.common.advertisement;

import android.os.Bundle;
import android.view.View;

import ctrip.android.flight.business.enumclass.FlightAdType;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;

public class AdViewFactory {
	public static CtripBaseFragment createFragment(FlightADItemViewModel model) {
		if (model == null) {
			return null;
		}
		switch (model.type) {
		case FLIGHTAD_IMAGE:
			Bundle args = new Bundle();
			// The whole model goes in as a Serializable under this key before the fragment factory
			// receives the bundle.
			args.putSerializable("advertment_advert_model", model);
			return FlightAdvertImageBanner.newInstances(args);
		default:
			break;
		}
		return null;

	}

	public static View createView(FlightADItemViewModel model, FlightADPageTypeEnum pageType) {
		if (model == null) {
			return null;
		}
		CtripBaseApplication context = CtripBaseApplication.getInstance();
		if (context == null) {
			return null;
		}
		switch (model.type) {
		case FLIGHTAD_TEXT:
			// Only the first content entry is shown; an empty list falls through to the final
			// null.
			if (model.contents.size() > 0) {
				FlightAdvertTextBanner view = new FlightAdvertTextBanner(context, pageType);
				view.setAdContextViewModel(model.contents.get(0));
				return view;
			}
			break;
		}
		return null;
	}
}
