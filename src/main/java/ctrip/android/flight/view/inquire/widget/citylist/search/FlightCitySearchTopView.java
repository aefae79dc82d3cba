/*
 * Implements the top search bar of the flight city list page. It switches between a single-city
 * input and a multi-select bar that shows up to maxSelectCount chosen cities as removable chips. A
 * mediator (international or inland) supplies the starting selection through setIntlMediator or
 * setInlandMediator, which builds the chips once; after that, operateCity toggles cities as the
 * list is tapped, and tapping a chip removes its city. The selection lives in SelectedCities, and
 * chipViews is kept in the same order as its list, so index i of one matches index i of the other.
 * Confirming either posts an EventBus event for an RN caller or sets the hosting activity's
 * result.
 */
package ctrip.android.flight.view.inquire.widget.citylist.search;

import ctrip.android.flight.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import ctrip.android.flight.view.inquire.widget.citylist.multi.CitySearchView;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 搜索view
 *
 */
public class FlightCitySearchTopView extends FrameLayout implements CitySearchView, FlightCitySearchFragmentInline.OnSwitchListener {
    /**
     * Static, so a value set through setMaxSelCityNum applies to every instance and is also read
     * by the static SelectedCities class; defaults to 3.
     */
    private static int maxSelectCount = 3;
    private View rootView;
    private IntlCityListMediator intlMediator;
    private InlandCityMediator inlandMediator;
    private Context context;
    private LayoutInflater inflater;
    private View multiView;
    private LinearLayout chipContainer;
    private LinearLayout chipScrollParent;
    private HorizontalScrollView chipScrollView;
    private Button confirmButton;
    private EditText multiInput;
    private TextView multiHint;
    private TextView measureSpacer;
    /**
     * Half the screen width less 34dp, used as the minimum width of the multi input, its hint and
     * the scroll spacer.
     */
    private int itemWidth = 0;
    /**
     * Chosen cities; showCityChips replaces its list with the mediator's list through
     * updateConfirmButton.
     */
    private SelectedCities selectedCities = new SelectedCities();
    /**
     * Chip views in display order, kept aligned with selectedCities.cities by moving removed chips
     * to the end.
     */
    private ArrayList<View> chipViews = new ArrayList<>();
    /**
     * Set when the first mediator builds the chips, so a later mediator call does not rebuild them
     * until resetInitFlag clears it.
     */
    private boolean initialized = false;

    private View singleView;
    private EditText singleInput;
    private Button singleButton;
    private TextView singleHint;
    private SearchViewListener listener;

    public FlightCitySearchTopView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FlightCitySearchTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FlightCitySearchTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(boolean visible) {
        setVisibility(VISIBLE);
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.lwt_flight_multi_search_head, this);
        multiView = rootView.findViewById(R.id.lwt_flight_city_multi_search_head_layout);
        chipContainer = rootView.findViewById(R.id.lwt_flight_multi_search_scroll_container);
        chipScrollParent = rootView.findViewById(R.id.lwt_flight_multi_search_scroll_parent);
        chipScrollView = rootView.findViewById(R.id.lwt_flight_multi_search_scroll);
        confirmButton = rootView.findViewById(R.id.lwt_flight_multi_search_confirm);
        multiHint = rootView.findViewById(R.id.lwt_flight_multi_search_hint);
        measureSpacer = rootView.findViewById(R.id.lwt_flight_multi_search_holder);
        multiInput = rootView.findViewById(R.id.lwt_flight_multi_search_input);
        // For example, a 1080px screen at density 3 gives 34dp = 102px, so (1080 - 102) / 2 =
        // 489px.
        itemWidth = (DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(34)) / 2;

