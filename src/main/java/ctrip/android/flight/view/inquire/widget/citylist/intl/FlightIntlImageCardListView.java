/*
 * Shows a city list as a two-column grid of image cards, where group titles take a full row, and
 * lets the user pick one city or toggle several. setDataSourceIndex builds the card list on a
 * background thread through FlightIntlImageCardModel and copies it. It then posts to the UI
 * thread, where rebuildAdapter installs a new CityCardAdapter over that copy. The adapter maps
 * each list row to two consecutive items, loads card images through CtripImageLoader and styles
 * each card as selected or not by comparing it with the mediator's last selected cities. Clicks
 * are forwarded to the mediator, and selectedCityMap records the cards currently styled as
 * selected.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.RoundedBitmapDrawable;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerListView;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ListView whose rows are pairs of cards; the header view count is taken into account when a flat
 * item index is turned back into a visible row.
 */
public class FlightIntlImageCardListView extends FlightLayerInnerListView {
    public FlightIntlImageCardListView(Context context) {
        super(context);
        // Each constructor ends in init, so the divider and clipping settings apply however the
        // view is created.
        init(context);
    }

    public FlightIntlImageCardListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public FlightIntlImageCardListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private IntlCityListMediator mediator;

    /**
     * Static, so one worker thread is shared by every instance. Builds run one at a time in the
     * order they were submitted, so a later setDataSourceIndex call is always built after an
     * earlier one.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor(); //单线程执行

    private Context context;
    private CityCardAdapter cardAdapter;

    /**
     * Written on the worker thread just before the model is built. onClick and
     * logOperatingCityAction read it to handle index 9 or 10 specially.
     */
    private int dataSourceIndex = -1;   //数据源对应的tag

    /**
     * Keeps the last built index; setDataSourceIndex compares against it to skip rebuilding a list
     * that is already shown.
     */
    private FlightIntlImageCardModel cardModel = new FlightIntlImageCardModel();

    /**
     * Copy of the card list taken on the executor thread right after a build.
     */
    private volatile ArrayList<FlightCityModel4CityList> builtItems = new ArrayList<>();

    /**
     * 统计被选择的城市
     */
    private HashMap<String, FlightCityModel4CityList> selectedCityMap = new HashMap<>();
    
    /**
     * Must be called before setDataSourceIndex: without a mediator that method does nothing, no
     * adapter is created, and the refresh and selection methods below stay no-ops.
     */
    public void setMediator(IntlCityListMediator mediator) {
        this.mediator = mediator;
    }

