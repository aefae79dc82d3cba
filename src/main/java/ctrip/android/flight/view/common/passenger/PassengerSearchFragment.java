/*
 * A passenger search screen: the user types a prefix, sees the passengers whose Chinese name,
 * English name or pinyin start with it, toggles passengers in or out of a selection, and confirms
 * to hand that selection back sorted by verification state. onCreate reads the arguments first, so
 * that onCreateView can pass nameType, pageType and departDate into the adapter. After that, text
 * changes run filterPassengers, which refills searchResult and switches which views are shown.
 * Item taps edit selectedList, which is shared with the adapter. The title button runs
 * confirmSelection, which passes a sorted copy to selectCallback and closes the fragment.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.flight.R;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;
import java.util.Iterator;

public class PassengerSearchFragment extends CtripBaseFragmentV2 {
    EditText searchText;

    ImageView clearButton;

    PassengerSearchAdapter adapter;

    private CtripTitleView titleView;

    private TextView noResultView;

    private ListView resultList;

    private LinearLayout listContainer;

    /**
     * Read from the arguments and passed unchanged to the adapter; it is not checked anywhere else
     * in this class.
     */
    private boolean pageType = false;

    private int nameType = 1;

    private String departDate;

    /**
     * The full list that is searched. It is replaced by the argument list in loadArguments.
     */
    private ArrayList<CtripPassengerModel> allPassengers = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a non-empty argument list, so the adapter never
     * receives null here.
     */
    ArrayList<CtripPassengerModel> selectedList = new ArrayList<>();
    /**
     * The same instance is cleared and refilled on every search and then handed to the adapter
     * each time.
     */
    private ArrayList<CtripPassengerModel> searchResult = new ArrayList<>();

    FlightPersonListBaseFragment targetFragment;

    /**
     * While this is unset, confirmSelection does nothing and the fragment stays open.
     */
    private PassengerDataListener selectCallback;

    public static PassengerSearchFragment newInstance(Bundle arguments) {
        PassengerSearchFragment fragment = new PassengerSearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    /**
     * 获取传递参数
     */
    private void loadArguments() {
        // This runs from onCreate, before onCreateView reads these fields. The target fragment is
        // cast to FlightPersonListBaseFragment, so it must be that type. Item taps call it later
        // without a null check.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.pageType = arguments.getBoolean("TAG_PASSENGER_SEARCH_PAGE_TYPE", false);
            this.allPassengers = (ArrayList<CtripPassengerModel>) arguments.getSerializable(
                    "TAG_PASSENGER_SEARCH_ALL_PASSENGER");
            ArrayList<CtripPassengerModel> list = (ArrayList<CtripPassengerModel>) arguments.getSerializable
                    ("TAG_PASSENGER_SEARCH_SELECTED_LIST");
            if (list != null && list.size() > 0) {
                selectedList = list;
            }
            this.nameType = arguments.getInt("TAG_PASSENGER_SEARCH_NAME_TYPE", 1);
            this.departDate = arguments.getString("TAG_PASSENGER_SEARCH_DAPART_DATE");
            targetFragment = (FlightPersonListBaseFragment) getTargetFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "widget_person_search";
        // Tapping the search container hides the keyboard and dismisses the fragment.
        View rootView = inflater.inflate(R.layout.flight_passenger_search_fragment, null);
        View searchContainer = rootView.findViewById(R.id.search_container);
        if (searchContainer != null) {
            searchContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripInputMethodManager.hideSoftInput(PassengerSearchFragment.this);
                    dismissSelf();
                }
            });
        }
        titleView = (CtripTitleView) rootView.findViewById(R.id.search_title_view);
        initTitleView();
        noResultView = (TextView) rootView.findViewById(R.id.search_no_result_tv);
        searchText = (EditText) rootView.findViewById(R.id.search_text);
        clearButton = (ImageView) rootView.findViewById(R.id.search_clear_button);
        clearButton.setOnClickListener(clearClickListener);
        resultList = (ListView) rootView.findViewById(R.id.search_result_list);
        adapter = new PassengerSearchAdapter();
        adapter.init(nameType, pageType, departDate, itemClickListener);
        adapter.setSelectedList(selectedList);
        resultList.setAdapter(adapter);
        searchText.addTextChangedListener(textWatcher);
        CtripInputMethodManager.showSoftInput(searchText);
        listContainer = (LinearLayout) rootView.findViewById(R.id.search_list_container);
        // A click handler that does nothing, so taps on the list container are consumed here and
        // do not trigger any other action.
        listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The list container stays hidden until the first non-empty query.
        listContainer.setVisibility(View.GONE);
        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag on the results hides the keyboard. Returning false leaves the event to
                // the ListView, so scrolling and item clicks still work.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    CtripInputMethodManager.hideSoftInput(PassengerSearchFragment.this);
                }
                return false;
            }
        });
        return rootView;
    }

    private void initTitleView() {
        titleView.setTitleText(getString(R.string.flight_passenger_search_fragment_title));
        titleView.setTitleButtonText(getString(R.string.flight_passenger_search_fragment_finish));
        titleView.setOnTitleClickListener(titleClickListener);
    }

    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
        @Override
        public void onTitleClick(View v) {
        }

        @Override
        public void onLogoClick(View v) {
            CtripInputMethodManager.hideSoftInput(PassengerSearchFragment.this);
        }

        @Override
        public void onButtonClick(View v) {
            confirmSelection();
        }
    };

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_item");
            CtripPassengerModel selected = (CtripPassengerModel) v.getTag();
            boolean removed = false;
            // A tap toggles the passenger. Any entry with the same inforID is removed, and this
            // removal happens whatever the target fragment reports.
            for (Iterator<CtripPassengerModel> it = selectedList.iterator(); it.hasNext(); ) {
                CtripPassengerModel p = it.next();
                if (p.inforID == selected.inforID) {
                    removed = true;
                    it.remove();
                    break;
                }
            }
            // A passenger is added only if it was not just removed and the target fragment allows
            // searching and selecting it. For example, a first tap adds the passenger and a second
            // tap removes it.
            if (!removed && targetFragment.isSearchEnabled()) {
                if (targetFragment.isSelectable(selected)) {
                    // Validation runs only when no error is stored yet, so an earlier error text
                    // is kept. A failed check stores its error text on the model, and the
                    // passenger is added either way.
                    if (StringUtil.emptyOrNull(selected.passengerExtendModel.errorBizVerf)) {
                        DataVeryResult checkResult = targetFragment.passengerOperateCallback.isFlightPassengerDataValid
                                (getTag(), selected);
                        if (!checkResult.isVarifyPass()) {
                            selected.passengerExtendModel.errorBizVerf = checkResult.getErrorContent();
                        }
                    }
                    selectedList.add(selected);
                }
            }
            // The adapter is refreshed after every tap, even when nothing changed.
            adapter.setSelectedList(selectedList);
        }
    };

    /**
     * Builds the selection in three passes. The conditions are mutually exclusive and cover every
     * case, so each selected passenger appears exactly once, and the original order is kept within
     * each group. First come models with an error other than one fixed marker text, then models
     * whose error equals that marker, then models with no error. For example, [A no error, B
     * marker, C other error] becomes [C, B, A].
     */
    private ArrayList<CtripPassengerModel> buildSortedSelection() {
        ArrayList<CtripPassengerModel> selection = new ArrayList<>(this.selectedList.size());
        for (CtripPassengerModel model : selectedList) {
            if (!StringUtil.emptyOrNull(model.passengerExtendModel.errorBizVerf)
                    && !"\u4fe1\u606f\u4e0d\u5168\uff0c\u70b9\u51fb\u8865\u5145".equals(model.passengerExtendModel.errorBizVerf)) {
                selection.add(model);
            }
        }
        for (CtripPassengerModel model : this.selectedList) {
            if ("\u4fe1\u606f\u4e0d\u5168\uff0c\u70b9\u51fb\u8865\u5145".equals(model.passengerExtendModel.errorBizVerf)) {
                selection.add(model);
            }
        }
        for (CtripPassengerModel model : selectedList) {
            if (StringUtil.emptyOrNull(model.passengerExtendModel.errorBizVerf)) {
                selection.add(model);
            }
        }
        return selection;
    }

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchText.setText("");
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke runs a full search over all passengers.
            String text = s.toString();
            filterPassengers(text);
            // The visibility is changed only on a change of state. INVISIBLE, rather than GONE,
            // keeps the button's layout space.
            if (!StringUtil.emptyOrNull(text) && !(clearButton.getVisibility() == View.VISIBLE)) {
                clearButton.setVisibility(View.VISIBLE);
            } else if (StringUtil.emptyOrNull(text) && clearButton.getVisibility() == View.VISIBLE) {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Hides the keyboard and dismisses only after the callback has received the list.
     */
    final void confirmSelection() {
        if (selectCallback != null) {
            selectCallback.onPassengersSelected(buildSortedSelection());
            CtripInputMethodManager.hideSoftInput(this);
            dismissSelf();
        }
    }

    private void filterPassengers(String text) {
        searchResult.clear();
        // Matching is a case-insensitive prefix match on any of three names. For example, "zh"
        // matches a pinyin of "zhangsan" but not "anzhang".
        if (!text.isEmpty()) {
            for (CtripPassengerModel p : allPassengers) {
                String nameCN = p.nameCN.toLowerCase();
                String nameEN = p.nameEN.toLowerCase();
                String pinyin = p.pinYin.toLowerCase();
                String lowerText = text.toLowerCase();
                if (nameCN.startsWith(lowerText) || nameEN.startsWith
                        (lowerText) || pinyin.startsWith(lowerText)) {
                    searchResult.add(p);
                }
            }
            listContainer.setVisibility(View.VISIBLE);
            // With no matches, the list container stays visible and shows the no-result text
            // instead of the list.
            resultList.setVisibility(searchResult.size() > 0 ? View.VISIBLE : View.GONE);
            noResultView.setVisibility(searchResult.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // Empty text hides the whole list area. The adapter still receives the cleared list
            // below.
            listContainer.setVisibility(View.GONE);
        }

        adapter.setData(searchResult);
    }

    public void setSelectCallback(PassengerDataListener selectCallback) {
        this.selectCallback = selectCallback;
    }
}
