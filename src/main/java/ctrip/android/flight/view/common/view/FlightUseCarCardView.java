/*
 * Hosts one car-service card chosen by the model's useCarSourceType. Type 0 builds a
 * FlightCarCardForOther and type 1 builds a FlightCarCardForDirect; any other value shows nothing.
 * bindUseCarModel must run first: it creates the card, and updateCard, refreshCard and
 * setClickListener only pass data or the listener to a card that already exists. A separate backup
 * model can be stored and compared field by field against the bound model.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;

public class FlightUseCarCardView extends FrameLayout {

    private Context context;
    private OnClickListener clickListener;
    private FlightCarCardForDirect directCarCard;
    private FlightCarCardForOther otherCarCard;
    private FlightUseCarViewModel useCarViewModel;
    private FlightUseCarViewModel backupModel;

    public FlightUseCarCardView(Context context) {
        super(context);
        this.context = context;
    }

    public FlightUseCarCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The model is stored even when null, and refreshCard then does nothing. Each call builds and
     * adds a new card; views added by earlier calls are left in place.
     */
    public void bindUseCarModel(FlightUseCarViewModel useCarViewModel) {
        this.useCarViewModel = useCarViewModel;
        if (useCarViewModel == null) return;
        // 1：直接调度，0 代叫
        if (useCarViewModel.useCarSourceType == 0) {
            otherCarCard = new FlightCarCardForOther(context, this);
            otherCarCard.bind(useCarViewModel);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(otherCarCard, params);
        } else if (useCarViewModel.useCarSourceType == 1) {
            directCarCard = new FlightCarCardForDirect(context, this);
            directCarCard.bind(useCarViewModel);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(directCarCard, params);
        }
    }

    public void refreshCard() {
        if (useCarViewModel != null) {
            updateCard(useCarViewModel);
        }
    }

    /**
     * Rebinds only the card matching the passed model's type. If the model's type differs from the
     * one used at bind time, that card was never created and nothing happens.
     */
    public void updateCard(FlightUseCarViewModel model) {
        if (model == null) return;
        if (model.useCarSourceType == 0) {
            if (otherCarCard != null) {
                otherCarCard.bind(model);
            }
        } else if (model.useCarSourceType == 1) {
            if (directCarCard != null) {
                directCarCard.bind(model);
            }
        }
    }

    public FlightUseCarViewModel getUseCarViewModel() {
        return useCarViewModel;
    }

    /**
     * Reads the bound model's type without a null check, so bindUseCarModel must have stored a
     * non-null model first.
     */
    public void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        if (useCarViewModel.useCarSourceType == 0) {
            if (otherCarCard != null) {
                otherCarCard.setClickListener(clickListener);
            }
        } else if (useCarViewModel.useCarSourceType == 1) {
            if (directCarCard != null) {
                directCarCard.setClickListener(clickListener);
            }
        }
    }

    public void setBackupModel(FlightUseCarViewModel model) {
        this.backupModel = model;
    }

    public FlightUseCarViewModel getBackupModel() {
        return backupModel;
    }

    /**
     * Needs a backup model set through setBackupModel and a bound model. An empty priceMark on the
     * backup reports no change. Otherwise any difference in contact phone, passenger name, vehicle
     * type, use date-time or address detail returns true, and all five equal returns false.
     */
    public boolean hasBackupChanged() {
        if (backupModel.priceMark.isEmpty()) return false;
        if (!backupModel.carContactInfoModel.phone.equals(useCarViewModel.carContactInfoModel.phone)
            || !backupModel.carContactInfoModel.passengerName.equals(useCarViewModel.carContactInfoModel.passengerName)
            || backupModel.vehicleInfoModel.vehicleType != useCarViewModel.vehicleInfoModel.vehicleType
            || !backupModel.useCarDateTime.equals(useCarViewModel.useCarDateTime)
            || !backupModel.useCarAddressInfoModel.addressDetail.equals(useCarViewModel.useCarAddressInfoModel.addressDetail)) {
            return true;
        }
        return false;
    }

}
