/*
 * Shows a panel of a user's saved flight favorites, grouped into categories keyed 1 to 8, and lets
 * the user delete entries, then save or close. renderView stores the view model in a field and
 * redraws the title, the category groups and the buttons from it. Deletes change the model's lists
 * in place and then redraw the whole panel. fromPage (0, 1 or 2) picks the subtitle, which buttons
 * appear and whether the detail toggle is shown. Save and close reach the host only through a
 * FavoriteDetailListener; until setDetailListener is called those clicks only log.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.FlightUserFavoriteSession;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.inland.model.FlightUserFavoriteDetailItemViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightUserFavoriteDetailSubItemViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightUserFavoriteDetailViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightUserFavoriteDetailLayout extends FrameLayout implements View.OnClickListener {
    private LinearLayout container;
    private TextView mainNumTitle,mainSubTitle,showImg,okBtn,cancelBtn;
    private FlightUserFavoriteDetailViewModel model;
    private View deleteView;
    private ImageView detailImg;
    private FavoriteDetailListener detailListener;
    /**
     * Reads the three tags set in createSubItemView: the category item, the entry, and the
     * category key. It removes the entry from the category's list in place and then calls
     * renderView again, so the title count and the OK button's enabled state are recomputed.
     * Delete buttons exist only after a render, so model is already set when this runs.
     */
    private View.OnClickListener itemDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlightUserFavoriteDetailItemViewModel favoriteItem = (FlightUserFavoriteDetailItemViewModel)v.getTag(R.id.flight_id_user_favorite_model_1);
            FlightUserFavoriteDetailSubItemViewModel subItem = (FlightUserFavoriteDetailSubItemViewModel)v.getTag(R.id.flight_id_user_favorite_model_2);
            Map<String,Object> map=new HashMap<>();
            map.put("content", subItem.displayContent);
            CtripActionLogUtil.logCode("c_delete",map);
            int position = ((Integer)v.getTag(R.id.flight_id_user_favorite_model_3)).intValue();
            favoriteItem.contentList.remove(subItem);
            if (favoriteItem.contentList.isEmpty()){
                // Drops the emptied category from the map under its key. addItemView would draw
                // nothing for an empty list anyway, but removing the key keeps the map free of
                // empty categories.
                model.detailItemModelMap.remove(position);
            }
            renderView(model);
        }
    };

    public FlightUserFavoriteDetailLayout(Context context) {
        this(context,null);
    }

    public FlightUserFavoriteDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once however the view is
     * created.
     */
    public FlightUserFavoriteDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The fully transparent background draws nothing, while setClickable(true) makes the panel
     * consume touches so they do not reach views behind it. The OK, cancel and close views are
     * wired to this.onClick here; showImg gets its listener only in renderTitle for page 1.
     */
    protected void initView(){
        setClickable(true);
        setBackgroundColor(Color.parseColor("#00ffffff"));
        View view = View.inflate(getContext(), R.layout.flight_user_favorite_detail_layout,null);
        container = (LinearLayout) view.findViewById(R.id.flight_user_favorite_container);
        mainNumTitle = (TextView) view.findViewById(R.id.flight_user_favorite_main_num_title);
        mainSubTitle = (TextView) view.findViewById(R.id.flight_user_favorite_main_sub_title);
        showImg = (TextView) view.findViewById(R.id.flight_user_favorite_show_img);
        detailImg = (ImageView) view.findViewById(R.id.flight_user_favorite_detail_img);
        okBtn = (TextView) view.findViewById(R.id.flight_user_favorite_ok_btn);
        cancelBtn = (TextView) view.findViewById(R.id.flight_user_favorite_cancel_btn);
        deleteView = view.findViewById(R.id.flight_favorite_delete);
        deleteView.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        addView(view);
    }

    /**
     * Can be called again with the same or a new model, and the delete listener does exactly that.
     * The order title, items, buttons is not required, since each step reads only this.model.
     */
    public void renderView(FlightUserFavoriteDetailViewModel model){
        this.model = model;
        // Every page except 1 gets 23dp padding on all four sides.
        if (model.fromPage != 1) {
            setPadding(DeviceInfoUtil.getPixelFromDip(23),DeviceInfoUtil.getPixelFromDip(23),
                    DeviceInfoUtil.getPixelFromDip(23),DeviceInfoUtil.getPixelFromDip(23));
        }
        renderTitle();
        renderItems();
        updateButtonState();
    }

    /**
     * Pages 0 and 1 show OK plus the close view; page 2 shows OK and cancel and hides the close
     * view. Any other fromPage leaves visibility as it was. OK is disabled whenever the count is
     * 0, so an empty favorites set cannot be saved.
     */
    private void updateButtonState(){
        switch (model.fromPage){
            case 0:
                okBtn.setVisibility(VISIBLE);
                cancelBtn.setVisibility(GONE);
                deleteView.setVisibility(VISIBLE);
                break;
            case 1:
                okBtn.setVisibility(VISIBLE);
                cancelBtn.setVisibility(GONE);
                deleteView.setVisibility(VISIBLE);
                break;
            case 2:
                okBtn.setVisibility(VISIBLE);
                cancelBtn.setVisibility(VISIBLE);
                deleteView.setVisibility(GONE);
                break;
        }
        if (model.getNumOfItem() == 0) {
            okBtn.setEnabled(false);
        }
        else{
            okBtn.setEnabled(true);
        }
    }

    /**
     * Page 1 resets the toggle to its unselected state on every render and is the only page that
     * shows it.
     */
    private void renderTitle(){
        int num = model.getNumOfItem();
        mainNumTitle.setText(getContext().getString(R.string.flight_user_favorite_num_title,num));
        switch (model.fromPage){
            case 0:
                mainSubTitle.setText(R.string.flight_user_favorite_sub_title_3);
                showImg.setVisibility(GONE);
                detailImg.setVisibility(GONE);
                break;
            case 1:
                showImg.setVisibility(VISIBLE);
                showImg.setOnClickListener(this);
                showImg.setSelected(false);
                mainSubTitle.setText(R.string.flight_user_favorite_sub_title_1);
                break;
            case 2:
                String sub2Title = FlightUtil.
                        getString(R.string.flight_user_favorite_sub_title_2);
                // The subtitle resource must contain this two-character marker, because the span
                // covers exactly two characters from its index. If the marker is missing, indexOf
                // returns -1 and setSpan fails.
                int highlightTextIndex = sub2Title.indexOf("高亮");
                SpannableString spannableString = new SpannableString(sub2Title);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f75c43")),highlightTextIndex,highlightTextIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mainSubTitle.setText(spannableString);
                showImg.setVisibility(GONE);
                detailImg.setVisibility(GONE);
                break;
        }
    }

    /**
     * Rebuilds from scratch, checking keys 1 to 8 in ascending order, so categories always appear
     * in that fixed order and a key outside 1 to 8 is never drawn.
     */
    private void renderItems(){
        container.removeAllViews();
        for (int i = 1; i <= 8; i++){
            if (model.detailItemModelMap.containsKey(i)){
                FlightUserFavoriteDetailItemViewModel item = this.model.detailItemModelMap.get(i);
                addItemView(item,i);
            }
        }
    }

    /**
     * The model parameter hides the field of the same name. An empty category adds no view at all.
     * The title comes from the item, then from the session default for this key, and is hidden if
     * both are empty.
     */
    private void addItemView(FlightUserFavoriteDetailItemViewModel model, int position){
        if (model.contentList.size() > 0){
            View view = View.inflate(getContext(), R.layout.flight_user_favorite_item_layout, null);
            TextView titleView = (TextView) view.findViewById(R.id.flight_user_favorite_item_title);
            if (!StringUtil.emptyOrNull(model.title)) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(model.title);
            } else{
                String defaultTitle = FlightUserFavoriteSession.getUserFavoriteTitle(position);
                if (!StringUtil.emptyOrNull(defaultTitle)){
                    titleView.setVisibility(VISIBLE);
                    titleView.setText(defaultTitle);
                }
                else{
                    titleView.setVisibility(GONE);
                }
            }
            LinearLayout subContainer = (LinearLayout) view.findViewById(R.id.flight_user_favorite_item_container);
            // One entry gives a full-width 40dp row. Two or more go into a two-column grid, so
            // three entries fill two rows: two cells, then one.
            if (model.contentList.size() == 1){
                View subView = createSubItemView(model,model.contentList.get(0),position);
                subView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DeviceInfoUtil.getPixelFromDip(40)));
                subContainer.addView(subView);
            } else {
                FlightGridView gridView = new FlightGridView(getContext());
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(DeviceInfoUtil.getPixelFromDip(15));
                gridView.setVerticalSpacing(DeviceInfoUtil.getPixelFromDip(10));
                // A transparent selector removes the grid's press highlight, since each cell
                // styles itself.
                gridView.setSelector(new ColorDrawable(0));
                gridView.setAdapter(new FavoriteDetailAdapter(model, position));
                subContainer.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT) );
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DeviceInfoUtil.getPixelFromDip(10);
            container.addView(view,lp);
        }
    }

    /**
     * Builds one entry chip and attaches to its delete button everything itemDeleteListener needs.
     * The local deleteView hides the close-view field.
     */
    private View createSubItemView(FlightUserFavoriteDetailItemViewModel model, FlightUserFavoriteDetailSubItemViewModel subItem,int position){
        View subView = View.inflate(getContext(), R.layout.flight_user_favorite_item_btn_layout, null);
        TextView contentView = (TextView) subView.findViewById(R.id.flight_user_favorite_item_content);
        TextView subContentView = (TextView) subView.findViewById(R.id.flight_user_favorite_item_subcontent);
        TextView deleteView = (TextView) subView.findViewById(R.id.flight_user_favorite_item_delete);
        deleteView.setTag(R.id.flight_id_user_favorite_model_1,model);
        deleteView.setTag(R.id.flight_id_user_favorite_model_2,subItem);
        deleteView.setTag(R.id.flight_id_user_favorite_model_3,position);
        deleteView.setOnClickListener(itemDeleteListener);
        // displayContent is "content|subcontent" or a single content
        String[] textStrings = subItem.displayContent.split("\\|");
        // Single line is the default; only a one-part value containing a newline switches to two
        // lines below.
        contentView.setSingleLine();
        // These branches only ever set VISIBLE, so an empty part leaves its view at whatever
        // visibility the inflated layout gives it.
        if (textStrings.length > 1){
            if (!StringUtil.emptyOrNull(textStrings[0])) {
                contentView.setVisibility(VISIBLE);
                contentView.setText(textStrings[0]);
            }
            if (!StringUtil.emptyOrNull(textStrings[1])) {
                subContentView.setVisibility(VISIBLE);
                subContentView.setText(textStrings[1]);
            }
        }
        else if (textStrings.length == 1){
            if (!StringUtil.emptyOrNull(textStrings[0])) {
                contentView.setVisibility(VISIBLE);
                // category 6 holds a phone number
                if (position == 6){
                    contentView.setText(FlightUtil.getFormattedPhoneNumber(textStrings[0]));
                }
                else {
                    // A value with an embedded newline is shown over two lines instead of being
                    // cut to one.
                    if (textStrings[0].contains("\n")){
                        contentView.setSingleLine(false);
                        contentView.setLines(2);
                        contentView.setText(textStrings[0]);
                    }
                    else {
                        contentView.setText(textStrings[0]);
                    }
                }

            }
        }
        // Entries flagged as modified get the select background and delete drawables with the
        // #f75c43 text styles; all other entries use the normal set.
        if (subItem.isModifyItem) {
            subView.setBackgroundResource(R.drawable.flight_user_favorite_item_bg_select);
            contentView.setTextAppearance(getContext(), R.style.flight_text_14_f75c43);
            subContentView.setTextAppearance(getContext(), R.style.flight_text_10_f75c43);
            deleteView.setTextAppearance(getContext(), R.style.flight_text_14_f75c43);
            deleteView.setBackgroundResource(R.drawable.flight_user_favorite_item_delete_select);
        }
        else {
            subView.setBackgroundResource(R.drawable.flight_user_favorite_item_bg_normal);
            contentView.setTextAppearance(getContext(), R.style.flight_text_14_112542);
            subContentView.setTextAppearance(getContext(), R.style.flight_text_10_999999);
            deleteView.setTextAppearance(getContext(), R.style.flight_text_14_2291d2);
            deleteView.setBackgroundResource(R.drawable.flight_user_favorite_item_delete_normal);
        }
        return subView;
    }

    public void setDetailListener(FavoriteDetailListener listener){
        detailListener = listener;
    }

    /**
     * Each grid cell is built by createSubItemView rather than reused. The position field is the
     * category key, which getView's own position parameter, the cell index, hides; hence
     * this.position.
     */
    private class FavoriteDetailAdapter extends BaseAdapter{

        private FlightUserFavoriteDetailItemViewModel itemModel;
        private int position;
        private List<FlightUserFavoriteDetailSubItemViewModel> subItems = new ArrayList<>();

        public FavoriteDetailAdapter(FlightUserFavoriteDetailItemViewModel itemModel,int position){
            // Keeps the category's live list rather than a copy, so count and cells follow the
            // model. A delete triggers a full redraw that creates a new adapter anyway.
            this.subItems = itemModel.contentList;
            this.itemModel = itemModel;
            this.position = position;
        }

        @Override
        public int getCount() {
            return subItems.size();
        }

        @Override
        public Object getItem(int position) {
            return getSubItem(position);
        }

        public FlightUserFavoriteDetailSubItemViewModel getSubItem(int position){
            return subItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; nothing here looks items up by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FlightUserFavoriteDetailSubItemViewModel subItem = getSubItem(position);
            return createSubItemView(itemModel,subItem,this.position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flight_user_favorite_show_img){
            // Flips the selected state. Expanded shows the detail image with an up arrow;
            // collapsed hides it with a down arrow. The item list is then rebuilt.
            showImg.setSelected(showImg.isSelected()? false : true);
            if (showImg.isSelected()){
                CtripActionLogUtil.logCode("c_spread_detail");
                detailImg.setVisibility(VISIBLE);
                showImg.setText("收起详情");
                Drawable nav_up=getContext().getResources().getDrawable(R.drawable.flight_icon_complete_arrow_up);
                showImg.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
            }
            else{
                CtripActionLogUtil.logCode("c_flod_detail");
                detailImg.setVisibility(GONE);
                showImg.setText("展开详情");
                Drawable nav_up=getContext().getResources().getDrawable(R.drawable.flight_icon_complete_arrow_down);
                showImg.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
            }
            renderItems();
        }
        else if (id == R.id.flight_user_favorite_ok_btn){
            CtripActionLogUtil.logCode("c_save");
            // Without a listener the save click is only logged. With one, resetModifyState runs
            // before the same model instance is handed to onSave.
            if (detailListener != null){
                model.resetModifyState();
                detailListener.onSave(model);
            }
        }
        else if (id == R.id.flight_favorite_delete
            || id == R.id.flight_user_favorite_cancel_btn){
            CtripActionLogUtil.logCode("c_close");
            if (detailListener != null){
                detailListener.onCancel();
            }
        }
    }

    /**
     * onSave receives the very model this layout has been editing in place, including any deletes
     * made so far.
     */
    public interface FavoriteDetailListener{

        void onSave(FlightUserFavoriteDetailViewModel model);

        void onCancel();
    }
}
