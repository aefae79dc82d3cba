/*
 * Renders an order-page card for an optional travel ticket add-on, with an expanded panel for
 * editing the choice and a brief panel for opting in. Both panels come from one inflated layout;
 * updateViews shows one of them based on the view model's isSwitchOpen and fills it from the view
 * model's getters. Taps on the expanded rows open push-up picker layers through the host fragment.
 * Each picker callback writes the choice into the shared view model, closes its layer by tag,
 * notifies the listener and re-renders. The host must call setArguments before any row is tapped,
 * because the fragment reference is only set there.
 */
package ctrip.android.flight.view.global.view;

import ctrip.android.flight.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.global.widget.FlightTravelTicketClassListView;
import ctrip.android.flight.view.global.widget.FlightTravelTicketPortListView;
import ctrip.android.flight.view.global.widget.FlightTravelTicketTimePickView;
import ctrip.android.flight.view.global.widget.FlightTravelTicketTypeListView;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.global.FlightTravelTicketClassViewModel;
import ctrip.android.flight.viewmodel.global.FlightTravelTicketPortViewModel;
import ctrip.android.flight.viewmodel.global.FlightTravelTicketViewModel;
import ctrip.android.flight.viewmodel.global.enumclass.FlightTravelTicketType;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Handles its own row clicks via onClick. The two switches use separate anonymous listeners.
 */
public class FlightOrderTravelTicketCardView extends LinearLayout implements View.OnClickListener {
    /**
     * A default instance lets initViews and the switch callbacks run before setArguments.
     * setArguments later replaces it with the host's model. The callbacks read this field when
     * they fire, so they always act on the current model.
     */
    private FlightTravelTicketViewModel viewModel = new FlightTravelTicketViewModel();
    /**
     * Holds the icon URL most recently handed to the image loader, so updateViews can skip
     * reloading an unchanged icon.
     */
    private String lastBriefIcon = "";

    private TextView detailTitle;
    private View expandedView;
    private View ticketTypeLayout;
    private TextView ticketTypeText;
    private TextView portSelectTitle;
    private TextView selectedPortText;
    private TextView portDescText;
    private TextView returnTimeText;
    private TextView goTimeText;
    private TextView goTimeDescText;
    private View ticketTimeInfoLayout;
    private View returnTimeLayout;
    private TextView seatInfoTagText;
    private TextView babyFreeTag;
    private ViewGroup seatPriceContainer;
    private TextView seatClassText;
    private View seatArrowView;

    private View briefLayout;
    private TextView briefTitleText;
    private TextView briefDescText;
    private ImageView briefIconImage;

    /**
     * Hosts the picker layers through showPushUpFloatLayer and closePushUpFloatLayer. It is null
     * until setArguments, so any picker opened before then would fail on this reference.
     */
    FlightIntlOrderFragment fragment;

    /**
     * Optional listener, called after every change to the selection. Every call site checks it for
     * null first.
     */
    private OnSelectionChangedListener listener = null;

    /**
     * Builds the view tree but does not render any data. Nothing is shown from a model until
     * setArguments or notifyPassengerListChange calls updateViews.
     */
    public FlightOrderTravelTicketCardView(Context context) {
        super(context);
        initViews();

    }

    /**
     * The XML-inflation constructor. It does the same setup as the code-only constructor.
     */
    public FlightOrderTravelTicketCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Keeps the fragment, model and listener together, then renders right away, so the card
     * reflects the passed model as soon as this returns.
     */
    public void setArguments(FlightIntlOrderFragment parentFragment, FlightTravelTicketViewModel model, OnSelectionChangedListener listener) {
        this.fragment = parentFragment;
        this.viewModel = model;
        this.listener = listener;
        updateViews();
    }


