/*
 * Scales an int by numerator/denominator using integer division, so denominator must be non-zero.
 */
package ctrip.android.flight.view.model;

import android.view.View;

/**
 * 按比例缩放的model
 * 
 * 
 */
public class ViewScaler {

    public int numerator = 0;
    public int denominator = 0;
    public View view;

    public int scale(int h) {
	return (numerator * h) / denominator;
    }
}
