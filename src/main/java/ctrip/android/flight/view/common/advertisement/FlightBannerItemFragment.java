/*
 * One carousel page. The pager adapter creates it with newInstance and assigns targetModel, and
 * onCreateView later hands that model to a fresh FlightADImageView.
 */
package ctrip.android.flight.view.common.advertisement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;

/**
 * 轮播图的一页：展示一条图片广告（FlightAdvertImage 的 BannerPagerAdapter 在取页时设置 targetModel）
 */
public class FlightBannerItemFragment extends Fragment {

    /**
     * Read only in onCreateView, so it must be set before the view is created; later changes do
     * not reach an existing view.
     */
    public FlightAdContextViewModel targetModel;

    public static FlightBannerItemFragment newInstance() {
        return new FlightBannerItemFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlightADImageView imageView = new FlightADImageView(getActivity());
        // Without a model the page shows an image view with nothing set on it.
        if (targetModel != null) {
            imageView.setFlightAdContextViewModel(targetModel);
        }
        return imageView;
    }
}
