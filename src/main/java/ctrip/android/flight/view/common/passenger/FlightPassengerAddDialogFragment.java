/*
 * Shows a confirm dialog for adding a frequent passenger. On confirm it hands a new empty
 * passenger model, flagged true, to setPassengerChecked on the target fragment.
 */
package ctrip.android.flight.view.common.passenger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * 新增常用乘机人：确认后由打开它的列表页以一位空白乘机人打开编辑页
 */
public class FlightPassengerAddDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage("新增常用乘机人")
                .setPositiveButton("新增", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing happens when the dialog has no target fragment or the target is
                        // another fragment type. Cancel just closes the dialog.
                        if (getTargetFragment() instanceof FlightPersonListBaseFragment) {
                            ((FlightPersonListBaseFragment) getTargetFragment()).setPassengerChecked(new CtripPassengerModel(), true);
                        }
                    }
                }).setNegativeButton("取消", null).create();
    }
}
