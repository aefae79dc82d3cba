/*
 * Refresh callback that asks the fragment to update its baggage reminder, passing true on every
 * refresh.
 */
package ctrip.android.flight.view.global.fragment;

class GlobalOrderFragmentV2$49 implements RefreshCallback {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$49(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh() {
        this.this$0.updateBaggageReminder(true);
    }
}
