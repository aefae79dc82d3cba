/*
 * Lays out one row per sell product of an order segment and keeps the product models in step with
 * choices made elsewhere. setData stores the fragment, products, passengers and segment index,
 * then builds one FlightOrderSellItemView per product, each bound back to this group. Rows report
 * events through handleSellEvent, which for event type 3 asks an order-confirm fragment to reload.
 * setPickUpProduct and setDropOffProduct write a price and choice into the matching models and
 * refresh the rows; the other public methods send one call to every row.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ctrip.android.flight.sender.common.model.FlightOrderSellProductModel;
import ctrip.android.flight.view.common.fragment.FlightOrderConfirmBaseFragment;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

public class FlightOrderSellItemViewGroup
        extends LinearLayout {
    private CtripBaseFragmentV2 fragment;
    private ArrayList<FlightOrderSellProductModel> productList;
    private ArrayList<CtripPassengerModel> passengerList;
    private int segmentIndex = 0;

    private Context context;

    public FlightOrderSellItemViewGroup(Context context) {
        super(context);
        this.context = context;
    }

    public FlightOrderSellItemViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Children are built only for a non-empty list. Each call adds rows after any already present,
     * and a null or empty list leaves the current rows as they are.
     */
    public void setData(CtripBaseFragmentV2 fragment, ArrayList<FlightOrderSellProductModel> productList, ArrayList<CtripPassengerModel> passengerList, int segmentIndex) {
        this.fragment = fragment;
        this.productList = productList;
        this.passengerList = passengerList;
        this.segmentIndex = segmentIndex;

        if (productList != null && productList.size() > 0) {
            addChildViews();
        }
    }

    // --------------------------------------------------------------------------------------------
    // Children views
    private void addChildViews() {
        for (FlightOrderSellProductModel model : productList) {
            // Each row gets this group, which is how it reaches handleSellEvent, plus the shared
            // passenger list and segment index.
            FlightOrderSellItemView productItem = new FlightOrderSellItemView(this.context);
            productItem.bindData(this, model, passengerList, segmentIndex);
            this.addView(productItem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // --------------------------------------------------------------------------------------------
    // Action
    protected void handleSellEvent(int eventType, boolean isPickUp, boolean isDropOff) {
        // Only event type 3 is forwarded, and pick-up wins when both flags are true. Nothing
        // happens unless the fragment is a FlightOrderConfirmBaseFragment: its initData handles
        // pick-up and its initView drop-off.
        if (eventType == 3) {
            if (isPickUp) {
                forwardPickUpAction();
            } else if (isDropOff) {
                forwardDropOffAction();
            }
        }
    }

    private void forwardPickUpAction() {
        if (fragment instanceof FlightOrderConfirmBaseFragment) {
            ((FlightOrderConfirmBaseFragment) fragment).initData();
        }
    }

    private void forwardDropOffAction() {
        if (fragment instanceof FlightOrderConfirmBaseFragment) {
            ((FlightOrderConfirmBaseFragment) fragment).initView();
        }
    }

    // --------------------------------------------------------------------------------------------
    // Public methods
    public void setPickUpProduct(String productInfoSelectBuy, int price) {
        for (FlightOrderSellProductModel model : productList) {
            if (model.isPickUp) {
                model.price = price;
                model.isSelectBuy = (price > 0);
                model.productInfoSelectBuy = productInfoSelectBuy;
            }
        }

        this.refreshChildren();
    }

    /**
     * Same rule as setPickUpProduct, applied to the drop-off models.
     */
    public void setDropOffProduct(String productInfoSelectBuy, int price) {
        for (FlightOrderSellProductModel model : productList) {
            if (model.isDropOff) {
                model.price = price;
                model.isSelectBuy = (price > 0);
                model.productInfoSelectBuy = productInfoSelectBuy;
            }
        }

        this.refreshChildren();
    }

    /**
     * Every child must be a FlightOrderSellItemView, as addChildViews adds, or the cast fails.
     */
    public void refreshChildren() {
        for (int index = 0; index < this.getChildCount(); index++) {
            ((FlightOrderSellItemView) this.getChildAt(index)).refresh();
        }
    }

    public void collapseChildren() {
        for (int index = 0; index < this.getChildCount(); index++) {
            ((FlightOrderSellItemView) this.getChildAt(index)).collapse();
        }
    }

    public void expandChildren() {
        for (int index = 0; index < this.getChildCount(); index++) {
            ((FlightOrderSellItemView) this.getChildAt(index)).expand();
        }
    }

    public void resetChildren() {
        for (int index = 0; index < this.getChildCount(); index++) {
            ((FlightOrderSellItemView) this.getChildAt(index)).reset();
        }
    }
}
