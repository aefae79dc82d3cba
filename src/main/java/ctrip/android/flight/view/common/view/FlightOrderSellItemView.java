/*
 * Shows one sold product as three stacked text views (name, info, price) built in code. bindData
 * keeps the group, the model and the other arguments, then calls refresh, which redraws everything
 * from the model's current fields. collapse and expand only change whether the info line may show.
 * reset writes the not-bought state back into the model object itself before redrawing. A tap is
 * forwarded to the group only after bindData has supplied both the group and the model.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightOrderSellProductModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * One sold product (pick-up / drop-off car ...) on the older inland confirm page: its name, the
 * bought text and price once bought, or its price remark before. A tap asks the group to open the
 * product's page (event 3).
 */
public class FlightOrderSellItemView extends LinearLayout implements View.OnClickListener {
    public static final int EVENT_OPEN_PRODUCT = 3;

    private FlightOrderSellItemViewGroup group;
    private FlightOrderSellProductModel model;
    private ArrayList<CtripPassengerModel> passengerList;
    private int segmentIndex;
    /**
     * Starts expanded, so the info line shows until collapse is called.
     */
    private boolean expanded = true;

    private final TextView nameText;
    private final TextView infoText;
    private final TextView priceText;

    public FlightOrderSellItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameText = new TextView(context);
        infoText = new TextView(context);
        priceText = new TextView(context);
        addView(nameText);
        addView(infoText);
        addView(priceText);
        setOnClickListener(this);
    }

    /**
     * Keeps the caller's model reference, so reset later changes the same object the caller holds.
     */
    public void bindData(FlightOrderSellItemViewGroup group, FlightOrderSellProductModel model, ArrayList<CtripPassengerModel> passengerList, int segmentIndex) {
        this.group = group;
        this.model = model;
        this.passengerList = passengerList;
        this.segmentIndex = segmentIndex;
        refresh();
    }

    /**
     * With no model bound yet the views keep whatever text they had, which is empty for a new
     * view.
     */
    public void refresh() {
        if (model == null) {
            return;
        }
        if (model.isSelectBuy) {
            // The bought name is used only when it is non-empty; otherwise the plain product name
            // shows.
            nameText.setText(StringUtil.emptyOrNull(model.productNameSelectBuy) ? model.productName : model.productNameSelectBuy);
            infoText.setText(model.productInfoSelectBuy);
            priceText.setText("¥" + StringUtil.toDecimalString(model.price));
            priceText.setVisibility(VISIBLE);
        } else {
            nameText.setText(model.productName);
            infoText.setText(model.productPriceRemark);
            priceText.setVisibility(GONE);
        }
        // The info line shows only when the view is expanded and the chosen text is non-empty. An
        // empty bought text or price remark hides it even while expanded.
        infoText.setVisibility(expanded && !StringUtil.emptyOrNull(infoText.getText().toString()) ? VISIBLE : GONE);
    }

    public void collapse() {
        expanded = false;
        refresh();
    }

    public void expand() {
        expanded = true;
        refresh();
    }

    /**
     * Back to not bought: no price, no bought text.
     */
    public void reset() {
        if (model != null) {
            // Clearing the flag, the price and the bought text on the shared model makes the next
            // refresh take the not-bought branch.
            model.isSelectBuy = false;
            model.price = 0;
            model.productInfoSelectBuy = "";
        }
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Before bindData both fields are null, so taps are ignored.
        if (group != null && model != null) {
            // The pick-up and drop-off flags go along so the group can tell which product was
            // tapped.
            group.handleSellEvent(EVENT_OPEN_PRODUCT, model.isPickUp, model.isDropOff);
        }
    }
}
