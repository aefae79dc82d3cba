/*
 * Shows a passenger's ID cards as a tappable list inside a fragment and reports the chosen card to
 * a listener. onCreate reads the business type, passenger, excluded cards and Tibet flag from the
 * arguments. It then asks PersonUtil for a sorted card list and drops every card whose type
 * matches an excluded one. onCreateView inflates the layout, sets the tip text and builds one row
 * per remaining card through refreshCardList. A tap on a row adjusts the card's operation state
 * and stores it on the passenger model; if a callback was set through setSelectCallback, it is
 * notified and the fragment closes.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;

public class FlightPassengerIDCardListView extends CtripBaseFragmentV2 {
    /**
     * Read from the "businessType" argument, or -1 when absent; compared against 149, 150 and 153,
     * and only 153 can make the tip visible.
     */
    protected int businessType;
    protected boolean addMode;
    /**
     * When true, refreshCardList shows editable bars instead of read-only bars and hides the check
     * marks.
     */
    protected boolean editMode = false;
    /**
     * Rows shown in the list: the PersonUtil sorted list minus any card whose type matches an
     * excluded card; stays null when the fragment has no arguments.
     */
    protected ArrayList<IDCardChildModel> availableCards;
    /**
     * Taken from "cantIdCardList" and replaced by an empty list when absent, so later size checks
     * and lookups need no null test.
     */
    protected ArrayList<IDCardChildModel> excludedCards;
    protected CtripTitleView titleView;

    /**
     * Source of the card list and target that receives the tapped card through its
     * idCardChildModel field.
     */
    CtripPassengerModel passengerModel;
    /**
     * Optional; when null, a tap still updates passengerModel but the fragment stays open.
     */
    IdCardChangeListener selectCallback;
    /**
     * Kept from onCreateView so refreshCardList can inflate rows on later calls.
     */
    private LayoutInflater inflater;
    private View rootView;
    private LinearLayout cardContainer;
    private TextView tipView;
    /**
     * From "key_is_tibet"; for business type 153 it forces the fixed tip instead of the tip that
     * lists card names.
     */
    private boolean isTibet;

    /**
     * Shared by the check mark and the background view of each usable row; the row's card model is
     * read back from the view tag set in refreshCardList.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_item");
            IDCardChildModel selectChildModel = (IDCardChildModel) view.getTag();
            // Per card type and business type checks; none of them changes the selection
            switch (selectChildModel.iDCardType) {
                case 1:
                    if (businessType != 149) {
                        if (businessType != 150) {
                            if (businessType == 153) {
                            }
                        }
                    }
                    break;
                case 2:
                    if (businessType != 149) {
                        if (businessType != 150) {
                            if (businessType == 153) {
                            }
                        }
                    }
                    break;
                case 4:
                    if (businessType == 149) {
                    }
                    break;
                case 7:
                    if (businessType != 149) {
                        if (businessType != 150) {
                            if (businessType == 153) {
                            }
                        }
                    }
                    break;
                case 8:
                    if (businessType != 149) {
                        if (businessType != 150) {
                            if (businessType == 153) {
                            }
                        }
                    }
                    break;
                case 10:
                    if (businessType != 149) {
                        if (businessType == 153) {
                        }
                    }
                    break;
                case 22:
                    if (businessType != 149) {
                        if (businessType == 153) {
                        }
                    }
                    break;
                case 25:
                    if (businessType != 149) {
                        if (businessType == 153) {
                        }
                    }
                    break;
                case 27:
                    if (businessType != 149) {
                        if (businessType == 153) {
                        }
                    }
                    break;
                case 99:
                    if (businessType != 149) {
                        if (businessType == 153) {
                        }
                    }
                    break;
                default:
                    break;
            }
            // An untouched card (operateType 0) with an empty number moves to operateType 1 with
            // flag 2, a card with operateType 2 moves to 4, and any other state passes through
            // unchanged.
            if (selectChildModel.operateType == 0) {
                if (selectChildModel.iDCardNo.equals("")) {
                    selectChildModel.flag = 2;
                    selectChildModel.operateType = 1;
                }
            } else {
                if (selectChildModel.operateType == 2) {
                    selectChildModel.operateType = 4;
                }
            }
            // Assigned only after the state change above, so the value handed to the passenger is
            // taken from the already updated model.
            passengerModel.idCardChildModel = selectChildModel.clone();
            // The fragment closes only when a callback exists, and only after that callback has
            // been told of the selection.
            if (selectCallback != null) {
                selectCallback.onIdCardSelected();
                dismissSelf();
            }
        }
    };

    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onLogoClick(View v) {
            switch (businessType) {
                default:
                    break;
            }
        }
    };

    /**
     * The bundle must carry the keys read in onCreate; without any arguments availableCards stays
     * null and refreshCardList shows nothing.
     */
    public static FlightPassengerIDCardListView newInstance(Bundle b) {
        FlightPassengerIDCardListView fragment = new FlightPassengerIDCardListView();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so it is already set whenever the base class's
        // onCreate reads it.
        PageCode = "widget_person_license";
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            businessType = getArguments().getInt("businessType", -1);
            addMode = getArguments().getBoolean("isAdd");
            // passengerModel is dereferenced a few lines below, so the arguments must contain
            // "PersonModel" or onCreate throws.
            passengerModel = (CtripPassengerModel) getArguments().getSerializable("PersonModel");
            excludedCards = (ArrayList<IDCardChildModel>) getArguments().getSerializable("cantIdCardList");
            if (excludedCards == null) {
                excludedCards = new ArrayList<IDCardChildModel>();
            }
            isTibet = getArguments().getBoolean("key_is_tibet");

            // getResortList receives the exclusions as well, and its result is still filtered
            // again below by card type.
            availableCards = PersonUtil.getInstance().getResortList(passengerModel.iDCardOperateItemList,
                    businessType, excludedCards);
            // Matching is by iDCardType only: for each excluded card, the first available card of
            // the same type is collected. For example, excluded types [2] against available types
            // [1,2,7] collect the type 2 card and leave [1,7]. Collecting first and removing
            // afterwards avoids changing availableCards while it is being iterated.
            ArrayList<IDCardChildModel> exclude = new ArrayList<IDCardChildModel>();
            for (IDCardChildModel card1 : excludedCards) {
                for (IDCardChildModel card2 : availableCards) {
                    if (card2.iDCardType == card1.iDCardType) {
                        exclude.add(card2);
                        break;
                    }
                }
            }
            availableCards.removeAll(exclude);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(2130903098, null);
        titleView = (CtripTitleView) rootView.findViewById(R.id.viewflightpassengeridcardlist_Title);
        titleView.setTitleText(2131299943);
        titleView.setTitleButtonVisible(false);
        titleView.setOnTitleClickListener(titleClickListener);
        cardContainer = (LinearLayout) rootView.findViewById(R.id.viewflightpassengeridcard_container);
        tipView = (TextView) rootView.findViewById(R.id.viewflightpassengeridcard_tip);
        // Tip and rows are built here, after onCreate has filled availableCards, because both read
        // that list.
        updateTipText();
        refreshCardList();
        return rootView;
    }

    public void setSelectCallback(IdCardChangeListener callback) {
        this.selectCallback = callback;
    }

    /**
     * Only RelativeLayout children are examined, which skips the plain divider views that
     * refreshCardList adds between rows. For each editable bar found, the bar's window token is
     * used to close the keyboard and its focus is cleared.
     */
    protected void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        int count = cardContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = cardContainer.getChildAt(i);
            if (v instanceof RelativeLayout) {
                RelativeLayout ly = (RelativeLayout) v;
                CtripEditableInfoBar bar = (CtripEditableInfoBar) ly.findViewById(R.id.view_editinfobar);
                if (bar != null) {
                    manager.hideSoftInputFromWindow(bar.getmEditText().getWindowToken(), 0);
                    bar.getmEditText().clearFocus();
                }
            }
        }
    }

    private void updateTipText() {
        // The tip appears only for business type 153. With isTibet it shows a fixed string.
        // Otherwise it shows a formatted string listing the remaining card names, but only when at
        // least one card remains and at least one was excluded. In every other case it is hidden.
        if (businessType == 153) {
            if (isTibet) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(CtripBaseApplication.getInstance().getString(2131297282));
            } else {
                if (availableCards != null && availableCards.size() > 0) {
                    if (excludedCards.size() > 0) {
                        tipView.setVisibility(View.VISIBLE);
                        // Names are joined with commas and no trailing comma: three cards named A,
                        // B and C give "A,B,C", and a single card gives just "A".
                        StringBuilder cards = new StringBuilder();
                        for (int i = 0; i < availableCards.size(); i++) {
                            cards.append(availableCards.get(i).idCardName);
                            if (availableCards.size() > 1) {
                                if (i < availableCards.size() - 1) {
                                    cards.append(",");
                                }
                            }
                        }
                        tipView.setText(CtripBaseApplication.getInstance().getString(2131297281, cards.toString()));
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                } else {
                    tipView.setVisibility(View.GONE);
                }
            }
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every row from availableCards. It does nothing while the list is null, and it
     * clears and hides the container when the list is empty.
     */
    public void refreshCardList() {
        if (availableCards != null) {
            if (availableCards.size() > 0) {
                // 130dp converted to pixels for the current screen, then used as the label width
                // of both bars in every row.
                int labelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());

                cardContainer.setVisibility(View.VISIBLE);
                // Existing rows are removed first, so repeated calls do not stack duplicate rows.
                cardContainer.removeAllViews();
                int size = availableCards.size();
                for (int i = 0; i < size; i++) {
                    IDCardChildModel childModel = availableCards.get(i);
                    RelativeLayout itemView = (RelativeLayout) inflater.inflate(2130903088, null);
                    View bgView;
                    ImageView cehckBox;
                    CtripInfoBar infoBar;
                    CtripEditableInfoBar editInfoBar;
                    bgView = itemView.findViewById(R.id.bg_view);
                    cehckBox = (ImageView) itemView.findViewById(R.id.cehckbox);
                    infoBar = (CtripInfoBar) itemView.findViewById(R.id.view_infobar);
                    editInfoBar = (CtripEditableInfoBar) itemView.findViewById(R.id.view_editinfobar);

                    // 选中状态
                    if (!editMode) {
                        // The check mark is shown only on the row whose type equals the
                        // passenger's current card type, so passengerModel.idCardChildModel must
                        // be non-null here.
                        if (childModel.iDCardType == passengerModel.idCardChildModel.iDCardType) {
                            cehckBox.setVisibility(View.VISIBLE);
                        } else {
                            cehckBox.setVisibility(View.INVISIBLE);
                        }
                        editInfoBar.clearFocus();
                        editInfoBar.setVisibility(View.GONE);
                        infoBar.setVisibility(View.VISIBLE);
                    } else {
                        cehckBox.setVisibility(View.GONE);
                        infoBar.setVisibility(View.GONE);
                        editInfoBar.setVisibility(View.VISIBLE);
                    }

                    editInfoBar.setTitleText(OtherDBUtil.getIdCardTypeById(String.valueOf(childModel.iDCardType)).toString());
                    infoBar.setLabelText(OtherDBUtil.getIdCardTypeById(String.valueOf(childModel.iDCardType)).toString(), false);
                    // Rows with operateType 2 show an empty number in both bars; all other rows
                    // show iDCardNo.
                    if (childModel.operateType == 2) {
                        editInfoBar.setEditorText("");
                        infoBar.getmValueText().setText("");
                    } else {
                        editInfoBar.setEditorText(childModel.iDCardNo);
                        infoBar.getmValueText().setText(childModel.iDCardNo);
                    }

                    editInfoBar.getmEditText().setGravity(Gravity.RIGHT);
                    editInfoBar.getmEditText().setSingleLine(true);
                    editInfoBar.setLabelWidth(labelWidth);

                    infoBar.getmValueText().setEllipsize(TextUtils.TruncateAt.END);
                    infoBar.getmValueText().setGravity(Gravity.RIGHT);
                    infoBar.getmValueText().setSingleLine(true);
                    infoBar.setLabelWidth(labelWidth);
                    // Excluded rows only get a different background and receive no tags or
                    // listeners, so taps on them do nothing.
                    if (PersonUtil.getInstance().isInIDcardList(excludedCards, childModel) >= 0) {// 不可用的卡
                        itemView.setBackgroundResource(2131558799);
                    } else {
                        // The tags carry the row's model to itemClickListener; editInfoBar is
                        // tagged but gets no listener here.
                        cehckBox.setTag(childModel);
                        cehckBox.setOnClickListener(itemClickListener);
                        editInfoBar.setTag(childModel);
                        bgView.setTag(childModel);
                        bgView.setOnClickListener(itemClickListener);
                    }
                    cardContainer.addView(itemView);
                    // A 1-pixel divider follows every row except the last, so three cards yield
                    // row, line, row, line, row.
                    if (i != size - 1) {
                        View line = new View(getActivity());
                        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        line.setBackgroundColor(getResources().getColor(2131558791));
                        cardContainer.addView(line);
                    }
                }


            } else {
                cardContainer.removeAllViews();
                cardContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the row views still exist, before the base class tears down
        // the view.
        hideSoftInput();
        super.onDestroyView();
    }
}
