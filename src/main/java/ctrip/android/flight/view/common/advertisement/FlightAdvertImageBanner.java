/*
 * Fragment whose only view is a FlightAdvertImage built from the ad model in its argument bundle.
 * newInstances attaches that bundle before the fragment is added, and onCreateView reads it back.
 */
package ctrip.android.flight.view.common.advertisement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.base.component.CtripBaseFragment;

/**
 * 图片广告位：把参数里的广告（"advertment_advert_model"）展示为轮播图
 */
public class FlightAdvertImageBanner extends CtripBaseFragment {

    public static FlightAdvertImageBanner newInstances(Bundle bundle) {
        FlightAdvertImageBanner fragment = new FlightAdvertImageBanner();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when the fragment has no arguments or the key is missing, and
        // FlightAdvertImage then receives null.
        FlightADItemViewModel model = null;
        if (getArguments() != null) {
            // The cast requires the stored Serializable to be a FlightADItemViewModel.
            model = (FlightADItemViewModel) getArguments().getSerializable("advertment_advert_model");
        }
        return new FlightAdvertImage(getActivity(), this, model);
    }
}
