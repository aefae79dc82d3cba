/*
 * Builds a card of hot-city buttons, three to a row, for an international city picker, and keeps
 * their highlight in step with the cities the mediator reports as chosen. setMediator starts an
 * AsyncTask. It initialises the card model off the main thread, then on the main thread redraws
 * the rows and either asks the mediator for the hot-city area service or hides its loading view.
 * refreshCityView rebuilds every row from cardModel.mShowCityInfos. refreshMultiSelectView and
 * updateCityItemStyle colour those rows, and cityViewMap records which drawn text views are
 * highlighted so delOneCity can reset them.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FlightIntlHotCityCardView extends FrameLayout {

    private Context context;
    private TextView titleView;
    private LinearLayout cardContainer;
    private LayoutInflater inflater;
    private View contentView;
    /**
     * Holds the city list, fold flag and title that refreshCityView draws; the view only reads
     * mShowCityInfos, isFold and mTitle from it directly.
     */
    private FlightIntlHotCityCardModel cardModel = new FlightIntlHotCityCardModel();
    private IntlCityListMediator mediator;
    /**
     * Written by InitDataTask on a pool thread and read in onPostExecute on the main thread, where
     * it decides whether the hot-city area service is requested.
     */
    private boolean dataInitialized = false;
    /**
     * Maps a CityListUtil city key to the text view currently styled as selected.
     * refreshMultiSelectView, updateCityItemStyle and putCityView fill it, and delOneCity drains
     * it; it is not cleared when rows are rebuilt.
     */
    private HashMap<String, View> cityViewMap = new HashMap<>();

    public FlightIntlHotCityCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FlightIntlHotCityCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightIntlHotCityCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout to the card, so contentView is this
        // FrameLayout and the lookups search the inflated children.
        contentView = inflater.inflate(R.layout.v_intl_choose_city_hot_card, this);
        titleView = (TextView) contentView.findViewById(R.id.title);
        cardContainer = (LinearLayout) contentView.findViewById(R.id.card);
    }

    /**
     * 设置mediator 并且初始化热门城市卡片内容
     */
    public void setMediator(IntlCityListMediator mediator) {
        // A null mediator is ignored: the previous mediator stays and no load starts. Each
        // non-null call starts a fresh task.
        if (mediator == null) {
            return;
        }
        this.mediator = mediator;
        // Runs on the shared thread pool rather than the default serial executor, so it is not
        // queued behind other serial AsyncTasks.
        new InitDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class InitDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return initHotCityData(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onDataInitialized(aVoid);
        }

        protected Void initHotCityData(Void... voids) {
            if (mediator != null) {
                // An absent depart city is passed on as an empty code rather than null.
                String departCityCode = (mediator.getDepartCityModel() != null) ? mediator.getDepartCityModel().cityCode : "";
                // The boolean result of init is kept so onDataInitialized can tell whether loading
                // succeeded.
                dataInitialized = cardModel.init(mediator.isDepartCity(), departCityCode);
            }
            return null;
        }

        protected void onDataInitialized(Void response) {
            // Rows are drawn before either branch runs, so the card shows whatever the model holds
            // even when init failed.
            processDataAndRefreshCityViews();
            if (mediator != null) {
                // The area service is requested only once per mediator state: when init succeeded
                // and the mediator reports it has not yet sent it. Otherwise the loading view is
                // hidden on the next UI loop pass.
                if (dataInitialized && !mediator.hasSendSpecHotService()) {
                    mediator.sendHotCityAreaService();
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mediator.hideLoadingView();
                        }
                    });
                }
            }
        }
    }

    /**
     * Unfolding only changes model state and redraws; highlights come from updateCityItemStyle
     * during the redraw.
     */
    public void unfoldDataAndRefreshView() {
        cardModel.unfoldHotCityData();
        refreshCityView();
    }

    public void foldDataAndRefreshView() {
        cardModel.foldHotCityData();
        refreshCityView();
    }

    public void processDataAndRefreshCityViews() {
        cardModel.processData();
        refreshCityView();
    }

    /**
     * Only views recorded in cityViewMap are reset, and setMultiSelectStyle does nothing outside
     * multi-select mode. In single-select mode the entry is removed but the view keeps its
     * colours.
     */
    public void delOneCity(FlightCityModel cityModel) {
        if (cityModel == null || cityViewMap.size() <= 0) {
            return;
        }
        String cityKey = CityListUtil.getCityKey(cityModel);
        if (cityViewMap.containsKey(cityKey)) {
            View cityView = cityViewMap.get(cityKey);
            if (cityView instanceof TextView) {
                setMultiSelectStyle(false, (TextView) cityView);
            }
            cityViewMap.remove(cityKey);
        }
    }

    /**
     * The argument is only null-checked; every highlight is recomputed from the mediator's
     * selected list, not from this city.
     */
    public void addOneCity(FlightCityModel cityModel) {
        if (cityModel == null) {
            return;
        }
        refreshMultiSelectView();
    }

    public void refreshMultiSelectView() {
        // The map is cleared first, so any early return below leaves it empty.
        cityViewMap.clear();
        HashSet<String> selectedCityKey = new HashSet<>();
        if (mediator == null || mediator.getLastSelectCityModels() == null || mediator.getLastSelectCityModels().size() <= 0 || cardContainer == null) {
            return;
        }
        ArrayList<FlightCityModel> selectedCity = mediator.getLastSelectCityModels();
        for (int i = 0; i < selectedCity.size(); i++) {
            FlightCityModel cityModel = selectedCity.get(i);
            if (cityModel != null) {
                selectedCityKey.add(CityListUtil.getCityKey(cityModel));
            }
        }
        // Each row is a LinearLayout made by refreshCityView. Blank filler views carry no tag, and
        // the fold view's tag is a String, so the checks below skip both.
        for (int i = 0; i < cardContainer.getChildCount(); i++) {
            View cityItemView = cardContainer.getChildAt(i);
            if (cityItemView instanceof LinearLayout) {
                int cityCount = ((LinearLayout) cityItemView).getChildCount();
                for (int j = 0; j < cityCount; j++) {
                    View cityView = ((LinearLayout) cityItemView).getChildAt(j);
                    // A plain TextView is an unlabelled city. Every item is reset to grey first,
                    // so cities dropped from the selection lose their highlight.
                    if (cityView instanceof TextView && cityView.getTag() instanceof FlightCityModel4CityList) {
                        FlightCityModel cityModel = ((FlightCityModel4CityList) cityView.getTag()).cityModel;
                        setMultiSelectStyle(false, (TextView) cityView);
                        if (cityModel != null && selectedCityKey.contains(CityListUtil.getCityKey(cityModel))) {
                            setMultiSelectStyle(true, (TextView) cityView);
                            putCityView(cityModel, cityView);
                        }
                    } else if (cityView instanceof FrameLayout && ((FrameLayout) cityView).getChildCount() > 1) {
                        View innerCityView = ((FrameLayout) cityView).getChildAt(0);
                        if (innerCityView instanceof TextView && innerCityView.getTag() instanceof FlightCityModel4CityList) {
                            FlightCityModel cityModel = ((FlightCityModel4CityList) innerCityView.getTag()).cityModel;
                            setMultiSelectStyle(false, (TextView) innerCityView);
                            if (cityModel != null && selectedCityKey.contains(CityListUtil.getCityKey(cityModel))) {
                                setMultiSelectStyle(true, (TextView) innerCityView);
                                putCityView(cityModel, innerCityView);
                            }
                        }
                    }
                }
            }
        }
    }

    public void refreshCityView() {
        // Rows are rebuilt from scratch, so cityViewMap entries for the old views are not
        // refreshed by this method. The title stays hidden if the method returns early.
        cardContainer.removeAllViews();
        titleView.setVisibility(View.GONE);
        // 计算需要显示的城市数量
        int offset;
        // Folded shows a fixed 11 cities, unfolded shows them all.
        offset = cardModel.isFold ? 11 : cardModel.mShowCityInfos.size(); // 后面新增一列折叠视图
        // While folded with fewer than 11 cities, or with an empty list, nothing is drawn and the
        // title stays hidden.
        if (offset <= 0 || cardModel.mShowCityInfos.size() <= 0 || cardModel.mShowCityInfos.size() < offset) {
            return;
        }
        for (int i = 0; i < offset; i++) {
            boolean isStartOfLine = false;
            // A new row starts at indices 0, 3, 6, …; for example 11 items give rows at i = 0, 3,
            // 6 and 9, and the last row holds items 9 and 10.
            if (i % 3 == 0)
                isStartOfLine = true;

            if (isStartOfLine) {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36f));
                param.topMargin = DeviceInfoUtil.getPixelFromDip(7f);
                cardContainer.addView(layout, param);
            }
            if (cardContainer.getChildCount() > 0) {
                LinearLayout lastLineLayout = (LinearLayout) cardContainer.getChildAt(cardContainer.getChildCount() - 1);
                View view = createCityView(cardModel.mShowCityInfos.get(i));
                // Zero width with weight 1 splits the row equally, so each of three items takes a
                // third of the width. All but the first item get a 6dip gap on the left.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                if (!isStartOfLine)
                    param.leftMargin = DeviceInfoUtil.getPixelFromDip(6f);
                lastLineLayout.setClipChildren(false);
                lastLineLayout.addView(view, param);
            }
        }
        // With 11 folded items the last row has two children, so the fold button becomes its third
        // slot.
        if (cardModel.isFold && cardContainer.getChildCount() > 0) {
            LinearLayout lastLineLayout = (LinearLayout) cardContainer.getChildAt(cardContainer.getChildCount() - 1);
            // The string is stored only as the fold view's tag.
            View view = createFoldView(String.valueOf(8));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            param.leftMargin = DeviceInfoUtil.getPixelFromDip(6f);
            lastLineLayout.addView(view, param);
        }
        // 最后一行补白
        if (cardContainer.getChildCount() > 0) {
            // Pads the last row to three children, for example 7 unfolded items leave one in the
            // last row and two blanks are added. A row that already has three gets none.
            LinearLayout lastLineLayout = (LinearLayout) cardContainer.getChildAt(cardContainer.getChildCount() - 1);
            for (int j = lastLineLayout.getChildCount(); j < 3; j++) {
                View view = getBlankItemView();
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                param.leftMargin = DeviceInfoUtil.getPixelFromDip(6f);
                lastLineLayout.addView(view, param);
            }
        }
        titleView.setText(cardModel.mTitle);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * 创建hot卡片城市选项
     */
    private View createCityView(FlightCityModel4CityList cityInfo) {
        // When cityInfo is null this plain, untagged View is what gets added to the row.
        View cityView = new View(getContext());
        TextView cityTextView = new TextView(getContext());
        setCommonTextViewStyle(cityTextView);
        if (cityInfo != null) {
            setCityNameText(cityTextView, cityInfo.name4Display);
            cityTextView.setTag(cityInfo);

            // The tag set above is read back at click time, so the listener always acts on the
            // model this view was built for.
            cityTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof FlightCityModel4CityList) {
                        FlightCityModel4CityList cityModel = (FlightCityModel4CityList) v.getTag();
                        if (mediator != null) {
                            // Multi-select toggles the city through operateOneCity with 0 as its
                            // second argument. Single-select reports a final choice tagged with
                            // the Hot trace area.
                            if (mediator.isMultiSelMode()) {
                                mediator.operateOneCity(cityModel.cityModel, 0);
                            } else {
                                mediator.onCitySelected(cityModel.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Hot);
                            }
                        }
                    }
                }
            });

            // A non-empty label wraps the text view in a FrameLayout, which is what the row
            // receives. Styling below still targets the inner text view.
            cityView = (StringUtil.emptyOrNull(cityInfo.label)) ? cityTextView : createLabeledView(cityTextView, cityInfo.label);
            updateCityItemStyle(cityInfo, cityTextView);
        }
        return cityView;
    }

    private void updateCityItemStyle(FlightCityModel4CityList city, TextView textView) {
        if (city == null || textView == null || mediator == null) {
            return;
        }
        // A single last selection takes priority over the multi-select list. It is highlighted
        // only when city code, airport code, country/area code and country/area name all match.
        if (mediator.getLastSelectCityModel() != null) {
            FlightCityModel lastCity = mediator.getLastSelectCityModel();
            if (!lastCity.cityCode.equals(city.cityModel.cityCode) ||
                    !lastCity.airportCode.equals(city.cityModel.airportCode) ||
                    !lastCity.countryCodeOrAreaCode.equals(city.cityModel.countryCodeOrAreaCode) ||
                    !lastCity.countryNameOrAreaName.equals(city.cityModel.countryNameOrAreaName)) {
                textView.setBackgroundResource(R.drawable.cpt_common_grey_rectangle);
                textView.setTextColor(Color.parseColor("#333333"));
            } else {
                textView.setBackgroundResource(R.drawable.cpt_common_white_blue);
                textView.setTextColor(Color.parseColor("#0086f6"));
            }
        } else if (mediator.getLastSelectCityModels() != null && mediator.getLastSelectCityModels().size() > 0) {
            // Walks the selected list. On the first match the view is marked blue and recorded in
            // cityViewMap. A non-match paints grey, which a later match in the loop overrides.
            ArrayList<FlightCityModel> lastCities = mediator.getLastSelectCityModels();
            for (int i = 0; i < lastCities.size(); i++) {
                FlightCityModel cityModel = lastCities.get(i);
                if (isSameCity(city.cityModel, cityModel)) {
                    textView.setBackgroundResource(R.drawable.cpt_common_blue_rectangle);
                    textView.setTextColor(Color.parseColor("#0086f6"));
                    putCityView(cityModel, textView);
                    return;
                } else {
                    textView.setBackgroundResource(R.drawable.cpt_common_grey_rectangle);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }
        } else {
            // With no selection at all the item keeps the default grey style.
            textView.setBackgroundResource(R.drawable.cpt_common_grey_rectangle);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    private boolean isSameCity(FlightCityModel cityModel1, FlightCityModel cityModel2) {
        return CityListUtil.isSameCity(cityModel1, cityModel2);
    }

    private void setMultiSelectStyle(boolean select, TextView cityView) {
        // Outside multi-select mode both selecting and deselecting leave the view unchanged.
        if (cityView == null || mediator == null || !mediator.isMultiSelMode()) {
            return;
        }
        if (select) {
            cityView.setBackgroundResource(R.drawable.cpt_common_blue_rectangle);
            cityView.setTextColor(Color.parseColor("#0086f6"));
        } else {
            cityView.setBackgroundResource(R.drawable.cpt_common_grey_rectangle);
            cityView.setTextColor(Color.parseColor("#333333"));
        }
    }


    /**
     * 一行中不足3个Item 则需要在后面填补一个空白Item
     */
    private View getBlankItemView() {
        // An invisible view still takes its layout slot, so a short last row keeps its real items
        // at a third of the width.
        TextView itemTextView = new TextView(getContext());
        itemTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        itemTextView.setVisibility(View.INVISIBLE);
        return itemTextView;
    }

    /**
     * 用FrameLayout封装label 和 item，fllowParent
     */
    private View createLabeledView(TextView cityTextView, String label) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36f));
        // The city text fills the frame at the same 36dip height as a row.
        frameLayout.addView(cityTextView, layoutParam);

        // 角标放在左上角
        TextView labelTextView = new TextView(getContext());
        setLabelTextViewStyle(labelTextView);
        labelTextView.setText(label);
        labelTextView.setPadding(DeviceInfoUtil.getPixelFromDip(3f), 0, DeviceInfoUtil.getPixelFromDip(3f), 0);
        layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceInfoUtil.getPixelFromDip(14f));
        // The negative top margin shifts the 14dip label 5dip above the frame's top edge, at the
        // start side.
        layoutParam.setMargins(0, DeviceInfoUtil.getPixelFromDip(-5f), 0, 0);
        layoutParam.gravity = Gravity.START;
        frameLayout.addView(labelTextView, layoutParam);
        return frameLayout;
    }

    private View createFoldView(String hotCityNo) {
        // Inflated with no parent, so its size comes from the LayoutParams that refreshCityView
        // passes to addView.
        View cityView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.v_intl_choose_city_hot_item, null);
        cityView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1.0f), DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1.0f));
        cityView.setTag(hotCityNo);
        cityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as unfoldDataAndRefreshView: the model is unfolded and the rows are
                // rebuilt.
                cardModel.unfoldHotCityData();
                refreshCityView();
            }
        });
        return cityView;
    }


    private void setCommonTextViewStyle(TextView textView) {
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        textView.setBackgroundResource(R.drawable.cpt_common_grey_rectangle);
        textView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5f), 0, DeviceInfoUtil.getPixelFromDip(0.5f), 0);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void setLabelTextViewStyle(TextView textView) {
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        textView.setBackgroundResource(R.drawable.intl_city_list_hot_city_item_circle_blue);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void setCityNameText(TextView textView, String text) {
        // An empty name leaves the text unset, and the view keeps the styling from
        // setCommonTextViewStyle.
        if (textView == null || StringUtil.emptyOrNull(text)) {
            return;
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.cpt_common_grey_rectangle);
        textView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1.0f), DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1.0f));
        StringBuilder textBuilder = new StringBuilder(text);
        // Names longer than five characters break after the fifth and drop to 12dip on two lines.
        // For example, an 8-character name becomes 5 characters, a newline, then 3.
        if (textBuilder.length() > 5) {
            textView.setMaxLines(2);
            textBuilder.insert(5, "\n");
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        } else {
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }
        textView.setText(textBuilder.toString());
    }

    private void putCityView(FlightCityModel cityModel, View view) {
        String cityKey = CityListUtil.getCityKey(cityModel);
        // A later view for the same city key replaces the earlier one, so each key maps to one
        // view.
        if (cityViewMap.containsKey(cityKey)) {
            cityViewMap.remove(cityKey);
        }
        cityViewMap.put(cityKey, view);
    }

}
