package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class GlobalOrderFragmentV2$46 implements View.OnClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$46(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        // Looks the tag up in the activity's fragment manager, so the dialog must have been added
        // there.
        CtripFragmentExchangeController.removeFragment(this.this$0.getActivity().getSupportFragmentManager(), "Tag_custom_dialog_1");
    }
}