        measureSpacer.getLayoutParams().width = itemWidth;
        multiInput.setMinWidth(itemWidth);
        multiHint.setMinWidth(itemWidth);
        // Tapping the hint swaps it for the editable input, switches the background and reports
        // the mode change; nothing happens until a listener is set.
        multiHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    resetInputViewVisible(true, true);
                    setBackgroundResource(R.drawable.lwt_flight_city_page_top_view_bg);
                    listener.onInputModeChanged(multiInput, null, true);
                }
            }
        });

        singleView = rootView.findViewById(R.id.lwt_flight_city_single_search_head_layout);
        singleInput = rootView.findViewById(R.id.lwt_flight_single_search_input);
        singleButton = rootView.findViewById(R.id.lwt_flight_single_search_confirm);
        singleHint = rootView.findViewById(R.id.lwt_flight_single_search_hint);

        // Works like the multi hint, but uses a white background and passes the single confirm
        // button to the listener.
        singleHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    resetInputViewVisible(true, false);
                    setBackgroundColor(Color.parseColor("#ffffff"));
                    listener.onInputModeChanged(singleInput, singleButton, false);
                }
            }
        });

        // Registers a one-shot layout pass so the chip row is scrolled to its end once it is first
        // measured.
        listenForLayoutScroll();
    }

    /**
     * Rebuilds the chip row: stores the list, inflates exactly maxSelectCount chips and binds chip
     * i to city i, so chips past the list size stay hidden as free slots for later additions. With
     * a limit of 3 and two cities, the third chip is inflated but GONE.
     */
    private void showCityChips(ArrayList<FlightCityModel> list) {
        updateConfirmButton(list);
        chipViews.clear();
        chipContainer.removeAllViews();

        for (int i = 0; i < maxSelectCount; i++) {
            View chipView = inflater.inflate(R.layout.lwt_flight_multi_search_scroll_item, null);
            chipView.findViewById(R.id.lwt_flight_multi_search_chip).setBackgroundResource(R.drawable.lwt_flight_city_multi_search_item_bg);
            chipView.findViewById(R.id.lwt_flight_multi_search_city).setBackgroundResource(R.drawable.lwt_flight_city_multi_search_item_inner_bg);
            chipViews.add(chipView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DeviceUtil.getPixelFromDip(8), 0, 0, 0);
            chipContainer.addView(chipView, params);

            bindChip(i, chipView,
                    chipView.findViewById(R.id.lwt_flight_multi_search_city),
                    chipView.findViewById(R.id.lwt_flight_multi_search_close));
        }

        // An RN caller gets the selection through EventBus; otherwise the hosting activity
        // receives it as a result.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCalledFromRN()) {
                    confirmSelection(selectedCities.cities);
                } else {
                    returnSelectionToActivity(selectedCities.cities);
                }
            }
        });
    }

    /**
     * A non-null list becomes the selection by reference and enables the button only when
     * non-empty; null leaves the selection untouched but disables the button.
     */
    private void updateConfirmButton(ArrayList<FlightCityModel> cities) {
        if (cities != null) {
            selectedCities.setCities(cities);
            boolean canBeConfirm = cities.size() > 0;
            confirmButton.setBackgroundResource(canBeConfirm ? R.drawable.lwt_flight_multi_search_confirm : R.drawable.lwt_flight_multi_search_confirm_d);
            confirmButton.setEnabled(cities.size() > 0);
        } else {
            confirmButton.setBackgroundResource(R.drawable.lwt_flight_multi_search_confirm_d);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Adds a global layout listener that fires once and then removes itself, so each call handles
     * only the next layout pass; operateCity registers it again after every change.
     */
    private void listenForLayoutScroll() {
        chipScrollParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Positive when the chip row is wider than the visible scroll area. For example, a
                // 900px row in a 600px scroll view gives 300, which scrolls the row so the
                // rightmost chips show.
                int offset = chipScrollParent.getWidth() - chipScrollView.getWidth();
                if (offset > 0) {
                    measureSpacer.setVisibility(View.VISIBLE);
                    chipScrollView.scrollTo(offset, 0);
                    measureSpacer.setVisibility(View.GONE);
                }
                chipScrollParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Fills a chip for the city at that position or, when the position is out of range
     * (operateCity passes -1 to clear), blanks and hides it as a free slot. Returns early if any
     * view is missing.
     */
    private void bindChip(final int position, final View chip, final TextView cityText, TextView deleteIcon) {
        if (chip == null || cityText == null || deleteIcon == null) return;

        if (position >= 0 && position < selectedCities.cities.size()) {
            final FlightCityModel cityModel = selectedCities.cities.get(position);
            cityText.setText(getCityText(cityModel));
            chip.setTag(cityModel);
            // The tap moves the chip to the end before dropping the city, so the chip at each
            // index still matches the city at that index. With cities [A,B,C] and chips [a,b,c],
            // tapping b gives chips [a,c,b] and cities [A,C].
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveChipToEnd(v);
                    selectedCities.removeCity(cityModel);
                    if (intlMediator != null) intlMediator.delOneCity(cityModel);
                    if (inlandMediator != null) inlandMediator.delOneCity(cityModel);
                    updateConfirmButton(selectedCities.cities);
                }
            });
            chip.setVisibility(View.VISIBLE);
        } else {
            cityText.setText("");
            chip.setTag(null);
            chip.setOnClickListener(null);
            chip.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the chip and re-adds it as the last child of both the container and chipViews, with
     * the same 8dp left margin that showCityChips uses.
     */
    private void moveChipToEnd(View chip) {
        if (chip == null) return;
        chip.setVisibility(View.GONE);
        chipContainer.removeView(chip);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DeviceUtil.getPixelFromDip(8), 0, 0, 0);
        chipContainer.addView(chip, params);
        chipViews.remove(chip);
        chipViews.add(chip);
    }

    private String getCityText(FlightCityModel model) {
        // Empty for null; otherwise the session's display name for the city code and name is
        // passed to the model to build its label.
        return model != null ? model.getNameForDisplayEnd(FlightCityListDataSession.getInstance().getCityDisplayName(model.cityCode, model.cityName)) : "";
    }

    /**
     * Posts the cities only when there is at least one, but closes the page through whichever
     * mediator exists in either case, preferring the international one.
     */
    private void confirmSelection(ArrayList<FlightCityModel> cities) {
        if (cities != null && cities.size() > 0) {
            FlightRNCallCityPageUtil.FlightOnCitySelectEvent event = new FlightRNCallCityPageUtil.FlightOnCitySelectEvent();
            event.cityModels.addAll(cities);
            EventBus.getDefault().post(event);
        }
        if (intlMediator != null) {
            intlMediator.closeCityActivity();
        } else if (inlandMediator != null) {
            inlandMediator.closeCityActivity();
        }
    }

    /**
     * Acts only for a non-empty list inside FlightMainCityListActivity. One city goes under
     * keySelectCityModel and several under keySelectCityModelList, with the location model
     * alongside; then the activity closes and the selection is saved to the multi-query history.
     */
    private void returnSelectionToActivity(ArrayList<FlightCityModel> cities) {
        if (cities != null && cities.size() > 0) {
            if (context != null && context instanceof FlightMainCityListActivity) {
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                if (cities.size() == 1){
                    bundle.putSerializable("keySelectCityModel", cities.get(0));
                }else{
                    bundle.putSerializable("keySelectCityModelList", cities);
                }
                bundle.putSerializable("keyLocationCityModel", getCurrentLocationModel());
                mIntent.putExtras(bundle);
                ((FlightMainCityListActivity) context).setResult(Activity.RESULT_OK, mIntent);
                ((FlightMainCityListActivity) context).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_MULTI_CLICK);
                // 插入缓存
                FlightDBUtils.insertMultiQueryHistoryOfCity(4136, cities);
            }
        }
    }

    /**
     * Asks the international mediator first, then the inland one; false when neither is set.
     */
    private boolean isCalledFromRN() {
        if (intlMediator != null) {
            return intlMediator.isCalledFromRN();
        } else if (inlandMediator != null) {
            return inlandMediator.isCalledFromRN();
        }
        return false;
    }

    /**
     * Same precedence as isCalledFromRN; null when no mediator is set.
     */
    private FlightCityModel getCurrentLocationModel() {
        if (intlMediator != null) {
            return intlMediator.getCurrentLocationModel();
        } else if (inlandMediator != null) {
            return inlandMediator.getCurrentLocationModel();
        }
        return null;
    }

    public EditText getInputViewNew() {
        return multiInput;
    }

    @Override
    public void setIntlMediator(IntlCityListMediator createIntlMediator) {
        intlMediator = createIntlMediator;
        // Only the first non-null mediator after construction or after resetInitFlag builds the
        // chips from its last selection.
        if (intlMediator != null && !initialized) {
            initialized = true;
            showCityChips(intlMediator.getLastSelectCityModels());
        }
    }

    @Override
    public void setInlandMediator(InlandCityMediator createInlandMediator) {
        inlandMediator = createInlandMediator;
        if (inlandMediator != null && !initialized) {
            initialized = true;
            showCityChips(inlandMediator.getLastSelectCityModels());
        }
    }

    @Override
    public int operateCity(FlightCityModel cityModel, int itemPos) {
        int indexFound = selectedCities.indexOfCity(cityModel);
        int result = -1;
        // tryAddCity already appends a new city when under the limit; at the limit it only accepts
        // a city already selected, so that it can be removed. With limit 3 and [A,B,C], tapping D
        // fails here while tapping B passes.
        if (!selectedCities.tryAddCity(cityModel, indexFound)) {
            FlightCommonUtil.showSingleToast("\u6700\u591a\u4e0d\u53ef\u8d85\u8fc7" + maxSelectCount
                    + "\u4e2a\u57ce\u5e02/\u56fd\u5bb6", itemPos);
            result = -1;
        } else {
            int lastIndex = selectedCities.getLastIndex();
            // Removal: the chip at the city's index is cleared and moved to the end, so later
            // chips shift down one slot along with their cities.
            if (indexFound >= 0 && indexFound < selectedCities.cities.size() && indexFound < chipViews.size()) {
                FlightCityModel delModel = selectedCities.cities.remove(indexFound);
                View chip = chipViews.get(indexFound);
                bindChip(-1, chip, chip.findViewById(R.id.lwt_flight_multi_search_city), chip.findViewById(R.id.lwt_flight_multi_search_close));
                moveChipToEnd(chip);
                updateConfirmButton(selectedCities.cities);
                listenForLayoutScroll();
                if (intlMediator != null) intlMediator.delOneCity(delModel);
                if (inlandMediator != null) inlandMediator.delOneCity(delModel);
                result = 0;
            } else if(chipViews.size() > lastIndex && indexFound < 0) {
                View chip = chipViews.get(lastIndex);
                bindChip(lastIndex, chip, chip.findViewById(R.id.lwt_flight_multi_search_city), chip.findViewById(R.id.lwt_flight_multi_search_close));
                updateConfirmButton(selectedCities.cities);
                listenForLayoutScroll();
                if (intlMediator != null) intlMediator.addOneCity(cityModel);
                if (inlandMediator != null) inlandMediator.addOneCity(cityModel);
                result = 1;
            }
        }
        return result;
    }

    @Override
    public void resetInitFlag() {
        initialized = false;
    }

    @Override
    public void setMaxSelCityNum(int maxNum) {
        // Falls back to 3 for zero or negative values; existing chips are not rebuilt here.
        maxSelectCount = 3;
        if (maxNum > 0) maxSelectCount = maxNum;
    }

    @Override
    public void hideSoftInput() {
        CtripInputMethodManager.hideSoftInput(multiInput);
    }

    /**
     * With focus the hint is hidden and the editable input shown, and without focus the reverse;
     * isMulti picks which pair, and a missing view makes the call a no-op.
     */
    public void resetInputViewVisible(boolean mainViewHasFocus, boolean isMulti) {
        if (isMulti) {
            if (multiHint == null || multiInput == null) {
                return;
            }

            if (mainViewHasFocus) {
                multiHint.setVisibility(GONE);
                multiInput.setVisibility(VISIBLE);
            } else {
                multiHint.setVisibility(VISIBLE);
                multiInput.setVisibility(GONE);
            }
        } else {
            if (singleHint == null || singleInput == null) {
                return;
            }
            if (mainViewHasFocus) {
                singleHint.setVisibility(GONE);
                singleInput.setVisibility(VISIBLE);
            } else {
                singleHint.setVisibility(VISIBLE);
                singleInput.setVisibility(GONE);
            }
        }
    }

    /**
     * Told which input became active when a hint is tapped, and for single mode which confirm
     * button; multi mode passes a null button.
     */
    public interface SearchViewListener {
        void onInputModeChanged(EditText input, Button confirm, boolean isMulti);
    }

    @NotNull
    @Override
    public EditText onSwitchMulti(boolean showKeyboard) {
        singleView.setVisibility(GONE);
        multiView.setVisibility(VISIBLE);
        resetInputViewVisible(showKeyboard, true);
        setBackgroundResource(R.drawable.lwt_flight_city_page_top_view_bg);
        return multiInput;
    }

    @NotNull
    @Override
    public View[] onSwitchSingle(boolean showKeyboard) {
        multiView.setVisibility(GONE);
        singleView.setVisibility(VISIBLE);
        resetInputViewVisible(showKeyboard, false);
        setBackgroundColor(Color.parseColor("#ffffff"));
        return new View[]{singleInput, singleButton};
    }

    /**
     * Holds the selected cities and applies the limit checks; after setCities the list may be the
     * mediator's own list.
     */
    static class SelectedCities {
        ArrayList<FlightCityModel> cities = new ArrayList<>();

        void setCities(ArrayList<FlightCityModel> cities) {
            this.cities = cities;
        }

        boolean tryAddCity(FlightCityModel cityModel, int index) {
            if (cityModel == null) return false;
            if (cities.size() < maxSelectCount) {
                if (index < 0) cities.add(cityModel);
                return true;
            }
            // At the limit, true only for an index already in the list.
            return index >= 0 && index < cities.size();
        }

        /**
         * Uses the list's equals-based contains, unlike indexOfCity, which uses
         * CityListUtil.isSameCity.
         */
        boolean removeCity(FlightCityModel cityModel) {
            if (cityModel != null && cities.contains(cityModel)) {
                cities.remove(cityModel);
                return true;
            }
            return false;
        }

        int indexOfCity(FlightCityModel cityModel) {
            for (int i = 0; i < cities.size(); i++) {
                if (isSameCity(cityModel, cities.get(i))) return i;
            }
            return -1;
        }

        private boolean isSameCity(FlightCityModel city1, FlightCityModel city2) {
            return CityListUtil.isSameCity(city1, city2);
        }

        /**
         * Returns -1 for an empty list.
         */
        int getLastIndex() {
            return cities.size() - 1;
        }
    }
}