    /**
     * Inflates the card, caches every child view that updateViews writes to, and wires the clicks
     * and the two switches. It needs no model data, which is why it can run from the constructors.
     */
    private void initViews() {
        // Clears any existing children first, so calling this again cannot stack a second copy of
        // the layout.
        removeAllViews();
        View mainView = View.inflate(getContext(), R.layout.view_flight_global_order_travel_ticket_card_layout, null);
        addView(mainView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        expandedView = mainView.findViewById(R.id.layout_order_travel_ticket_card_expand);
        detailTitle = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_title);
        ticketTypeLayout = expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_ticket_type);
        ticketTypeText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_ticket_type_name);
        portSelectTitle = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_port_select_title);
        selectedPortText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_selected_port);
        portDescText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_port_desc);

        ticketTimeInfoLayout = expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_ticket_time_info);
        goTimeText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_ticket_time_info_go_time);
        goTimeDescText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_ticket_time_info_go_time_desc);
        returnTimeLayout = expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_ticket_time_info_return_time);
        returnTimeText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_ticket_time_info_return_time);

        seatInfoTagText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_seat_info_tag);
        babyFreeTag = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_seat_info_baby_free_tag);
        seatPriceContainer = expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_seat_info_price_container);
        seatClassText = expandedView.findViewById(R.id.txt_order_travel_ticket_card_expand_seat_info_class);
        seatArrowView = expandedView.findViewById(R.id.img_order_travel_ticket_card_expand_seat_info_right_arrow);

        // The six click targets all go to onClick, which tells them apart by view id. The title
        // row shares a branch with the brief title.
        expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_title_layout).setOnClickListener(this);
        ticketTypeLayout.setOnClickListener(this);
        expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_port_select).setOnClickListener(this);
        expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_ticket_time_info_go_time).setOnClickListener(this);
        returnTimeLayout.setOnClickListener(this);
        expandedView.findViewById(R.id.layout_order_travel_ticket_card_expand_seat_info).setOnClickListener(this);
        // The switch on the expanded panel. Turning it off withdraws the purchase choice.
        CtripFlightSimpleSwitch closeBtn = expandedView.findViewById(R.id.switch_order_travel_ticket_card_expand_title_btn);
        closeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the off transition changes the model. Whether or not it did, the tap is
                // still logged below.
                if (!isChecked) {
                    viewModel.isSelectBuy = false;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    updateViews();
                }
                // the switch springs back; the brief layout now shows the new state
                buttonView.setChecked(true);

                // Logging is wrapped so that a failure in tracking, or a null trace model, cannot
                // break the toggle that already ran above.
                try {
                    CtripActionLogUtil.logCode("c_close_hk");
                    viewModel.getLogTraceModel().info++;
                } catch (Exception e) {
                    FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
                }


            }
        });
        // The resting state is on, matching the spring-back call inside the listener.
        closeBtn.setChecked(true);

        briefLayout = mainView.findViewById(R.id.layout_order_travel_ticket_card_brief);
        briefTitleText = mainView.findViewById(R.id.txt_order_travel_ticket_card_brief_title);
        briefDescText = mainView.findViewById(R.id.txt_order_travel_ticket_card_brief_desc);
        briefIconImage = mainView.findViewById(R.id.img_order_travel_ticket_card_brief_icon);

        View briefBtn = mainView.findViewById(R.id.layout_order_travel_ticket_card_brief_title);
        // These close-related parts of the brief layout are hidden here and are never shown again
        // anywhere in this class.
        mainView.findViewById(R.id.img_order_travel_ticket_card_brief_close_icon).setVisibility(GONE);
        mainView.findViewById(R.id.txt_order_travel_ticket_card_brief_close_text).setVisibility(GONE);
        mainView.findViewById(R.id.txt_order_travel_ticket_card_brief_close_text_zhu).setVisibility(GONE);
        mainView.findViewById(R.id.txt_order_travel_ticket_card_brief_close_text_shi).setVisibility(GONE);
        mainView.findViewById(R.id.txt_order_travel_ticket_card_brief_btn_text).setVisibility(GONE);

        briefBtn.setOnClickListener(this);
        CtripFlightSimpleSwitch expandBtn = briefLayout.findViewById(R.id.switch_order_travel_ticket_card_brief_btn);
        // The switch on the brief panel. Turning it on opts in to the purchase.
        expandBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the on transition sets isSelectBuy to true and notifies. The log call below
                // runs for every callback.
                if (isChecked) {
                    viewModel.isSelectBuy = true;

                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    updateViews();
                }
                // the switch springs back; the expanded layout now shows the new state
                buttonView.setChecked(false);

                try {
                    CtripActionLogUtil.logCode("c_open_hk");
                    viewModel.getLogTraceModel().info++;

                } catch (Exception e) {
                    FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
                }


            }
        });
        // The resting state is off, mirroring the spring-back inside the listener.
        expandBtn.setChecked(false);

    }

    /**
     * Redraws the card from the view model. It is called after every model change in this class.
     * It fills only the visible panel, so the hidden panel's text can be stale until it is shown.
     */
    private void updateViews() {

        // Hides the whole card when the model says the add-on does not apply. The panel is still
        // updated underneath, so it is ready if the card reappears.
        setVisibility(viewModel.isTravelTicketViewVisible() ? VISIBLE : GONE);

        // The two panels are mutually exclusive: exactly one of the expanded and brief layouts is
        // VISIBLE after these lines.
        boolean isExpanded = viewModel.isSwitchOpen();
        expandedView.setVisibility(isExpanded ? VISIBLE : GONE);
        briefLayout.setVisibility(isExpanded ? GONE : VISIBLE);
        if (isExpanded) {
            //detail view
            FlightCommonUtil.updateTextView(detailTitle, viewModel.getTravelTicketDetailTitleText());

            // The type row is hidden when the model has no type to choose, but its text is still
            // refreshed.
            ticketTypeLayout.setVisibility(viewModel.isNeedSelectTravelTicketType() ? VISIBLE : GONE);
            FlightCommonUtil.updateTextView(ticketTypeText, viewModel.getTravelTicketTypeName());

            FlightCommonUtil.updateTextView(portSelectTitle, viewModel.getPortSelectTitle());
            FlightCommonUtil.updateTextView(selectedPortText, viewModel.getSelectedPortName());
            FlightCommonUtil.updateTextView(portDescText, viewModel.getSelectPortDesc());

            // The return-time row has its own visibility flag inside the time block. It can be
            // hidden while the departure time stays visible.
            ticketTimeInfoLayout.setVisibility(viewModel.isTicketTimeInfoVisible() ? VISIBLE : GONE);
            returnTimeLayout.setVisibility(viewModel.isReturnTimeSelectVisible() ? VISIBLE : GONE);
            FlightCommonUtil.updateTextView(goTimeText, viewModel.getGoTime4Display());
            FlightCommonUtil.updateTextView(goTimeDescText, viewModel.getGoTimeDesc());
            FlightCommonUtil.updateTextView(returnTimeText, viewModel.getReturnTime4Display());

            FlightCommonUtil.updateTextView(seatClassText, viewModel.getSeatInfoClassName());
            seatArrowView.setVisibility(viewModel.isShowSeatInfoRightArrow() ? VISIBLE : GONE);

            // setText runs only when the tag text actually differs, which avoids a redundant
            // relayout of the row on every refresh.
            String currentTag = seatInfoTagText.getText().toString();
            String newTag = viewModel.getSeatInfoTagText();
            if (!currentTag.equals(newTag)) {
                seatInfoTagText.setText(newTag);

            }

            // An empty or null tag hides the label instead of leaving an empty badge.
            if (StringUtil.emptyOrNull(newTag)) {
                seatInfoTagText.setVisibility(GONE);
            } else {
                seatInfoTagText.setVisibility(VISIBLE);
            }
            babyFreeTag.setVisibility(viewModel.isBabyFreeTagVisible() ? VISIBLE : GONE);

            //prices texts: rebuild only when they changed

            ArrayList<String> prices = new ArrayList<>();
            // Reads back the texts currently shown in the price container, so they can be compared
            // with the model's list.
            int childCount = seatPriceContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = seatPriceContainer.getChildAt(i);
                if (childView instanceof TextView) {
                    prices.add(((TextView) childView).getText().toString());
                }
            }
            ArrayList<String> textList = viewModel.getSeatInfoPriceTextList();

            boolean needUpdateViews = false;
            // A length mismatch forces a rebuild without element checks. For example, two shown
            // prices against three new ones rebuild at once.
            if (prices.size() != textList.size()) {
                needUpdateViews = true;
            } else {
                int size = textList.size();
                // With equal lengths, any position whose text differs marks a rebuild. Order
                // matters, so the same prices in swapped order also rebuild.
                for (int i = 0; i < size; i++) {
                    if (!textList.get(i).equals(prices.get(i))) {
                        needUpdateViews = true;
                    }
                }
            }

            if (needUpdateViews) {
                // Rebuilds all the price rows from scratch rather than patching individual
                // TextViews.
                seatPriceContainer.removeAllViews();
                boolean isFirstItem = true;
                for (String textItem : textList) {
                    TextView textView = new TextView(getContext());
                    textView.setTextAppearance(getContext(), R.style.flight_global_style_n6);
                    textView.setIncludeFontPadding(false);
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Only rows after the first get an 8dp top gap. Three prices get top margins
                    // of 0, 8dp and 8dp.
                    if (!isFirstItem) {
                        params.topMargin = DeviceInfoUtil.getPixelFromDip(8.0f);
                    } else {
                        isFirstItem = false;
                    }
                    textView.setLayoutParams(params);
                    textView.setText(textItem);
                    seatPriceContainer.addView(textView);
                }

            }

        } else {
            //brief view
            FlightCommonUtil.updateTextView(briefTitleText, viewModel.getTravelTicketBriefTitleText());
            FlightCommonUtil.updateTextView(briefDescText, viewModel.getTravelTicketBriefDesc());

            // The image is reloaded only when the URL changes. lastBriefIcon records the URL most
            // recently passed to the loader.
            String iconUrl = viewModel.getTravelTicketBriefIcon();
            if (!iconUrl.equals(lastBriefIcon)) {
                FlightCommonUtil.processImageLoad(getClass().getName(), briefIconImage, iconUrl, true);
                lastBriefIcon = iconUrl;
            }
        }

    }

    /**
     * Opens the ticket-type list preselected with the current type. Choosing a type applies it,
     * closes the layer, notifies the listener and then redraws the card.
     */
    private void showTicketTypePicker() {
        FlightTravelTicketTypeListView view = new FlightTravelTicketTypeListView(getContext());
        view.setArguments(viewModel.getSelectedTicketType(), (FlightTravelTicketType type) -> {
            viewModel.setSelectedTicketType(type);
            // The close tag must equal the tag passed to showPushUpFloatLayer below, or this layer
            // stays open.
            fragment.closePushUpFloatLayer("tag_travel_ticket_type");

            if (listener != null) {
                listener.onSelectionChanged();
            }
            updateViews();
        });
        // The layer is shown only after its callback is wired, so a selection always reaches the
        // model.
        fragment.showPushUpFloatLayer(view, "tag_travel_ticket_type");
    }

    /**
     * The port list gets the ticket type, the one-way flag and both port lists. The callback
     * receives the outbound and return ports together and stores them in one call.
     */
    private void showPortPicker() {
        FlightTravelTicketPortListView view = new FlightTravelTicketPortListView(getContext());
        view.setArguments(viewModel.getSelectedTicketType(),
                viewModel.isSelectedSingleTrip(),
                viewModel.getGoPortList4Select(),
                viewModel.getBackPortList4Select(),
                viewModel.getSelectedPortName(),
                viewModel.getLogTraceModel(),
                (FlightTravelTicketPortViewModel goPort, FlightTravelTicketPortViewModel backPort) -> {
                    viewModel.setSelectedPort(goPort, backPort);
                    // Layer tags are matched as exact strings. This one must stay identical to the
                    // one used in showPushUpFloatLayer below.
                    fragment.closePushUpFloatLayer("tag_travel_ticke_port");

                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    updateViews();
                });
        fragment.showPushUpFloatLayer(view, "tag_travel_ticke_port");
    }

    /**
     * Lists the available departure times with the current one preselected. The chosen Calendar is
     * stored with setSelectedGoRunTime.
     */
    private void showGoTimePicker() {
        FlightTravelTicketTimePickView view = new FlightTravelTicketTimePickView(getContext());
        view.setArguments(viewModel.getGoTimeList4Select(), viewModel.getSelectedGoDateTime(), (Calendar time) -> {
            viewModel.setSelectedGoRunTime(time);
            fragment.closePushUpFloatLayer("tag_travel_ticket_go_time");

            if (listener != null) {
                listener.onSelectionChanged();
            }
            updateViews();
        });
        fragment.showPushUpFloatLayer(view, "tag_travel_ticket_go_time");
    }

    /**
     * Works like the departure picker, but reads the return list and selection and stores the
     * result with setSelectedBackRunTime.
     */
    private void showReturnTimePicker() {
        FlightTravelTicketTimePickView view = new FlightTravelTicketTimePickView(getContext());
        view.setArguments(viewModel.getReturnTimeList4Select(), viewModel.getSelectedReturnDateTime(), (Calendar time) -> {
            viewModel.setSelectedBackRunTime(time);
            fragment.closePushUpFloatLayer("tag_travel_ticket_return_time");

            if (listener != null) {
                listener.onSelectionChanged();
            }
            updateViews();
        });
        fragment.showPushUpFloatLayer(view, "tag_travel_ticket_return_time");
    }

    /**
     * Does nothing when class selection is disabled. onClick still logs the tap even then.
     */
    private void showClassPicker() {
        if (!viewModel.isClassSelectedEnable()) {
            return;
        }
        FlightTravelTicketClassListView view = new FlightTravelTicketClassListView(getContext());
        view.setArguments(viewModel.getGoClassList4Select(), viewModel.getReturnClassList4Select(), viewModel.getPassengerList(), viewModel.getGoDepartDateTime(),
                viewModel.getSeatInfoClassName(),
                (FlightTravelTicketClassViewModel goClassViewModel, FlightTravelTicketClassViewModel returnClassViewModel) -> {
                    // Validation fills this builder with a message. checkSelectedData runs on the
                    // model's existing data, before the picked classes are stored.
                    StringBuilder checkResult = new StringBuilder();
                    // On failure, the toast shows the message and the layer stays open. No class
                    // is applied, no listener is called and nothing is redrawn.
                    if (!viewModel.checkSelectedData(checkResult)) {
                        CommonUtil.showToast(checkResult.toString());
                    } else {
                        viewModel.setSelectedClass(goClassViewModel, returnClassViewModel);
                        fragment.closePushUpFloatLayer("tag_travel_ticket_class");

                        if (listener != null) {
                            listener.onSelectionChanged();
                        }
                        updateViews();
                    }
                });
        fragment.showPushUpFloatLayer(view, "tag_travel_ticket_class");
    }


    /**
     * Dispatches by view id. Each branch first opens its UI, then logs a click code and bumps the
     * matching counter on the model's trace object.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the title on either panel opens an online mask layer. A non-Activity context
        // returns early, without showing anything or logging.
        if (id == R.id.layout_order_travel_ticket_card_brief_title || id == R.id.layout_order_travel_ticket_card_expand_title_layout) {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                return;
            }
            FlightDynamicFloatModel.Builder builder = new FlightDynamicFloatModel.Builder();
            // The script key comes from the view model, so the content of the layer is chosen by
            // the model, not by this view.
            builder.setSourceType(2).setScriptKey(viewModel.getTravelTicketBriefDescScriptKey());

            // The cast is safe from here on because of the instanceof check just above.
            FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer((Activity) context, builder.build());
            try {
                CtripActionLogUtil.logCode("c_detail_hk");
                viewModel.getLogTraceModel().c_detail_hk++;
            } catch (Exception e) {
                FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
            }
        } else if (id == R.id.layout_order_travel_ticket_card_expand_ticket_type) {
            showTicketTypePicker();
            try {
                CtripActionLogUtil.logCode("c_barge_hk");
                viewModel.getLogTraceModel().c_barge_hk++;
            } catch (Exception e) {
                FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
            }
        } else if (id == R.id.layout_order_travel_ticket_card_expand_port_select) {
            showPortPicker();
            try {
                CtripActionLogUtil.logCode("c_dpart_hk");
                viewModel.getLogTraceModel().c_dpart_hk++;
            } catch (Exception e) {
                FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
            }
        } else if (id == R.id.layout_order_travel_ticket_card_expand_ticket_time_info_go_time) {
            showGoTimePicker();
            try {
                CtripActionLogUtil.logCode("c_time_hk");
                viewModel.getLogTraceModel().c_time_hk++;
            } catch (Exception e) {
                FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
            }
        } else if (id == R.id.layout_order_travel_ticket_card_expand_ticket_time_info_return_time) {
            showReturnTimePicker();
            try {
                CtripActionLogUtil.logCode("c_time_hk");
                viewModel.getLogTraceModel().c_time_hk++;
            } catch (Exception e) {
                FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
            }
        } else if (id == R.id.layout_order_travel_ticket_card_expand_seat_info) {
            showClassPicker();
            try {
                CtripActionLogUtil.logCode("c_class_hk");
                viewModel.getLogTraceModel().c_class_hk++;
            } catch (Exception e) {
                FlightLogUtil.logException("FlightOrderTravelTicketCardView", e);
            }
        }
    }

    /**
     * Stores the new passenger list, which the class picker later reads through getPassengerList.
     * It then redraws, since values shown on the card may come from the passengers.
     */
    public void notifyPassengerListChange(ArrayList<CtripPassengerModel> passengers) {
        viewModel.setPassengerList(passengers);
        updateViews();
    }

    /**
     * Signals that the user changed the add-on selection. It fires on switch changes, picker
     * choices and validated class choices, but not on passenger updates.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