    /**
     * 设置数据源时机；内部子线程处理好数据后才加载adapter
     * @param dataSourceIndex
     * @param searchKey
     */
    public void setDataSourceIndex(final int dataSourceIndex, final String searchKey) {
        if ((mediator != null) && (executor != null)) {
            // An index below 1, or the index already built, causes no rebuild. For example, two
            // calls with 3 build only once; in multi-select mode the existing adapter is just
            // redrawn so the marks follow the mediator's current selection.
            if ((dataSourceIndex < 1) || (cardModel.getLastIndex() == dataSourceIndex)) {  //数据源未变，多选模式下刷新
                if (mediator.isMultiSelMode() && (cardAdapter != null)) {
                    cardAdapter.notifyDataSetChanged();
                }

            } else {  //异步初始化数据
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Set before initModel so clicks and logging use the index of the list
                        // being built.
                        FlightIntlImageCardListView.this.dataSourceIndex = dataSourceIndex;
                        cardModel.initModel(dataSourceIndex, searchKey);  //生成对应的model
                        // The copy is taken on the same thread right after the build, before any
                        // later queued build can clear mImageCardItems. The field is volatile, so
                        // the UI thread sees this new reference.
                        builtItems = new ArrayList<FlightCityModel4CityList>(cardModel.mImageCardItems);

                        // setAdapter must run on the UI thread. If two builds finish before their
                        // posted runnables run, both runnables read the latest builtItems, so the
                        // newest list wins.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                rebuildAdapter();  //UI线程生成adapter，并初始化
                            }
                        });
                    }
                });
            }
        }
    }

    private void init(Context context) {
        // Card rows are drawn without separator lines.
        setDivider(null);

        //允许子项绘制到ListView边界之外
        setClipChildren(false);
        // Together with setClipChildren(false), this lets row content also draw into the list's
        // padding area.
        setClipToPadding(false);

        this.context = context;
    }

    private void rebuildAdapter() {
        // A copy taken on the worker thread is handed over, so a later initModel that clears
        // mImageCardItems on the worker thread never changes the list the adapter is showing.
        cardAdapter = new CityCardAdapter(getContext(), builtItems);
        // Replacing the adapter makes the ListView query getCount again and rebind every row from
        // the new list.
        setAdapter(cardAdapter);
    }

    /**
     * 重新刷新图片区域的视图
     */
    public void refreshSingleImageCardView() {
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 去掉一个城市
     * @param cityModel         城市model
     */
    public void delOneCity(FlightCityModel cityModel) {
        if ((cityModel != null) && (cardAdapter != null) && (mediator != null)) {
            // Keys are compared ignoring case. Every matching item is deselected, not just the
            // first.
            String cityKey = CityListUtil.getCityKey(cityModel);

            // Scans every item, but updateSelection only restyles and updates the map for rows
            // currently on screen. Off-screen matches get their style from the mediator's list
            // when they are next bound.
            for (int i = 0; i < cardAdapter.items.size(); i++) {
                FlightCityModel4CityList cityModel4CityList = cardAdapter.items.get(i);

                if (cityModel4CityList != null) {
                    String cityCompareKey = CityListUtil.getCityKey(cityModel4CityList.cityModel);
                    if (cityKey.equalsIgnoreCase(cityCompareKey)) {
                        cardAdapter.updateSelection(cityModel4CityList, false);
                    }
                }
            }
        }
    }

    /**
     * 添加一个城市
     * @param cityModel         城市model
     */
    public void addOneCity(FlightCityModel cityModel) {
        // A hidden list is not refreshed. Rather than styling only the added city, all marks are
        // re-derived from the mediator's selection.
        if ((cityModel != null) && (getVisibility() == View.VISIBLE)) {
            refreshMultiSelectView();
        }
    }

    /**
     * 外部操作后，强制刷新选择态
     */
    public void refreshMultiSelectView() {
        //先清空之前的缓存列表，再刷新
        selectedCityMap.clear();

        // The map is cleared first, so after this pass it holds only the cards that were restyled
        // as selected, which are cards in visible rows only.
        if ((cardAdapter != null) && (mediator != null) && (mediator.getLastSelectCityModels() != null) && (mediator.getLastSelectCityModels().size() >= 0)) {
            ArrayList<FlightCityModel> tmpCityList = mediator.getLastSelectCityModels();

            // Selected keys go into a set, so each card check is one lookup instead of a scan of
            // the selection list.
            HashSet<String> cityKeySet = new HashSet<>();
            for (int i = 0; i < tmpCityList.size(); i++) {
                FlightCityModel cityModel = tmpCityList.get(i);
                if (cityModel != null) {
                    String cityKey = CityListUtil.getCityKey(cityModel);
                    cityKeySet.add(cityKey);
                }
            }

            for (int i = 0; i < cardAdapter.items.size(); i++) {
                FlightCityModel4CityList cityModel4CityList = cardAdapter.items.get(i);

                if (cityModel4CityList != null) {
                    // Title rows have no card image to style, so they are skipped.
                    if (cityModel4CityList.type != FlightCityModel4CityList.CityType.Title) {
                        String cityCompareKey = CityListUtil.getCityKey(cityModel4CityList.cityModel);
                        if (cityKeySet.contains(cityCompareKey)) {
                            cardAdapter.updateSelection(cityModel4CityList, true);
                        } else {
                            cardAdapter.updateSelection(cityModel4CityList, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * operating city日志
     */
    private void logOperatingCityAction() {
        // Logs only when the data source index is 9 or 10, the same cases in which onClick flags
        // the city with isOperateCity.
        if (dataSourceIndex == 9 || dataSourceIndex == 10) {
            //运营城市点击日志
            FlightActionLogUtil.logAction("C_Flt_APP_I_Citysearch_list_operatingcity");
        }
    }

    //////////////////////////////////////////////////////////////////

    public class CityCardAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * These values must match the case labels in getView's switch and stay below
         * getViewTypeCount.
         */
        private int titleViewType = 0;
        private int contentViewType = 1;

        /**
         * Flat list of titles, cities and placeholders. Row r shows items 2r (left) and 2r+1
         * (right).
         */
        private ArrayList<FlightCityModel4CityList> items = new ArrayList<>();

        private Context context;

        CityCardAdapter(Context context, ArrayList<FlightCityModel4CityList> tmpArray) {
            this.context = context;
            this.items = tmpArray;
        }

        @Override
        public int getCount() {
            // Rows are size/2 rounded up. For example, 7 items give 3 + 1 = 4 rows, and the last
            // row has no right-hand item.
            if (items.size() % 2 == 0) {
                return items.size()/2;
            }

            return items.size()/2 + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the left-hand item of the row; getItemId returns that item's flat index, 2 *
            // position.
            return items.get(position*2);
        }

        @Override
        public long getItemId(int position) {
            return position*2;
        }

        @Override
        public int getItemViewType(int position) {
            int tmpPos = position*2;

            // The row type depends on the title text, not on the type field. BLANK_CONTENT
            // placeholders have an empty title, so they count as content.
            FlightCityModel4CityList tmpItem = items.get(tmpPos);
            if ((tmpItem != null) && (!StringUtil.emptyOrNull(tmpItem.title))) {
                return titleViewType;
            } else {
                return contentViewType;
            }

        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            int viewType = getItemViewType(position);

            switch (viewType) {
                case 0: {
                    TitleViewHolder titleViewHolder = null;
                    if (view == null) {
                        view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.layout_intl_cardlistview_item0, null);
                        titleViewHolder = new TitleViewHolder();
                        titleViewHolder.bindViews(view);
                        view.setTag(titleViewHolder);
                    } else {
                        // ListView recycles views per view type, so a recycled view here normally
                        // carries a TitleViewHolder.
                        if (view.getTag() instanceof TitleViewHolder){
                            titleViewHolder = (TitleViewHolder) view.getTag();
                        }
                    }

                    FlightCityModel4CityList tmpItem = items.get(position*2);

                    if (titleViewHolder != null) {
                        if (tmpItem != null) {
                            // A BLANK_TITLE placeholder is shown as an empty title.
                            if (!FlightIntlImageCardModel.BLANK_TITLE.equalsIgnoreCase(tmpItem.title)) {  //title文案非占位的
                                titleViewHolder.titleView.setText(tmpItem.title);
                            } else {
                                titleViewHolder.titleView.setText("");
                            }
                        }
                    }

                    break;
                }
                case 1: {
                    CardViewHolder cardViewHolder;
                    if (view == null) {
                        view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.layout_intl_cardlistview_item1, null);

                        cardViewHolder = new CardViewHolder();
                        // New views are fully bound in initHolder; recycled views are bound again
                        // in updateHolder.
                        initHolder(cardViewHolder, view, position);
                        view.setTag(cardViewHolder);
                    } else {
                        if (view.getTag() instanceof  CardViewHolder) {
                            cardViewHolder = (CardViewHolder) view.getTag();
                            updateHolder(cardViewHolder, position);
                        }
                    }

                    break;
                }
                default:
                    break;
            }

            return view;
        }

        /**
         * 初始化布局ViewHolder
         * @param cardViewHolder
         * @param view
         * @param position
         */
        private void initHolder(CardViewHolder cardViewHolder, View view, int position) {
            // When isEmptyList is true, only the two containers are looked up and the other holder
            // fields stay null. On reuse, updateHolder's null check then skips binding for such a
            // view.
            if (isEmptyList(items)) {
                cardViewHolder.leftContainer = (FrameLayout)view.findViewById(R.id.intl_leftContainer);
                cardViewHolder.leftContainer.setVisibility(View.GONE);

                cardViewHolder.rightContainer = (FrameLayout)view.findViewById(R.id.intl_rightContainer);
                cardViewHolder.rightContainer.setVisibility(View.GONE);
            } else {
                cardViewHolder.leftContainer = (FrameLayout)view.findViewById(R.id.intl_leftContainer);
                cardViewHolder.leftContainer.setVisibility(View.VISIBLE);
                cardViewHolder.leftName = (TextView) view.findViewById(R.id.intl_leftName);
                cardViewHolder.leftImage = (ImageView) view.findViewById(R.id.intl_leftImg);
                cardViewHolder.leftMask = (ImageView)view.findViewById(R.id.intl_leftMask);
                cardViewHolder.leftLabel = (TextView)view.findViewById(R.id.intl_leftLabel);

                cardViewHolder.rightContainer = (FrameLayout)view.findViewById(R.id.intl_rightContainer);
                cardViewHolder.rightContainer.setVisibility(View.VISIBLE);
                cardViewHolder.rightName = (TextView) view.findViewById(R.id.intl_rightName);
                cardViewHolder.rightImage = (ImageView) view.findViewById(R.id.intl_rightImg);
                cardViewHolder.rightMask = (ImageView)view.findViewById(R.id.intl_rightMask);
                cardViewHolder.rightLabel = (TextView)view.findViewById(R.id.intl_rightLabel);

                // Resets both cards to the unselected look first, because updateSelectedState
                // leaves styles untouched when the mediator has no selected cities.
                cardViewHolder.applyGrayFilter();

                //左边区域，无条件设置
                FlightCityModel4CityList tmpLeftModel = items.get(position*2);
                // The left item always exists, because row r < ceil(size/2) implies 2r < size.
                cardViewHolder.leftName.setText(tmpLeftModel.name4Display);

                if (!StringUtil.emptyOrNull(tmpLeftModel.cityImageUrl)) {
                    DisplayImageOptions options = null;
                    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                    // Images are cached in memory and on disk and rounded with a 12-unit radius.
                    // The default city drawable is shown when loading fails or the URL is empty.
                    options = builder.cacheInMemory(true).cacheOnDisk(true)
                            .setBitmapConfig(Bitmap.Config.ARGB_8888)
                            .setRoundParams(new RoundParams(12.0F, 0.0F, 0))
                            .showImageOnFail(R.drawable.flight_intl_city_default_160).showImageForEmptyUri(R.drawable.flight_intl_city_default_160).setTapToRetryEnabled(false).build();
                    CtripImageLoader.getInstance().displayImage(tmpLeftModel.cityImageUrl, cardViewHolder.leftImage, options);
                } else {
                    // Without a URL, the default image is rounded with the same radius. If no
                    // rounded drawable can be built, the plain resource is used.
                    Drawable defaultDrawable = createPlaceholderDrawable(12.0F);
                    if (defaultDrawable !=  null) {
                        cardViewHolder.leftImage.setImageDrawable(defaultDrawable);
                    } else {
                        cardViewHolder.leftImage.setImageResource(R.drawable.flight_intl_city_default_160);
                    }
                }

                // The tag carries the item to onClick; the click listener is this adapter.
                cardViewHolder.leftImage.setTag(tmpLeftModel);
                cardViewHolder.leftImage.setOnClickListener(this);

                setTextOrHide(cardViewHolder.leftLabel, tmpLeftModel.label);

                //刷新子项的选中态
                updateSelectedState(tmpLeftModel, cardViewHolder.leftImage, cardViewHolder.leftMask);

                //右边取决于当前状态，要不不显示、要不显示 点按真实内容
                int offset = 1;
                // The right slot is either a real city, a BLANK_CONTENT placeholder, or, when 2r +
                // 1 equals size (an odd total on the last row), missing. Unlike GONE, INVISIBLE
                // keeps the container's space in the layout.
                if ((position*2 + offset) < items.size()) {
                    FlightCityModel4CityList tmpRightModel = items.get(position*2 + offset);
                    // BLANK_CONTENT is the padding the model inserts so that a following title
                    // starts on a new row.
                    if (!FlightIntlImageCardModel.BLANK_CONTENT.equalsIgnoreCase(tmpRightModel.name4Display)) {  //真数据呈现
                        cardViewHolder.rightName.setText(tmpRightModel.name4Display);

                        if (!StringUtil.emptyOrNull(tmpRightModel.cityImageUrl)) {
                            DisplayImageOptions options = null;
                            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                            options = builder.cacheInMemory(true).cacheOnDisk(true)
                                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                                    .setRoundParams(new RoundParams(12.0F, 0.0F, 0))
                                    .showImageOnFail(R.drawable.flight_intl_city_default_160).showImageForEmptyUri(R.drawable.flight_intl_city_default_160).setTapToRetryEnabled(false).build();
                            CtripImageLoader.getInstance().displayImage(tmpRightModel.cityImageUrl, cardViewHolder.rightImage, options);
                        } else {
                            Drawable defaultDrawable = createPlaceholderDrawable(12.0F);
                            if (defaultDrawable !=  null) {
                                cardViewHolder.rightImage.setImageDrawable(defaultDrawable);
                            } else {
                                cardViewHolder.rightImage.setImageResource(R.drawable.flight_intl_city_default_160);
                            }
                        }

                        cardViewHolder.rightImage.setTag(tmpRightModel);
                        cardViewHolder.rightImage.setOnClickListener(this);

                        setTextOrHide(cardViewHolder.rightLabel, tmpRightModel.label);

                        //刷新子项的选中态
                        updateSelectedState(tmpRightModel, cardViewHolder.rightImage, cardViewHolder.rightMask);

                    } else {  //剩下BLANK_CONTENT，不显示右侧内容
                        cardViewHolder.rightContainer.setVisibility(View.INVISIBLE);

                        cardViewHolder.rightName.setText("");

                        // Clearing the tag and listener means a tap on the hidden slot does
                        // nothing, and a recycled view does not keep the previous city.
                        cardViewHolder.rightImage.setTag(null);
                        setTextOrHide(cardViewHolder.rightLabel, "");
                        cardViewHolder.rightImage.setOnClickListener(null);
                    }
                } else if ((position*2 + offset) == items.size()) {   //右侧没有子项，不显示内容
                    cardViewHolder.rightContainer.setVisibility(View.INVISIBLE);

                    cardViewHolder.rightName.setText("");

                    cardViewHolder.rightImage.setTag(null);
                    setTextOrHide(cardViewHolder.rightLabel, "");
                    cardViewHolder.rightImage.setOnClickListener(null);
                }
            }
        }

        /**
         * 复用ViewHolder时刷新子项内容
         * @param cardViewHolder
         * @param position
         */
        private void updateHolder(CardViewHolder cardViewHolder, int position){
            if (isEmptyList(items)) {
                cardViewHolder.leftContainer.setVisibility(View.GONE);
                cardViewHolder.rightContainer.setVisibility(View.GONE);
            } else {
                // Holders created for an empty list have null name and image fields, so they are
                // left as they are.
                if ((cardViewHolder.leftContainer != null) && (cardViewHolder.leftName != null) && (cardViewHolder.leftImage != null)
                        && (cardViewHolder.rightContainer != null) && (cardViewHolder.rightName != null) && (cardViewHolder.rightImage != null)) {

                    //左边区域（无条件设置）
                    cardViewHolder.leftContainer.setVisibility(View.VISIBLE);

                    FlightCityModel4CityList tmpLeftModel = items.get(position*2);
                    cardViewHolder.leftName.setText(tmpLeftModel.name4Display);
                    // Resets both cards to unselected before restyling, for the same reason as in
                    // initHolder.
                    cardViewHolder.applyGrayFilter();
                    if (!StringUtil.emptyOrNull(tmpLeftModel.cityImageUrl)) {
                        DisplayImageOptions options = null;
                        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                        options = builder.cacheInMemory(true).cacheOnDisk(true)
                                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                                .setRoundParams(new RoundParams(12.0F, 0.0F, 0))
                                .showImageOnFail(R.drawable.flight_intl_city_default_160).showImageForEmptyUri(R.drawable.flight_intl_city_default_160).setTapToRetryEnabled(false).build();
                        CtripImageLoader.getInstance().displayImage(tmpLeftModel.cityImageUrl, cardViewHolder.leftImage, options);
                    } else {
                        Drawable defaultDrawable = createPlaceholderDrawable(12.0F);
                        if (defaultDrawable !=  null) {
                            cardViewHolder.leftImage.setImageDrawable(defaultDrawable);
                        } else {
                            cardViewHolder.leftImage.setImageResource(R.drawable.flight_intl_city_default_160);
                        }
                    }
                    cardViewHolder.leftImage.setTag(tmpLeftModel);
                    cardViewHolder.leftImage.setOnClickListener(this);

                    setTextOrHide(cardViewHolder.leftLabel, tmpLeftModel.label);

                    //刷新子项的选中态
                    updateSelectedState(tmpLeftModel, cardViewHolder.leftImage, cardViewHolder.leftMask);


                    //右边区域（取决于当前状态，要不不显示、要不显示 点按真实内容）
                    cardViewHolder.rightContainer.setVisibility(View.VISIBLE);

                    // The right container is made visible again first, because a recycled row may
                    // have left it INVISIBLE.
                    int offset = 1;
                    if ((position*2 + offset) < items.size()) {
                        FlightCityModel4CityList tmpRightModel = items.get(position*2 + 1);
                        if (!FlightIntlImageCardModel.BLANK_CONTENT.equalsIgnoreCase(tmpRightModel.name4Display)) {  //真数据呈现
                            cardViewHolder.rightName.setText(tmpRightModel.name4Display);

                            if (!StringUtil.emptyOrNull(tmpRightModel.cityImageUrl)) {
                                DisplayImageOptions options = null;
                                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                                options = builder.cacheInMemory(true).cacheOnDisk(true)
                                        .setBitmapConfig(Bitmap.Config.ARGB_8888)
                                        .setRoundParams(new RoundParams(12.0F, 0.0F, 0))
                                        .showImageOnFail(R.drawable.flight_intl_city_default_160).showImageForEmptyUri(R.drawable.flight_intl_city_default_160).setTapToRetryEnabled(false).build();
                                CtripImageLoader.getInstance().displayImage(tmpRightModel.cityImageUrl, cardViewHolder.rightImage, options);
                            } else {
                                Drawable defaultDrawable = createPlaceholderDrawable(12.0F);
                                if (defaultDrawable !=  null) {
                                    cardViewHolder.rightImage.setImageDrawable(defaultDrawable);
                                } else {
                                    cardViewHolder.rightImage.setImageResource(R.drawable.flight_intl_city_default_160);
                                }
                            }
                            cardViewHolder.rightImage.setTag(tmpRightModel);
                            cardViewHolder.rightImage.setOnClickListener(this);

                            setTextOrHide(cardViewHolder.rightLabel, tmpRightModel.label);

                            //刷新子项的选中态
                            updateSelectedState(tmpRightModel, cardViewHolder.rightImage, cardViewHolder.rightMask);

                        } else {  //剩下BLANK_CONTENT，不显示右侧内容
                            cardViewHolder.rightContainer.setVisibility(View.INVISIBLE);

                            cardViewHolder.rightName.setText("");

                            cardViewHolder.rightImage.setTag(null);
                            setTextOrHide(cardViewHolder.rightLabel, "");
                            cardViewHolder.rightImage.setOnClickListener(null);
                        }
                    } else if ((position*2 + offset) == items.size()) {   //右侧没有子项，不显示内容
                        cardViewHolder.rightContainer.setVisibility(View.INVISIBLE);

                        cardViewHolder.rightName.setText("");

                        cardViewHolder.rightImage.setTag(null);
                        setTextOrHide(cardViewHolder.rightLabel, "");
                        cardViewHolder.rightImage.setOnClickListener(null);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Only real cards carry an item tag. Hidden slots have a null tag and no listener.
            if (view.getTag() instanceof FlightCityModel4CityList) {
                FlightCityModel4CityList clickItem = (FlightCityModel4CityList)view.getTag();

                // Items without a city code are ignored.
                if ((mediator != null) && (!StringUtil.emptyOrNull(clickItem.cityModel.cityCode))) {
                    if (mediator.isMultiSelMode()) {
                        //多选模式下的操作
                        mediator.operateOneCity(clickItem.cityModel, 0);

                    } else {  //单选模式下的操作
                        if ((dataSourceIndex == 9)
                                || (dataSourceIndex == 10)) {  //运营城市
                            // The flag is set on the item's own city model before it is passed to
                            // the mediator.
                            clickItem.cityModel.isOperateCity = true;
                        }

                        mediator.onCitySelected(clickItem.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Country);

                        logOperatingCityAction();
                    }
                }
            }
        }

        /**
         * 更新指定FlightCityModel4CityList的选择态
         * @param targetModel
         * @param stateFlag
         */
        private void updateSelection(FlightCityModel4CityList targetModel, boolean stateFlag) {
            if (targetModel != null) {
                int rowpos = -1;
                int mapIndex = -1;

                // Header rows count as two slots each, so the result lines up with ListView
                // positions. For example, with 1 header, item 3 gives 5, which is row 2 (5 / 2)
                // and the right card (5 % 2 = 1).
                int targetIndex = items.indexOf(targetModel) + getHeaderViewsCount()*2;
                if (targetIndex >= 0) {
                    rowpos = targetIndex/2;
                    mapIndex = targetIndex%2;
                }

                final int first = getFirstVisiblePosition();
                final int last = getLastVisiblePosition();

                // Only rows on screen have a child view to restyle. The selection map is also
                // changed only in this branch.
                if ((rowpos >= first) && (rowpos <= last) && (rowpos >= 0) && (mapIndex >= 0)) {
                    int rightpos = rowpos - first;
                    if (rightpos >= 0) {
                        // Child views exist only for visible rows, so the child index is counted
                        // from the first visible position.
                        View tmpView = getChildAt(rightpos);
                        if ((tmpView != null) && (tmpView.getTag() != null) && (tmpView.getTag() instanceof CardViewHolder)) {
                            CardViewHolder cardViewHolder = (CardViewHolder)tmpView.getTag();

                            if (mapIndex == 0) {  //左侧区域
                                if (stateFlag) {  //置为选中态
                                    setSelectedStyle(cardViewHolder.leftImage, cardViewHolder.leftMask);
                                    addSelectedCity(targetModel);
                                } else {
                                    setUnselectedStyle(cardViewHolder.leftImage, cardViewHolder.leftMask);
                                    removeSelectedCity(targetModel);
                                }
                            } else {  //右侧区域
                                if (stateFlag) {  //置为选中态
                                    setSelectedStyle(cardViewHolder.rightImage, cardViewHolder.rightMask);
                                    addSelectedCity(targetModel);
                                } else {
                                    setUnselectedStyle(cardViewHolder.rightImage, cardViewHolder.rightMask);
                                    removeSelectedCity(targetModel);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * 刷新指定子项的选择态
         * @param tmpCardModel4CityList
         */
        private void updateSelectedState(FlightCityModel4CityList tmpCardModel4CityList, ImageView targetImgView, ImageView targetMask) {
            // Does nothing when there are no selected cities or when a view is null. Callers reset
            // the style beforehand for that reason.
            if ((mediator.getLastSelectCityModels() != null) && (mediator.getLastSelectCityModels().size() > 0) && (targetImgView != null) && (targetMask != null)) {
                ArrayList<FlightCityModel> tmpCityList = mediator.getLastSelectCityModels();
                for (int i = 0; i < tmpCityList.size(); i++) {
                    FlightCityModel tmpCityModel = tmpCityList.get(i);
                    // Each non-match before a hit sets the unselected look, and the first match
                    // sets the selected look and stops. The card therefore ends up selected
                    // exactly when any selected city matches it.
                    if (isSameCity(tmpCardModel4CityList.cityModel, tmpCityModel)) {
                        setSelectedStyle(targetImgView, targetMask);
                        addSelectedCity(tmpCardModel4CityList);
                        break;
                    } else {
                        setUnselectedStyle(targetImgView, targetMask);
                    }
                }
            }
        }

        /**
         * 判断两个城市model是否相等
         */
        private boolean isSameCity(FlightCityModel tmpCity, FlightCityModel tmpCompareCity) {
            return CityListUtil.isSameCity(tmpCity, tmpCompareCity);
        }

        /**
         * 设置为未选择态
         */
        public void setUnselectedStyle(ImageView itemPicImg, ImageView itemCheckImg) {
            if ((itemPicImg != null) && (itemCheckImg != null)) {
                // Subtracts 30 from the red, green and blue channels (0–255 scale) and leaves
                // alpha unchanged, dimming the image slightly.
                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, -30,
                        0, 1, 0, 0, -30,
                        0, 0, 1, 0, -30,
                        0, 0, 0, 1, 0});
                itemPicImg.setColorFilter(cmcf);

                itemCheckImg.setVisibility(View.GONE);
            }
        }

        /**
         * 设置为选择态
         */
        public void setSelectedStyle(ImageView itemPicImg, ImageView itemCheckImg) {
            if ((itemPicImg != null) && (itemCheckImg != null)) {
                // Subtracts 120 from each colour channel and halves alpha, so the image turns dark
                // and semi-transparent while the check mask is shown on top.
                ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, -120,
                        0, 1, 0, 0, -120,
                        0, 0, 1, 0, -120,
                        0, 0, 0, 0.5f, 0});
                itemPicImg.setColorFilter(cmcf);

                itemCheckImg.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 添加一个已选中城市
         * @param targetModel
         */
        private void addSelectedCity(FlightCityModel4CityList targetModel) {
            if (targetModel != null) {
                String cityKey = CityListUtil.getCityKey(targetModel.cityModel);

                // Keyed by city key, so each city has at most one entry; the newest item for that
                // key is kept.
                if (selectedCityMap.containsKey(cityKey)) {  //先删除已有的
                    selectedCityMap.remove(cityKey);
                }

                selectedCityMap.put(cityKey, targetModel);
            }
        }

        /**
         * 删除一个已选中城市
         * @param targetModel
         */
        private void removeSelectedCity(FlightCityModel4CityList targetModel) {
            if (targetModel != null) {
                String cityKey = CityListUtil.getCityKey(targetModel.cityModel);
                if (selectedCityMap.containsKey(cityKey)) {
                    selectedCityMap.remove(cityKey);
                }
            }
        }

        ///////////////////////////////////////////////////

        private boolean isEmptyList(ArrayList<FlightCityModel4CityList> tmpList) {
            // A single item with an empty areaCode is also treated as an empty list.
            if ((tmpList == null) || (tmpList.size() <= 0)) {
                return true;
            } else if ((tmpList.size() == 1) && (StringUtil.emptyOrNull(tmpList.get(0).areaCode))) {  //仅有一个areaCode为空的项，视为空列表
                return true;
            }

            return false;
        }

        private class TitleViewHolder {
            private TextView titleView;
            private TextView subtitleView;

            private void bindViews(View view) {
                if (view != null) {
                    titleView = (TextView)view.findViewById(R.id.intl_groupTitleName);
                    subtitleView = (TextView)view.findViewById(R.id.intl_groupTagTitle);
                }
            }
        }

        private class CardViewHolder {
            private FrameLayout leftContainer;
            private ImageView leftImage;
            private TextView leftName;
            private TextView leftLabel;

            private ImageView leftMask;

            private FrameLayout rightContainer;
            private ImageView rightImage;
            private TextView rightName;
            private TextView rightLabel;

            private ImageView rightMask;

            /**
             * 重置左右图片为未选择态样式
             */
            public void applyGrayFilter() {
                // Uses the same dimming matrix as setUnselectedStyle and hides both masks, giving
                // both cards the unselected look.
                if (leftImage != null) {
                    ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, -30,
                            0, 1, 0, 0, -30,
                            0, 0, 1, 0, -30,
                            0, 0, 0, 1, 0});
                    leftImage.setColorFilter(cmcf);

                    if (leftMask != null) {
                        leftMask.setVisibility(View.GONE);
                    }
                }

                if (rightImage != null) {
                    ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, -30,
                            0, 1, 0, 0, -30,
                            0, 0, 1, 0, -30,
                            0, 0, 0, 1, 0});
                    rightImage.setColorFilter(cmcf);

                    if (rightMask != null) {
                        rightMask.setVisibility(View.GONE);
                    }
                }
            }
        }

        private Drawable createPlaceholderDrawable(float cornerRadius) {
            Drawable defaultDrawable = null;
            // Returns null when resources are unavailable. A drawable that is not a BitmapDrawable
            // is returned without rounding.
            if (getResources() != null) {
                defaultDrawable = getResources().getDrawable(R.drawable.flight_intl_city_default_160);
                if (defaultDrawable instanceof BitmapDrawable){
                    RoundedBitmapDrawable roundedDrawable = new RoundedBitmapDrawable(getResources(), ((BitmapDrawable) defaultDrawable).getBitmap(), ((BitmapDrawable) defaultDrawable).getPaint());
                    roundedDrawable.setRadius(cornerRadius);
                    defaultDrawable = roundedDrawable;
                }
            }

            return defaultDrawable;
        }

        /**
         * 设置文字内容（空的话，隐藏View）
         * @param textView
         * @param content
         */
        private void setTextOrHide(TextView textView, String content) {
            if (textView != null) {
                // Empty content hides the view but leaves its old text in place.
                if (!StringUtil.emptyOrNull(content)) {
                    textView.setText(content);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

    }

}
