package ctrip.android.flight.view.inland.fragment;

public class DispatchEditDialogButtons {
}
