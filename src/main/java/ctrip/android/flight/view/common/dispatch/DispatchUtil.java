package ctrip.android.flight.view.common.dispatch;

public class DispatchUtil {
}
