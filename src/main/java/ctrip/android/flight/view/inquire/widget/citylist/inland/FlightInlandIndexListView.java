/*
 * Shows domestic cities grouped by index letter, one list row per section, each row holding a
 * title and a grid of cells, four per grid row. load wires in the mediator, initializes the model
 * and binds an adapter to the model's section list. It then runs a background task that reads from
 * the database; back on the UI thread it processes the data, refreshes the adapter and asks the
 * mediator to update its index. Cell taps go through the adapter to the mediator. Later selection
 * changes are repainted in place on visible cells only, and scrollToIndexSection jumps to a
 * section by its letter.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.R;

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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerListView;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.inland.FlightInlandIndexListModel.IndexSection;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class FlightInlandIndexListView extends FlightLayerInnerListView {

    /**
     * Created with the view; the adapter keeps whatever list object model.sectionList refers to
     * when load runs, and DataLoadTask later refreshes the adapter without handing it a new list.
     */
    private FlightInlandIndexListModel model = new FlightInlandIndexListModel();
    /**
     * adapter and callback stay null until load runs, so scrollToIndexSection must only be called
     * after load.
     */
    private IndexAdapter        adapter;
    private InlandCityMediator    callback;

    public FlightInlandIndexListView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FlightInlandIndexListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlightInlandIndexListView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        this.setDivider(null);
    }

    /**
     * A null mediator leaves the view unloaded. model.init runs before the adapter is built so the
     * adapter takes the list init prepares. The adapter is attached before any data arrives, and
     * each call starts a fresh single-thread executor for its load task.
     */
    public void load(InlandCityMediator callback){
        if(callback == null){
            return;
        }
        this.callback = callback;
        this.model.init();
        this.adapter = new IndexAdapter(getContext(), callback, this.model.sectionList);
        this.setAdapter(adapter);
        new DataLoadTask().executeOnExecutor(Executors.newSingleThreadExecutor(), new Void[0]);
    }

    /**
     * A position found in the map is passed to setSelection as is. Otherwise the adapter's section
     * index is shifted past the header views: with one header and "B" at section 1 the list
     * selects position 2. An unknown letter falls back to section 0.
     */
    public void scrollToIndexSection(String index, Map<String, Integer> map) {
        if(map.containsKey(index)){
            setSelection(map.get(index));
        }else {
            int section = adapter.indexOfSection(index);
            setSelection(section + getHeaderViewsCount());
        }


    }

    public void refreshSingleIndexListView() {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    //点删除的时候，不会显示动画
    public void delOneCity(FlightCityModel cityModel){
        // Stops at the first section holding a matching city and repaints that cell as unselected,
        // but only if the section is on screen; off-screen sections pick up their state from
        // applySelectionStyle when next bound.
        if(cityModel == null || adapter == null
            || adapter.sections == null
            || callback == null){
            return;
        }
        FlightCityModel4CityList cityModel4CityList = null;
        for(int i = 0; i<adapter.sections.size(); i++){
            FlightInlandIndexListModel.IndexSection indexSection = adapter.sections.get(i);
            if(indexSection != null){
                cityModel4CityList = indexSection.findMatchingCity(cityModel);
                if(cityModel4CityList != null){
                    updateCityItemState(indexSection, cityModel4CityList, false);
                    break;
                }
            }
        }
    }

    /**
     * The argument only serves as a null check; the repaint reads the mediator's current selection
     * list, so the city must already be in that list.
     */
    public void addOneCity(FlightCityModel cityModel){
        if(cityModel == null){
            return;
        }
        refreshMultiSelectView();
    }

    /**
     * Builds the set of keys for the selected cities, then walks every city of every section and
     * marks each one as selected or not. Only cells on screen actually change, and only in
     * multi-select mode, because of how updateCityItemState and setMultiSelectStyle work.
     */
    public void refreshMultiSelectView(){
        if(adapter == null
            || adapter.sections == null
            || callback == null
            || callback.getLastSelectCityModels() == null
            || callback.getLastSelectCityModels().size()<0){
            return;
        }
        ArrayList<FlightCityModel> cityModelList = callback.getLastSelectCityModels();
        // Both sides are keyed with CityListUtil.getCityKey so the lookup below compares like with
        // like, and duplicate selections collapse into one entry.
        Set<Object> selectCityTcode4InlandSet = new HashSet<>();
        for(int i =0; i<cityModelList.size(); i++){
            FlightCityModel cityModel = cityModelList.get(i);
            if(cityModel != null){
                selectCityTcode4InlandSet.add(CityListUtil.getCityKey(cityModel));
            }
        }
        for(int i = 0; i<adapter.sections.size(); i++){
            FlightInlandIndexListModel.IndexSection indexSection = adapter.sections.get(i);
            if(indexSection != null && indexSection.cities != null){
                for(int j = 0; j<indexSection.cities.size(); j++){
                    FlightCityModel4CityList flightCityModel4CityList = indexSection.cities.get(j);
                    if(flightCityModel4CityList != null){
                        if(selectCityTcode4InlandSet.contains(CityListUtil.getCityKey(flightCityModel4CityList.cityModel))){
                            updateCityItemState(indexSection, flightCityModel4CityList, true);
                        }else {
                            updateCityItemState(indexSection, flightCityModel4CityList, false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Repaints one city cell without rebinding the list. The section's list position is its index
     * plus the header count, and its child index is that position minus the first visible
     * position. Example: two headers, section 3 → position 5; with position 4 first visible, child
     * 1 is the cell. The rows of that child are then scanned, and the first cell whose tag is the
     * same city is restyled.
     */
    private void updateCityItemState(FlightInlandIndexListModel.IndexSection indexSection, FlightCityModel4CityList cityModel4CityList, boolean isSelect) {
        if(indexSection == null || cityModel4CityList == null || adapter == null || adapter.sections==null){
            return;
        }
        int index = adapter.sections.indexOf(indexSection) + getHeaderViewsCount();
        int firstVisibleIndex = this.getFirstVisiblePosition();
        int lastVisibleIndex = this.getLastVisiblePosition();
        if (index < firstVisibleIndex || index > lastVisibleIndex || index < 0) {
            return;
        }

        int refreshCellIndex = index - firstVisibleIndex;
        if (refreshCellIndex < 0) {
            return;
        }
        View cell = getChildAt(refreshCellIndex);
        // Only views inflated by IndexAdapter carry a ViewHolder tag; header views or other
        // children are skipped.
        if(cell == null || cell.getTag() == null || !(cell.getTag() instanceof ViewHolder)){
            return;
        }

        ViewHolder holder = (ViewHolder) cell.getTag();
        if(holder.cityContainer == null || holder.cityContainer.getChildCount() <= 0){
            return;
        }
        int rowCount = holder.cityContainer.getChildCount();
        boolean findOut = false;
        for(int i =0; i<rowCount; i++){
            View linearLayout = holder.cityContainer.getChildAt(i);
            if(linearLayout == null
                || !(linearLayout instanceof LinearLayout)
                || ((LinearLayout)linearLayout).getChildCount() <= 0){
                continue;
            }

            LinearLayout dataCity = (LinearLayout) linearLayout;
            int cellCount = dataCity.getChildCount();
            for(int j =0; j < cellCount; j++){
                View cellItem = dataCity.getChildAt(j);
                // Cells are matched by the FlightCityModel4CityList tag that bindHolder sets, not
                // by their text.
                if(cellItem == null || !(cellItem instanceof TextView) || !(cellItem.getTag() instanceof FlightCityModel4CityList)){
                    continue;
                }
                FlightCityModel4CityList model4CityList = (FlightCityModel4CityList) cellItem.getTag();
                if(CityListUtil.isSameCity(cityModel4CityList.cityModel, model4CityList.cityModel)){
                    adapter.setMultiSelectStyle(isSelect, (TextView) cellItem);
                    findOut = true;
                    break;
                }
            }

            if(findOut){
                break;
            }
        }
    }

    /**
     * One adapter item per section. Each item view holds a title and a vertical container of
     * horizontal rows, four TextView cells per row. Rows are added on inflate and topped up on
     * reuse but never removed, and bindHolder hides the ones a section does not need. The adapter
     * also serves as the click listener of every visible cell.
     */
    private static class IndexAdapter extends BaseAdapter implements View.OnClickListener {

        private Context context;
        private ArrayList<FlightInlandIndexListModel.IndexSection> sections = new ArrayList<>();
        private InlandCityMediator callback;

        public IndexAdapter(Context context, InlandCityMediator callback, ArrayList<FlightInlandIndexListModel.IndexSection> sectionList) {
            this.context = context;
            this.callback = callback;
            this.sections = sectionList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                // The layout is inflated with a null parent, so the layout_ attributes of the XML
                // root are not applied. The right padding is 20dp instead of 15dp when the side
                // index bar is on. It is set only when a view is first inflated.
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.f_layout_common_inland_list_header_cell, null);
                boolean isSupportIndexSide = callback != null ? callback.isSupportSideIndexBar() : false;
                convertView.setPadding(DeviceInfoUtil.getPixelFromDip(15F),0,
                    isSupportIndexSide ? DeviceInfoUtil.getPixelFromDip(20F) : DeviceInfoUtil.getPixelFromDip(15F), 0);
                holder = new ViewHolder();
                initHolder(holder, convertView, position);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
                // A recycled view may come from a section with fewer cities, so its rows are
                // topped up before binding.
                ensureCityRows(holder, position);
            }
            bindHolder(holder, position);
            return convertView;
        }

        /**
         * The row count is the city count divided by four, rounded up: 9 cities → 2 full rows plus
         * 1 → 3 rows. A section with null cities gets no rows.
         */
        private void initHolder(ViewHolder holder, View convertView, int position) {
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.cityContainer = (LinearLayout) convertView.findViewById(R.id.city_container);
            IndexSection indexSection = (IndexSection) getItem(position);
            if(indexSection.cities != null){
                int cityCount = indexSection.cities.size();
                int rowCount = cityCount%4 == 0 ? cityCount/4 : cityCount/4 + 1;
                addRows(rowCount, holder);
            }
        }

        //复用的条目行数不够时补齐
        private void ensureCityRows(ViewHolder holder, int position) {
            IndexSection indexSection = (IndexSection) getItem(position);
            if(indexSection == null || indexSection.cities == null){
                return;
            }
            int cityCount = indexSection.cities.size();
            int rowSize = cityCount%4 == 0 ? cityCount/4 : cityCount/4 + 1;
            int existedChildCount = holder.cityContainer.getChildCount();
            if(rowSize > existedChildCount){
                int count = rowSize - existedChildCount;
                addRows(count, holder);
            }
        }

        /**
         * Each row is 36dp high with a 4dp bottom margin. Its four cells share the width by equal
         * weight, and every cell after the first has a 4dp left gap.
         */
        private void addRows(int rowCount, ViewHolder holder) {
            for(int i =0; i<rowCount; i++){
                LinearLayout dataCity = new LinearLayout(context);
                dataCity.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36F));
                cityParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(4F);
                holder.cityContainer.addView(dataCity, cityParams);
                for(int j =0; j<4; j++){
                    TextView cell = createCityCell();
                    LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    if(j>0){
                        textViewParams.leftMargin = DeviceInfoUtil.getPixelFromDip(4F);
                    }
                    dataCity.addView(cell, textViewParams);
                }
            }
        }

        /**
         * New cells start in the unselected look (grey text, f_bg_city_020), the same one
         * applySelectionStyle and setMultiSelectStyle restore.
         */
        private TextView createCityCell(){
            TextView cityNode = new TextView(context);
            cityNode.setGravity(Gravity.CENTER);
            cityNode.setTextColor(Color.parseColor("#333333"));
            cityNode.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            cityNode.setBackgroundResource(R.drawable.f_bg_city_020);
            cityNode.setPadding(DeviceInfoUtil.getPixelFromDip(1F),DeviceInfoUtil.getPixelFromDip(1F), DeviceInfoUtil.getPixelFromDip(1F), DeviceInfoUtil.getPixelFromDip(1F));
            cityNode.setMaxLines(1);
            cityNode.setEllipsize(TextUtils.TruncateAt.END);
            return cityNode;
        }

        /**
         * Names longer than five characters get a line break after the fifth one and drop to two
         * 12dp lines, so "ABCDEFG" shows as "ABCDE" over "FG". Shorter names use one 15dp line.
         * Both branches set size and line count because cells are reused. An empty value returns
         * without touching the cell.
         */
        private void setCityText(TextView cityTv, String value){
            if(cityTv == null || StringUtil.emptyOrNull(value)){
                return;
            }
            StringBuilder sb = new StringBuilder(value);
            if(sb.length()>5){
                cityTv.setMaxLines(2);
                sb.insert(5, "\n");
                cityTv.setEllipsize(TextUtils.TruncateAt.END);
                cityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }else{
                cityTv.setMaxLines(1);
                cityTv.setEllipsize(TextUtils.TruncateAt.END);
                cityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }

            cityTv.setText(sb.toString());
        }

        /**
         * A section with an empty letter hides both its title and its grid. Otherwise cell (row i,
         * column j) shows city i*4+j. Cells past the end become INVISIBLE, which keeps their width
         * so the visible ones keep the same size, and they lose their click listener. A row with
         * all four cells hidden is set to GONE. Example: 6 cities in a 3-row view fill row 0 and
         * half of row 1, and row 2 is gone.
         */
        private void bindHolder(ViewHolder holder, int position) {
            IndexSection indexSection = (IndexSection) getItem(position);
            if(indexSection == null){
                return;
            }
            if(StringUtil.isEmpty(indexSection.indexLetter)){
                holder.titleView.setVisibility(GONE);
                holder.cityContainer.setVisibility(GONE);
            }else {
                holder.titleView.setVisibility(VISIBLE);
                holder.cityContainer.setVisibility(VISIBLE);
                holder.titleView.setText(indexSection.indexLetter);

                int childCount = holder.cityContainer.getChildCount();
                if(childCount<=0){
                    return;
                }
                //处理cityNode
                for(int i =0; i<childCount; i++){
                    LinearLayout dataCity = (LinearLayout) holder.cityContainer.getChildAt(i);
                    // A reused row may have been set to GONE by an earlier binding, so it is made
                    // visible again before its cells are counted.
                    dataCity.setVisibility(VISIBLE);
                    int hideNodeCount = 0;
                    for(int j = 0; j<4; j++){
                       int index = i * 4 + j;
                        TextView cityNode = (TextView) dataCity.getChildAt(j);
                        if(index <= indexSection.cities.size()-1){
                            cityNode.setVisibility(VISIBLE);
                            setCityText(cityNode, indexSection.cities.get(index).name4Display);
                            cityNode.setTag(indexSection.cities.get(index));
                            cityNode.setOnClickListener(this);
                            applySelectionStyle(indexSection.cities.get(index),cityNode);
                        }else {
                            cityNode.setVisibility(View.INVISIBLE);
                            cityNode.setOnClickListener(null);
                            hideNodeCount++;
                        }
                    }
                    if(hideNodeCount == 4){
                        dataCity.setVisibility(GONE);
                    }
                }
            }
        }

        /**
         * 应用选中状态
         *
         * 1、单选的时候，与传入的上次选中城市比对
         * 2、多选的时候，与已选城市列表比对
         */
        private void applySelectionStyle(FlightCityModel4CityList cityModel, TextView area){
            // A single last-selected city takes precedence over the list. It matches only when
            // both cityCode and airportCode are equal. In list mode each non-match paints the cell
            // unselected, and the first match paints it with f_bg_city_043 and returns. An empty
            // or null list and a null single selection both fall to the unselected style.
            if(callback == null){
                return;
            }
            if(callback.getLastSelectCityModel() != null){
                FlightCityModel data = callback.getLastSelectCityModel();
                if(data.cityCode.equals(cityModel.cityModel.cityCode) && data.airportCode.equals(cityModel.cityModel.airportCode)){
                    area.setBackgroundResource(R.drawable.f_bg_city_046);
                    area.setTextColor(Color.parseColor("#0086f6"));
                }else {
                    area.setBackgroundResource(R.drawable.f_bg_city_020);
                    area.setTextColor(Color.parseColor("#333333"));
                }

            }else if(callback.getLastSelectCityModels() != null && callback.getLastSelectCityModels().size()>0){

                ArrayList<FlightCityModel> cityModels = callback.getLastSelectCityModels();
                for(int i =0; i<cityModels.size(); i++){
                    FlightCityModel cityModel1 = cityModels.get(i);
                    if(isSameCity(cityModel.cityModel, cityModel1)){
                        area.setBackgroundResource(R.drawable.f_bg_city_043);
                        area.setTextColor(Color.parseColor("#0086f6"));
                        return;
                    }else {
                        area.setBackgroundResource(R.drawable.f_bg_city_020);
                        area.setTextColor(Color.parseColor("#333333"));
                    }
                }
                return;
            }else {
                area.setBackgroundResource(R.drawable.f_bg_city_020);
                area.setTextColor(Color.parseColor("#333333"));
            }
        }

        private boolean isSameCity(FlightCityModel currentModel, FlightCityModel lastModel){
            return CityListUtil.isSameCity(currentModel, lastModel);
        }

        /**
         * Does nothing outside multi-select mode, so the in-place repaints from delOneCity and
         * refreshMultiSelectView only show in that mode.
         */
        private void setMultiSelectStyle(boolean isSelected, TextView targetCityNode) {
            if(targetCityNode == null || callback==null){
                return;
            }
            if(callback.isMultiSelMode()){
                if(isSelected){
                    targetCityNode.setBackgroundResource(R.drawable.f_bg_city_043);
                    targetCityNode.setTextColor(Color.parseColor("#0086f6"));
                }else {
                    targetCityNode.setBackgroundResource(R.drawable.f_bg_city_020);
                    targetCityNode.setTextColor(Color.parseColor("#333333"));
                }

            }
        }

        @Override
        public void onClick(View v) {
            if(v.getTag() instanceof FlightCityModel4CityList && v instanceof TextView){
                FlightCityModel4CityList cityModel4CityList = (FlightCityModel4CityList) v.getTag();
                if(callback != null){
                    if(callback.isFilterGlobal()
                        && context!=null
                        && (cityModel4CityList.cityModel.countryEnum == FlightCityModel.CountryEnum.Global || cityModel4CityList.cityModel.countryEnum == FlightCityModel.CountryEnum.SpecialRegion)){
                        FlightCommonUtil.showSingleToast("暂不支持国际及港澳台城市哦~", 0);
                        return;
                    }

                    if(callback.isMultiSelMode()){
                        callback.operateOneCity(cityModel4CityList.cityModel, 0);
                    }else {
                        callback.onCitySelected(cityModel4CityList.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Letter);
                    }

                }
            }
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public int getCount() {
            return sections != null ? sections.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there are no sections; the position itself is not range-checked.
            return (null == sections || sections.isEmpty()) ? null : sections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Compares letters ignoring case, so "b" finds section "B". A letter not found returns 0,
         * the first section, rather than a not-found marker.
         */
        public int indexOfSection(String indexTag) {
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).indexLetter.equalsIgnoreCase(indexTag)) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Stored as the tag of each inflated section view; getView reuses it on recycle, and
     * updateCityItemState reads it back to reach the cells.
     */
    private static class ViewHolder {
        public TextView titleView;
        public LinearLayout cityContainer;
    }

    /**
     * doInBackground only reads from the database, off the UI thread. onPostExecute then runs on
     * the UI thread: processData before notifyDataSetChanged, so the adapter redraws with the
     * processed sections, and then updateIndex on the mediator. callback is not null-checked here
     * because load sets it before starting the task.
     */
    private class DataLoadTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadFromDb((Void[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            onDataReady((Void) o);
        }

        protected Void loadFromDb(Void... voids) {
            model.fetchDataFromDB();
            return null;
        }

        protected void onDataReady(Void aVoid) {
            model.processData();
            adapter.notifyDataSetChanged();
            callback.updateIndex();
        }
    }
}
