/*
 * A fragment that shows cards grouped under index headers in a list, with a side bar of index
 * labels for jumping between groups. Arguments from getInstance or setArugment hold a map from
 * index key to cards, plus the current card; initVarible sorts the keys and flattens the map into
 * listDatas, with a synthetic header row ahead of each group. initView then builds the index bar,
 * marks rows matching the current card and attaches CardListAdapter. Tapping a card row dismisses
 * the fragment and hands that card to the OnSelectCardListener, while touching the bar scrolls the
 * list to the matching header.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PassengerCardList extends CtripBaseFragment {

    public static final String KEY_PSGCARDDATA = "key_psgcarddata";
    public static final String KEY_SELECT_CARD = "key_select_card";
    /**
     * Marks the synthetic header rows built in initVarible; every header test in this class
     * compares cardType with this value.
     */
    public static final String CARDTYPE_INDEX = "cardtype_index";

    private BaseAdapter mListAdapter;
    private ListView mListView;
    private LinearLayout mIndexLayout;
    private OnSelectCardListener mSelectListener;
    /**
     * Sorted keys of psgCardData, one per header row and per index-bar label, in the same order,
     * so a bar position maps straight to a key.
     */
    private ArrayList<String> indexData = new ArrayList<String>();
    private HashMap<String, ArrayList<CtripFFPModel>> psgCardData;
    private CtripFFPModel currentCard;
    /**
     * Flat list that backs the adapter: each header followed by its group's cards, so list
     * positions here are the positions used by clicks, scrolling and the check mark.
     */
    private ArrayList<CtripFFPModel> listDatas = new ArrayList<CtripFFPModel>();
    /**
     * Positions in listDatas whose cardName equals the current card's name; can hold several
     * positions.
     */
    private List<Integer> mCurrentIndexs = new ArrayList<Integer>();
    protected int businessType;

    /**
     * The bundle becomes the arguments initVarible reads: KEY_PSGCARDDATA, KEY_SELECT_CARD and an
     * optional "businessType" int.
     */
    public static PassengerCardList getInstance(Bundle bundle) {
        PassengerCardList attachment = new PassengerCardList();
        attachment.setArguments(bundle);
        return attachment;
    }

    /**
     * The position indexes listDatas directly, since no header views are added to the ListView;
     * header rows report isEnabled false, so clicks arrive only from card rows.
     */
    private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CtripActionLogUtil.logCode("c_item");
            // The dismissal is requested before the listener runs.
            dismissSelf();
            CtripFFPModel mCardModel = listDatas.get(position);
            if (mSelectListener != null) {
                mSelectListener.onSelectCard(mCardModel);
            }
        }
    };

    /**
     * Linear scan for the header row whose name equals the touched key; if none matches it returns
     * 0, so the list jumps to the top.
     */
    private int getPosByTouchIndex(int indexPosition) {
        String searchData = indexData.get(indexPosition);
        for (int i = 0; i < listDatas.size(); i++) {
            CtripFFPModel mCardModel = listDatas.get(i);
            if (searchData.equals(mCardModel.cardName) && CARDTYPE_INDEX.equals(mCardModel.cardType)) {
                return i;
            }
        }
        return 0;
    }

    // Maps the touch position on the index bar to an index entry and scrolls the list to its header
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (indexData.size() > 0) {
                        // Before the bar is laid out its height is 0, so an estimate from the
                        // window height minus the status bar and a dimension resource is used
                        // instead.
                        int height = v.getHeight();
                        if (height <= 0) {
                            height = (int) getIndexLayoutHeight();
                        }
                        // Each label owns an equal strip of height/size pixels, using integer
                        // division. For example, a height of 520 with 26 keys gives 20 px strips,
                        // so y=95 gives 95/20=4, the fifth key; the clamps below catch drags above
                        // or below the bar.
                        int index = (int) (event.getY() / (height / indexData.size()));
                        if (index >= indexData.size()) {
                            index = indexData.size() - 1;
                        } else if (index < 0) {
                            index = 0;
                        }
                        int pos = getPosByTouchIndex(index);
                        if (pos < 0) {
                            pos = 0;
                        }
                        mListView.setSelection(pos);
                    }
                    break;
            }
            // Consuming every event keeps the bar receiving the rest of the gesture's move events.
            return true;
        }
    };

    public static interface OnSelectCardListener {
        public void onSelectCard(CtripFFPModel mCardModel);
    }

    /**
     * Matches by cardName only, so every row carrying that name is marked, not just one card.
     */
    private void setCurrentIndex() {
        if (currentCard != null) {
            for (int i = 0; i < listDatas.size(); i++) {
                CtripFFPModel mCardModel = listDatas.get(i);
                if (currentCard.cardName.equals(mCardModel.cardName)) {
                    mCurrentIndexs.add(i);
                }
            }
        }
    }

    /**
     * Hands the cards grouped by index letter and the current card in as the arguments onCreateView reads.
     */
    public void setArugment(HashMap<String, ArrayList<CtripFFPModel>> psgCardData, CtripFFPModel currentCard) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PSGCARDDATA, psgCardData);
        bundle.putSerializable(KEY_SELECT_CARD, currentCard);
        setArguments(bundle);
    }

    public void setSelectListener(OnSelectCardListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initVarible must run before initView, because the index bar, the current positions and
        // the adapter all read indexData and listDatas.
        View mContentView = inflater.inflate(1510146316, null);
        initVarible();
        initView(mContentView);
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    private void initVarible() {
        if (getArguments() != null) {
            psgCardData = (HashMap<String, ArrayList<CtripFFPModel>>) getArguments().getSerializable(KEY_PSGCARDDATA);
            currentCard = (CtripFFPModel) getArguments().getSerializable(KEY_SELECT_CARD);
            // Without the key this is -1; only 153 and 152 set PageCode, and any other value
            // leaves it unchanged.
            businessType = getArguments().getInt("businessType", -1);
            if (businessType == 153) {
                PageCode = "flight_inland_widget_travelcard_list";
            } else if (businessType == 152) {
                PageCode = "flight_int_widget_travelcard_list";
            }
        }
        if (psgCardData != null) {
            // HashMap key order is unspecified, so the keys are sorted before they order both the
            // list and the bar.
            indexData = new ArrayList<String>(psgCardData.keySet());
            sortIndexData();
            // For example, keys {"B","A"} where A holds two cards and B one sort to A, B, and
            // listDatas becomes [header A, a1, a2, header B, b1] at positions 0 to 4.
            for (int i = 0; i < indexData.size(); i++) {
                String cardName = indexData.get(i);
                CtripFFPModel indexModel = new CtripFFPModel();
                indexModel.cardType = CARDTYPE_INDEX;
                indexModel.cardName = cardName;
                listDatas.add(indexModel);
                ArrayList<CtripFFPModel> subs = psgCardData.get(cardName);
                listDatas.addAll(subs);
            }
        }
    }

    private void sortIndexData() {
        if (indexData != null && indexData.size() > 0) {
            Collections.sort(indexData, new IndexComparator());
        }
    }

    private void initView(View mContentView) {
        mListView = (ListView) mContentView.findViewById(R.id.ccr_lv);
        mIndexLayout = (LinearLayout) mContentView.findViewById(R.id.ll_index);
        initIndexLayout();
        setCurrentIndex();
        mListAdapter = new CardListAdapter();
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(itemClick);
        mIndexLayout.setOnTouchListener(touchListener);
    }

    private float getIndexLayoutHeight() {
        return DeviceUtil.getWindowHeight() - ResoucesUtils.getStatusBarHeight() - getResources().getDimension(2131165881);
    }

    public void initIndexLayout() {
        // Zero height with weight 1 gives every label an equal share of the bar, which the touch
        // listener's equal-strip math relies on; the one params object is shared by all labels.
        LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        // Clearing first means a repeated call rebuilds the labels instead of appending to them.
        mIndexLayout.removeAllViews();
        if (indexData.size() > 0) {
            final int size = indexData.size();
            for (int i = 0; i < size; i++) {
                TextView indexView = new TextView(CtripBaseApplication.getInstance());
                indexView.setText(indexData.get(i));
                indexView.setGravity(Gravity.CENTER);
                indexView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428168);
                indexView.setLayoutParams(indexParams);
                mIndexLayout.addView(indexView);
            }
        }
    }

    /**
     * Keys made only of letters, optionally padded by whitespace, compare with String.compareTo,
     * which is case-sensitive, so "Z" sorts before "a". A non-letter key against a letter key
     * returns -1, and every other pairing returns 1. For example, "历史" against "A" gives -1, so
     * non-letter keys go ahead of the letter groups.
     */
    private class IndexComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            int result = 1;
            Pattern p = Pattern.compile("[\\s]*[A-Za-z]+[\\s]*");
            Matcher ml = p.matcher(lhs);
            Matcher mr = p.matcher(rhs);
            if (ml.matches() && mr.matches()) {
                result = lhs.compareTo(rhs);
            } else if (!ml.matches() && mr.matches()) {
                result = -1;
            }
            return result;
        }
    }

    class CardListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listDatas != null ? listDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return listDatas != null && !listDatas.isEmpty() ? listDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Headers and cards share one row layout, so a recycled view may come from the other
            // kind of row; each branch therefore resets the appearance, height, background and the
            // visibility of the number, divider and check views.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146315, null);
                holder = new ViewHolder();
                holder.mCardInfoView = (TextView) convertView.findViewById(R.id.tv_index);
                holder.mCardNoTextView = (TextView) convertView.findViewById(R.id.tv_cardno);
                holder.mChoiceView = (ImageView) convertView.findViewById(R.id.iv_choice);
                holder.mSpliteView = convertView.findViewById(R.id.v_splite);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CtripFFPModel mCardModel = listDatas.get(position);
            if (mCardModel == null) {
                convertView = null;
            } else {
                if (mCardModel.cardType.equals(CARDTYPE_INDEX)) {
                    holder.mCardInfoView.setTextAppearance(convertView.getContext(), 2131428168);
                    // The header whose key is "历史" shows the longer label "历史选择"; the test ignores
                    // case.
                    if (mCardModel.cardName.equalsIgnoreCase("历史")) {
                        holder.mCardInfoView.setText("历史选择");
                    } else {
                        holder.mCardInfoView.setText(mCardModel.cardName);
                    }
                    holder.mCardInfoView.setHeight((int) CtripBaseApplication.getInstance().getResources().getDimension(1510473730));
                    holder.mCardInfoView.setGravity(Gravity.CENTER_VERTICAL);
                    holder.mChoiceView.setVisibility(View.GONE);
                    holder.mSpliteView.setVisibility(View.GONE);
                    holder.mCardNoTextView.setVisibility(View.GONE);
                    // Only the header at position 0 gets a different background from the later
                    // headers.
                    convertView.setBackgroundResource(position == 0 ? 2130837703 : 2130837702);
                } else {
                    holder.mCardInfoView.setTextAppearance(convertView.getContext(), 2131428561);
                    holder.mCardInfoView.setShadowLayer(0.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                    holder.mCardInfoView.setHeight((int) CtripBaseApplication.getInstance().getResources().getDimension(1510473729));
                    holder.mCardInfoView.setGravity(Gravity.CENTER_VERTICAL);
                    convertView.setBackgroundResource(2130838555);
                    // At either end of the list the neighbour type stays the empty string, so the
                    // header tests below fail for that side.
                    String topCardType = "";
                    if (position > 0) {
                        CtripFFPModel mTopCardModel = listDatas.get(position - 1);
                        topCardType = mTopCardModel.cardType;
                    }
                    String nextCardType = "";
                    if (position < (getCount() - 1)) {
                        CtripFFPModel mNextCardModel = listDatas.get(position + 1);
                        nextCardType = mNextCardModel.cardType;
                    }
                    // The divider is hidden when the row above is a header, which makes it the
                    // first card of its group, and shown otherwise. In [header A, a1, a2, header
                    // B], a1 has no divider and a2 has one.
                    if (CARDTYPE_INDEX.equals(topCardType) && CARDTYPE_INDEX.equals(nextCardType)) {
                        holder.mSpliteView.setVisibility(View.GONE);
                    } else if (CARDTYPE_INDEX.equals(topCardType)) {
                        holder.mSpliteView.setVisibility(View.GONE);
                    } else if (CARDTYPE_INDEX.equals(nextCardType)) {
                        holder.mSpliteView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mSpliteView.setVisibility(View.VISIBLE);
                    }
                    holder.mCardInfoView.setText(mCardModel.cardName);
                    if (!StringUtil.emptyOrNull(mCardModel.cardNumber)) {
                        holder.mCardNoTextView.setVisibility(View.VISIBLE);
                        holder.mCardNoTextView.setText(mCardModel.cardNumber);
                    } else {
                        holder.mCardNoTextView.setVisibility(View.GONE);
                    }
                    // Shows the check mark on rows that setCurrentIndex collected.
                    if (mCurrentIndexs != null && mCurrentIndexs.contains(position)) {
                        holder.mChoiceView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mChoiceView.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            CtripFFPModel mCardModel = listDatas.get(position);
            return mCardModel != null ? !CARDTYPE_INDEX.equals(mCardModel.cardType) : false;
        }

        class ViewHolder {
            public TextView mCardInfoView, mCardNoTextView;
            public ImageView mChoiceView;
            public View mSpliteView;
        }
    }

}
