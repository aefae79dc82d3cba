package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ctrip.android.flight.R

/**
 * The two images of the city exchange button (the inner arrows and the ring): the theme's when it gives them,
 * else the plain ones; a button that cannot exchange (a country or area picked) shows them black.
 */
class ExchangeIconHelper(private val context: Context) {

    private var themeInDrawable: Drawable? = null
    private var themeOutDrawable: Drawable? = null

    fun setInDrawable(drawable: Drawable) {
        themeInDrawable = drawable
    }

    fun setOutDrawable(drawable: Drawable) {
        themeOutDrawable = drawable
    }

    fun inDrawable(isEnabled: Boolean): Drawable? =
        if (!isEnabled) ContextCompat.getDrawable(context, R.drawable.global_ic_exchange_in_black)
        else themeInDrawable ?: ContextCompat.getDrawable(context, R.drawable.global_ic_exchange_in)

    fun outDrawable(isEnabled: Boolean): Drawable? =
        if (!isEnabled) ContextCompat.getDrawable(context, R.drawable.global_ic_exchange_out_black)
        else themeOutDrawable ?: ContextCompat.getDrawable(context, R.drawable.global_ic_exchange_out)
}
