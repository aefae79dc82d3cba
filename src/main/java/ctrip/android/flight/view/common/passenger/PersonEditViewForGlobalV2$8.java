package ctrip.android.flight.view.common.passenger;

import android.view.View;

/**
 * Focus listener that calls onInputsFocusLost only when focus leaves and pairedInput is not
 * focused either.
 */
class PersonEditViewForGlobalV2$8 implements View.OnFocusChangeListener {

	final PersonEditViewForGlobalV2 outerView;

	PersonEditViewForGlobalV2$8(PersonEditViewForGlobalV2 editView) 
	{
		outerView = editView;
	}

	@Override
	public void onFocusChange(View view, boolean flag) {
        // act only once neither input holds the focus any more
        if(outerView.pairedInput.isFocused() || flag)
            return;
        outerView.onInputsFocusLost();
    }
}
