/*
 * Shows the cities picked in multi-select mode as a row of removable chips with a confirm button,
 * and keeps that row in step with the intl or inland city-list mediator. The first mediator set
 * while initialized is false builds the row from the mediator's last selection. After that,
 * operateCity toggles a tapped city in or out, and tapping a chip removes it; both paths tell the
 * mediators through addOneCity or delOneCity. Chip views in cityViews are kept in the same order
 * as selectedCities.cities: slot i shows city i, and empty slots are hidden and moved to the end.
 * Confirm either posts an EventBus event and closes the page when it was opened from RN, or sets
 * the activity result and closes. The selection limit maxSelCityNum is static, so every instance
 * shares it.
 */
package ctrip.android.flight.view.inquire.widget.citylist.multi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightRNCallCityPageUtil;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.android.flight.view.inquire.widget.citylist.inland.InlandCityMediator;
import ctrip.android.flight.view.inquire.widget.citylist.intl.IntlCityListMediator;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FlightMultiCityContainer extends FrameLayout implements CitySearchView {

    // 最大多选城市数量
    private static int maxSelCityNum = 3;

    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout cityContainer;
    private HorizontalScrollView scrollView;
    private Button confirmButton;
    private TextView emptyHint;

    // 国际页面的媒介者
    private IntlCityListMediator intlMediator;
    // 国内页面的媒介者
    private InlandCityMediator inlandMediator;

    // 已选的城市数据
    private SelectedCities selectedCities = new SelectedCities();

    // 多选城市控件
    private ArrayList<View> cityViews = new ArrayList<>();

    // 防止重复初始化
    private boolean initialized = false;

    public FlightMultiCityContainer(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FlightMultiCityContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FlightMultiCityContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout directly to the container, so the child
     * views can be found on contentView.
     */
    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(R.layout.wl_f_v_container_multi_sel_city, this);
        cityContainer = contentView.findViewById(R.id.ll_multi_cities);
        emptyHint = contentView.findViewById(R.id.tv_multi_empty);
        scrollView = contentView.findViewById(R.id.scroll_cities);
        confirmButton = contentView.findViewById(R.id.btn_city_confirm);
    }

    /**
     * 初始化已选城市
     *
     * @param cities
     */
    private void refreshCityViews(ArrayList<FlightCityModel> cities) {
        // This runs first because it makes selectedCities use the given list. The bindCityView
        // calls below then read that list to fill the slots.
        updateConfirmButton(cities);

        // Exactly maxSelCityNum slot views are created. Slots beyond the number of selected cities
        // are bound but hidden, and later additions reuse them.
        cityViews.clear();
        cityContainer.removeAllViews();
        for (int i = 0; i < maxSelCityNum; i++) {
            View view = inflater.inflate(R.layout.wl_f_v_container_multi_one_city, null);
            cityViews.add(view);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DeviceUtil.getPixelFromDip(8.0F), 0, 0, 0);
            cityContainer.addView(view, params);

            // The slot index doubles as the city index, so slot i shows cities.get(i) or is hidden
            // when i is out of range.
            bindCityView(
                    i,
                    view,
                    view.findViewById(R.id.tv_multi_one_city_name),
                    view.findViewById(R.id.iv_multi_one_del)
            );
        }

        // The listener reads selectedCities.cities when it is clicked, so it sends the selection
        // as it stands at that moment.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which exit path is used depends on how the page was opened.
                if (isCalledFromRN()) {
                    confirmSelection(selectedCities.cities);
                } else {
                    finishWithResult(selectedCities.cities);
                }
            }
        });
    }

    /**
     * 更新确认控件状态
     * @param cities
     */
    private void updateConfirmButton(ArrayList<FlightCityModel> cities) {
        // The list is adopted by reference through setCities, so later adds and removes change the
        // caller's list as well. An empty list disables confirm and shows the empty hint.
        if (cities != null) {
            selectedCities.setCities(cities);

            boolean hasCity = cities.size() > 0;
            confirmButton.setBackgroundResource(hasCity ? R.drawable.wl_f_btn_multi_cz_blue : R.drawable.wl_f_btn_multi_cz_disable);
            confirmButton.setEnabled(cities.size() > 0);
            emptyHint.setVisibility(hasCity ? GONE : VISIBLE);
        } else {
            confirmButton.setBackgroundResource(R.drawable.wl_f_btn_multi_cz_disable);
            confirmButton.setEnabled(false);
            emptyHint.setVisibility(VISIBLE);
        }
    }

    private void scrollToEnd() {
        // The scroll is posted so it runs after the new chip has been laid out; otherwise
        // fullScroll would measure the old width.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /**
     * @param pos             select pos, -1 for clear city
     * @param v               multi city view
     * @param tvCityName      city name view
     * @param ivDelete        delete button
     */
    private void bindCityView(
            final int pos,
            final View v,
            final TextView tvCityName,
            final TextView ivDelete
    ) {
        // A pos below 0 or past the last selected city clears the slot. Passing -1 is how a slot
        // is emptied.
        if (v != null && tvCityName != null && ivDelete != null) {
            // The slot is hidden and its click listener removed, so an empty slot cannot remove
            // anything.
            if (pos < 0 || pos >= selectedCities.cities.size()) {
                tvCityName.setText("");
                v.setTag(null);
                v.setOnClickListener(null);
                v.setVisibility(GONE);
            } else {
                final FlightCityModel model = selectedCities.cities.get(pos);
                tvCityName.setText(getCityDisplayText(model));
                v.setTag(model);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 回收当前view
                        recycleCityView(v);

                        // 更新多选数据
                        selectedCities.removeCity(model);
                        // Both mediators are notified when both are set, unlike the confirm and
                        // close paths, which use only one of them.
                        if (intlMediator != null) {
                            intlMediator.delOneCity(model);
                        }
                        if (inlandMediator != null) {
                            inlandMediator.delOneCity(model);
                        }
                        // Re-reading the list here disables confirm once the last chip has been
                        // removed.
                        updateConfirmButton(selectedCities.cities);
                    }
                });
                v.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Moves the view to the end of both the container and cityViews. This keeps the remaining
     * chips at the front, so cityViews indexes keep matching city indexes after a removal. For
     * example, removing slot 0 of [A,B,C] leaves views showing B and C at indexes 0 and 1.
     */
    private void recycleCityView(View v) {
        if (v != null) {
            v.setVisibility(GONE);
            cityContainer.removeView(v);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DeviceUtil.getPixelFromDip(8.0F), 0, 0, 0);
            cityContainer.addView(v, params);

            cityViews.remove(v);
            cityViews.add(v);
        }
    }

    private String getCityDisplayText(FlightCityModel city) {
        // The name comes from the session's display-name lookup by code and name, then passes
        // through getNameForDisplayEnd. A null city shows as empty.
        return city == null ? "" : city.getNameForDisplayEnd(FlightCityListDataSession.getInstance().getCityDisplayName(city.cityCode, city.cityName));
    }

    /**
     * 通过事件回传选中城市并关闭城市页
     * @param cities
     */
    private void confirmSelection(ArrayList<FlightCityModel> cities) {
        // The event is posted only when something is selected. The page is closed either way.
        if (cities != null && cities.size() > 0) {
            FlightRNCallCityPageUtil.FlightOnCitySelectEvent event = new FlightRNCallCityPageUtil.FlightOnCitySelectEvent();
            event.cityModels.addAll(cities);
            EventBus.getDefault().post(event);
        }

        // When both mediators are set, the intl mediator is the one that closes the page.
        if (intlMediator != null) {
            intlMediator.closeCityActivity();
        } else if (inlandMediator != null) {
            inlandMediator.closeCityActivity();
        }
    }

    /**
     * 将选中城市结果返回给上一页面
     * @param selCityResuls
     */
    private void finishWithResult(ArrayList<FlightCityModel> selCityResuls) {
        // Nothing happens unless there is a selection and the context is
        // FlightMainCityListActivity. In that case the activity is not closed and no history is
        // written.
        if (selCityResuls != null && selCityResuls.size() > 0 && context != null && context instanceof FlightMainCityListActivity) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("keySelectCityModelList", selCityResuls);
            // The location model can be null when no mediator is set.
            bundle.putSerializable("keyLocationCityModel", getCurrentLocationModel());
            intent.putExtras(bundle);
            ((FlightMainCityListActivity)context).setResult(Activity.RESULT_OK, intent);
            ((FlightMainCityListActivity)context).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_MULTI_CLICK);

            // 将当前已选城市存入多选历史纪录
            FlightDBUtils.insertMultiQueryHistoryOfCity(4136, selCityResuls);
        }
    }

    /**
     * @return true for opening page from RN, or else
     */
    private boolean isCalledFromRN() {
        // The intl mediator takes precedence, and with no mediator the page counts as not opened
        // from RN.
        if (intlMediator != null) {
            return intlMediator.isCalledFromRN();
        } else if (inlandMediator != null){
            return inlandMediator.isCalledFromRN();
        } else {
            return false;
        }
    }

    private FlightCityModel getCurrentLocationModel() {
        if (intlMediator != null) {
            return intlMediator.getCurrentLocationModel();
        } else if (inlandMediator != null){
            return inlandMediator.getCurrentLocationModel();
        } else {
            return null;
        }
    }


    @Override
    public void setVisibility(boolean visible) {
        // Maps the boolean from CitySearchView onto the View visibility int, using GONE rather
        // than INVISIBLE for hidden.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIntlMediator(IntlCityListMediator mediator) {
        this.intlMediator = mediator;
        // The row is built only once, for the first non-null mediator. Later calls just swap the
        // mediator until resetInitFlag runs.
        if (this.intlMediator != null && !initialized) {
            initialized = true;
            refreshCityViews(this.intlMediator.getLastSelectCityModels());
        }
    }

    @Override
    public void setInlandMediator(InlandCityMediator mediator) {
        this.inlandMediator = mediator;
        if (this.inlandMediator != null && !initialized) {
            initialized = true;
            refreshCityViews(this.inlandMediator.getLastSelectCityModels());
        }
    }

    @Override
    public int operateCity(FlightCityModel model, int clickPos) {
        // Returns 1 when a city was added, 0 when an already-selected city was removed, and -1
        // when nothing changed.
        int addOrDel = -1;
        int oldIndex = selectedCities.indexOfCity(model);
        // addCity appends a new city when there is room. When the city is already selected it
        // returns true without adding, which sends the flow to the removal branch below. It
        // returns false for a null model or a new city when the list is full.
        if (selectedCities.addCity(model, oldIndex)) {

            // 最后一个view的index
            int lastIndex = selectedCities.lastIndex();

            // Tapping a selected city removes it. For example, with [A,B] selected, tapping A
            // gives oldIndex 0; A is removed, leaving [B], slot 0 is cleared and moved to the end,
            // and the method returns 0.
            if (oldIndex >= 0 && oldIndex < selectedCities.cities.size() && oldIndex < cityViews.size()) {
                // 重复添加，走删除流程
                addOrDel = 0;

                // The city is removed straight from the list by index, not through removeCity, so
                // the city and its slot view leave the same position.
                FlightCityModel delModel = selectedCities.cities.remove(oldIndex);

                // 更新视图
                View v = cityViews.get(oldIndex);
                // The slot is cleared before it is moved, so it ends up hidden at the end and
                // ready for reuse.
                bindCityView(
                        -1,
                        v,
                        v.findViewById(R.id.tv_multi_one_city_name),
                        v.findViewById(R.id.iv_multi_one_del)
                );
                recycleCityView(v);
                updateConfirmButton(selectedCities.cities);
                scrollToEnd();

                if (intlMediator != null) {
                    intlMediator.delOneCity(delModel);
                }
                if (inlandMediator != null) {
                    inlandMediator.delOneCity(delModel);
                }
            } else if (cityViews.size() > lastIndex && oldIndex < 0) {
                // 正常添加,走添加流程
                addOrDel = 1;

                // 更新视图
                View v = cityViews.get(lastIndex);
                // For a new city, lastIndex is the index just appended. For example, with max 3
                // and [A,B] selected, tapping C gives [A,B,C], binds slot 2 and returns 1.
                bindCityView(
                        lastIndex,
                        v,
                        v.findViewById(R.id.tv_multi_one_city_name),
                        v.findViewById(R.id.iv_multi_one_del)
                );
                updateConfirmButton(selectedCities.cities);
                scrollToEnd();

                if (intlMediator != null) {
                    intlMediator.addOneCity(model);
                }
                if (inlandMediator != null) {
                    inlandMediator.addOneCity(model);
                }
            } else {
                // 既不能删除也不能添加
                addOrDel = -1;
            }
        } else {
            // 超出最大城市数量
            addOrDel = -1;
            // Reached when addCity refuses, such as tapping a fourth new city when the limit is 3.
            // The toast text shows the current limit, and clickPos is passed to the toast helper.
            FlightCommonUtil.showSingleToast("最多不可超过" + maxSelCityNum + "个城市/国家", clickPos);
        }

        return addOrDel;
    }

    @Override
    public void resetInitFlag() {
        // Lets the next setIntlMediator or setInlandMediator call rebuild the chip row.
        this.initialized = false;
    }

    @Override
    public void setMaxSelCityNum(int maxSelCityNum) {
        // The limit falls back to 3 first, so zero or a negative argument restores the default.
        // The field is static, so the new limit applies to every instance, and slots already built
        // keep the old count until the row is rebuilt.
        FlightMultiCityContainer.maxSelCityNum = 3;

        if (maxSelCityNum > 0) {
            FlightMultiCityContainer.maxSelCityNum = maxSelCityNum;
        }
    }

    @Override
    public void hideSoftInput() {
        // do nothing, no input in city
    }

    /**
     * Holds the ordered selection list that the chip views mirror. Its limit is the shared static
     * maxSelCityNum.
     */
    static class SelectedCities {
        ArrayList<FlightCityModel> cities = new ArrayList<>();

        void setCities(ArrayList<FlightCityModel> models) {
            // Keeps the given list itself, not a copy.
            this.cities = models;
        }

        /**
         * addOldIndex is the result of indexOfCity, and a negative value means the city is new.
         * Returns true when the city was appended, or when it was already selected.
         */
        boolean addCity(FlightCityModel model, int addOldIndex) {
            boolean result = true;

            if (model == null) {
                // 非法数据不添加
                result = false;
            } else if (cities.size() < maxSelCityNum) {
                if (addOldIndex < 0) {
                    // 新城市
                    cities.add(model);
                } else {
                    // 重复城市不添加
                }
            } else {
                // 超出最多选择城市
                if (addOldIndex >= 0 && addOldIndex < cities.size()) {
                    // 重复添加
                } else {
                    // 不重复，超出最大数量
                    result = false;
                }
            }
            // A duplicate returns true whether or not the list is full, so the caller can treat
            // the tap as a removal.
            return result;
        }

        boolean removeCity(FlightCityModel model) {
            boolean result = false;
            // This matching uses the list's contains and remove, which compare with equals.
            // indexOfCity uses CityListUtil.isSameCity instead.
            if (model != null && cities.contains(model)) {
                cities.remove(model);
                result = true;
            }
            return result;
        }

        int indexOfCity(FlightCityModel model) {
            int result = -1;
            // The first match wins, and -1 means the city is not selected.
            for (int i = 0; i < cities.size(); i++) {
                FlightCityModel selcity = cities.get(i);
                if (isSameCity(model, selcity)) {
                    result = i;
                    break;
                }
            }
            return result;
        }

        private boolean isSameCity(FlightCityModel model, FlightCityModel selcity) {
            return CityListUtil.isSameCity(model, selcity);
        }

        int lastIndex() {
            // Returns -1 when nothing is selected.
            return cities.size() - 1;
        }
    }
}
