/*
 * Shows up to six chosen cities or countries as tappable chips in a horizontal strip, with a
 * confirm button that sends the choice on. setMediator must be called first: it loads the
 * mediator's last selection into the SelectedCities helper and builds six chip views. operateCity
 * then toggles one city. It adds and binds the next free chip, or removes and unbinds a chosen
 * one. Tapping a chip also removes its city. The confirm button posts the whole list on EventBus
 * and asks the mediator to close the page.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightRNCallCityPageUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FlightMultiCityContainer extends FrameLayout {

    /**
     * Supplies the starting selection, hears about each removal and closes the page; while null,
     * chip taps do nothing and operateCity skips its removal callback.
     */
    private IntlCityListMediator mediator;
    private LayoutInflater inflater;
    /**
     * Its list is the one passed to updateConfirmButton, shared by reference, so adds and removes
     * here also change the list the mediator returned.
     */
    private SelectedCities selection;
    /**
     * Kept so that cityViews.get(k) shows selection.cities.get(k) for every k below the list size;
     * hidden, unused chips sit after them.
     */
    private ArrayList<View> cityViews = new ArrayList<>();
    private Button confirmButton;
    private View rootView;
    private LinearLayout cityContainer;
    private HorizontalScrollView scrollView;

    public FlightMultiCityContainer(@NonNull Context context) {
        super(context);
        selection = new SelectedCities();
        initViews();
    }

    public FlightMultiCityContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selection = new SelectedCities();
        initViews();
    }

    public FlightMultiCityContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selection = new SelectedCities();
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated layout straight under this FrameLayout.
        rootView = inflater.inflate(R.layout.flight_multi_city_container, this);
        cityContainer = rootView.findViewById(R.id.ll_layout_intl_city_container);
        scrollView = rootView.findViewById(R.id.scroll_layout_intl_city_container);
        confirmButton = rootView.findViewById(R.id.btn_intl_cities_confirm);
    }


    /**
     * Builds all six chips up front, bound or hidden by index, so later changes only rebind or
     * reorder them and never inflate more.
     */
    private void showCities(ArrayList<FlightCityModel> list) {
        updateConfirmButton(list);

        // Six matches the cap that canAddCity enforces.
        for (int i = 0; i < 6; i++) {
            View childView = inflater.inflate(R.layout.flight_layout_city_list_selected_city, null);
            cityViews.add(childView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DeviceUtil.getPixelFromDip(8.0F), 0, 0, 0);
            cityContainer.addView(childView, params);
            final TextView textView = childView.findViewById(R.id.tv_intl_city_name);
            TextView tvAirPort = childView.findViewById(R.id.tv_intl_airports);
            bindCityItem(i, childView, textView, tvAirPort);
        }

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads selection.cities at click time, so later adds and removes are included.
                confirmSelection(selection.cities);
            }
        });
    }

    /**
     * A non-null list also becomes the shared selection, which is why showCities calls this before
     * binding; a null list leaves the selection as it was and disables the button.
     */
    private void updateConfirmButton(ArrayList<FlightCityModel> list) {
        if (list != null) {
            selection.setCities(list);
            boolean hasCitySelected = list.size() > 0;
            confirmButton.setBackgroundResource(hasCitySelected ? R.drawable.flight_bg_selector_red_02 : R.drawable.flight_bg_shape_radius8_cbcbcb
            );
            confirmButton.setEnabled(list.size() > 0);
        } else {
            confirmButton.setBackgroundResource(R.drawable.flight_bg_shape_radius8_cbcbcb);
            confirmButton.setEnabled(false);
        }
    }


    private void scrollToEnd() {
        // Posting defers the scroll until after the next layout pass, when a chip that has just
        // become visible has a measured width; scrolling at once could stop short of it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });

    }

    /**
     * An index inside the selection shows that city and makes the chip remove it on tap; any other
     * index, such as -1, clears and hides the chip.
     */
    private void bindCityItem(int i, View childView, TextView
            textView, TextView tvAirPort) {
        if (childView != null && textView != null && tvAirPort != null) {
            if (i >= 0 && i < selection.cities.size()) {
                final FlightCityModel city = selection.cities.get(i);
                textView.setText(city.getNameForDisplayEnd());
                childView.setTag(city);
                childView.setOnClickListener(new OnClickListener() {//点击选中的城市删除
                    @Override
                    public void onClick(View v) {
                        if (mediator != null) {
                            // The view moves to the end before the city leaves the list, which
                            // keeps chip positions lined up with list positions.
                            recycleCityView(v);
                            selection.removeCity(city);
                            mediator.delOneCity(city);
                            updateConfirmButton(selection.cities);
                        }

                    }
                });
                childView.setVisibility(VISIBLE);
            } else {
                textView.setText("");
                childView.setTag(null);
                childView.setOnClickListener(null);
                childView.setVisibility(GONE);
            }

        }
    }

    /**
     * Moves the chip to the end of both the layout and cityViews, so the remaining chips shift
     * left and the hidden one becomes the next free slot; it is re-added with the same 8dp left
     * margin.
     */
    private void recycleCityView(View v) {
        if (v != null) {
            v.setVisibility(GONE);
            cityContainer.removeView(v);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DeviceUtil.getPixelFromDip(8.0F), 0, 0, 0);
            cityContainer.addView(v, params);
            cityViews.remove(v);
            cityViews.add(v);
        }
    }

    /**
     * Copies the cities into the event only when at least one is chosen, but closes the page
     * through the mediator either way.
     */
    private void confirmSelection(ArrayList<FlightCityModel> citys) {
        if (citys != null&&citys.size()>0) {
            FlightRNCallCityPageUtil.FlightOnCitySelectEvent event = new FlightRNCallCityPageUtil.FlightOnCitySelectEvent();
            event.cityModels.addAll(citys);
            EventBus.getDefault().post(event);
        }

        if (mediator != null) {
            mediator.closeCityActivity();
        }

    }

    /**
     * Each non-null mediator triggers showCities, which adds six more chips.
     */
    public void setMediator(IntlCityListMediator h) {
        mediator = h;
        if (mediator != null) {

            showCities(mediator.getLastSelectCityModels());
        }
    }

    /**
     * Returns 1 when a city is added, 0 when a chosen one is removed, and -1 when nothing changes.
     * Example: with [A,B] chosen, operateCity(C) gets index -1, canAddCity appends C, lastIndex is
     * 2, and chip 2 is bound to C, giving 1. A later operateCity(A) finds index 0, hides chip 0,
     * moves it to the end and gives 0.
     */
    public int operateCity(FlightCityModel model, int type) {
        int result = -1;
        int i = selection.indexOfCity(model);
        boolean isAddCity = true;
        if (!selection.canAddCity(model, i)) {//6个达到上限之后继续选择的处理
            isAddCity = false;
            FlightCommonUtil.showSingleToast("最多不可超过6个国家/城市", type);
        }
        if (isAddCity) {
            // Read after canAddCity, which may already have appended the new city, so this is the
            // new city's slot.
            int lastIndex = selection.lastIndex();
            // The city is already chosen, so this call works as a toggle and removes it.
            if (i >= 0 && i < selection.cities.size() && i < cityViews.size()) {
                FlightCityModel flightCityModel = selection.cities.remove(i);
                View childView = cityViews.get(i);
                final TextView textView = childView.findViewById(R.id.tv_intl_city_name);
                TextView tvAirPort = childView.findViewById(R.id.tv_intl_airports);
                bindCityItem(-1, childView, textView, tvAirPort);
                recycleCityView(childView);
                updateConfirmButton(selection.cities);
                scrollToEnd();
                if (mediator != null) {
                    mediator.delOneCity(flightCityModel);
                }
                result = 0;
            } else if (cityViews.size() > lastIndex && i < 0) {
                View childView = cityViews.get(lastIndex);
                final TextView textView = childView.findViewById(R.id.tv_intl_city_name);
                TextView tvAirPort = childView.findViewById(R.id.tv_intl_airports);
                bindCityItem(lastIndex, childView, textView, tvAirPort);
                updateConfirmButton(selection.cities);
                scrollToEnd();
                result = 1;
            }
        }
        return result;
    }

    static class SelectedCities {//辅助计算的类

        ArrayList<FlightCityModel> cities;

        SelectedCities() {
            cities = new ArrayList<>();
        }

        void setCities(ArrayList<FlightCityModel> cities) {
            this.cities = cities;
        }

        /**
         * This check also adds the city: below six cities, an unknown model (index < 0) is
         * appended here. At six, only a model already in the list passes, so it can still be
         * removed. A null model is refused.
         */
        boolean canAddCity(FlightCityModel model, int index) {
            boolean result = true;
            if (model != null) {
                if (cities.size() < 6) {
                    if (index < 0) {
                        this.cities.add(model);
                    }
                } else if (!(index >= 0 && index < cities.size())) {
                    result = false;
                }
            } else {
                result = false;
            }
            return result;
        }

        boolean removeCity(FlightCityModel model) {

            boolean result = false;
            if (model != null) {
                if (this.cities.contains(model)) {
                    this.cities.remove(model);
                    result = true;
                }
            }
            return result;
        }

        /**
         * Returns the first position whose entry isSameCity treats as equal, or -1.
         */
        int indexOfCity(FlightCityModel model) {
            for (int i = 0; i < this.cities.size(); i++) {
                if (isSameCity(model, cities.get(i))) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Two entries match when city code and country or area code agree, ignoring case. A model
         * with no city code and no name stands for a whole country or area. It matches an entry
         * whose city code and name hold that country or area's code and name.
         */
        private boolean isSameCity(FlightCityModel model, FlightCityModel cur) {
            boolean result = false;
            if (cur != null && model != null) {
                if (cur.cityCode.equalsIgnoreCase(model.cityCode) && cur.countryCodeOrAreaCode.equalsIgnoreCase(model.countryCodeOrAreaCode)) {
                    result = true;
                } else if (StringUtil.emptyOrNull(model.cityCode) && StringUtil.emptyOrNull(model.cityName) && cur.cityCode.equalsIgnoreCase(model.countryCodeOrAreaCode) && cur.cityName.equalsIgnoreCase(model.countryNameOrAreaName)) {
                    result = true;
                }
            } else {
                result = false;
            }
            return result;

        }

        /**
         * Gives -1 for an empty list.
         */
        int lastIndex() {
            return cities.size() - 1;
        }
    }
}
