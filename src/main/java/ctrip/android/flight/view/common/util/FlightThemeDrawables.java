/*
 * Loads theme images and colours from a theme's local directory and turns them into state-aware
 * drawables and text colours for views. It also offers helpers to convert dp codes to pixels and
 * to read an image's aspect ratio. Every file path is the theme's local path with a file name from
 * the ViewStyle appended, and decoding runs with BitmapFactory on the calling thread.
 * applyThemeStyle treats the image, text and background parts separately, and a null view skips
 * its part.
 */
package ctrip.android.flight.view.common.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.bootstrap.ThemeInfo;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

public class FlightThemeDrawables {

    /**
     * Convert a string representing dp to actual pixels used in physical screen
     *
     * @param dp string representing dp
     * @return actual pixels
     */
    public static int dipCodeToPixels(String dp) {
        // Parses the string as an integer, divides it by 2.0375 and converts that dp value to
        // pixels. For example, "163" becomes 80 dp before conversion. Non-numeric input throws
        // NumberFormatException.
        return DeviceInfoUtil.getPixelFromDip(Integer.parseInt(dp) / 2.0375f);
    }

    /**
     * Find background images and apply the images to target views
     *
     * @return whether the style has been applied to the target view successfully
     */
    public static boolean applyThemeStyle(ThemeInfo.ViewStyle style, ThemeInfo themeInfo, @Nullable ImageView imageView, @Nullable TextView textView, @Nullable View parent) {
        // hasApply is cleared only when a non-null view gets nothing applied. Views passed as null
        // do not affect it, so passing three null views returns true.
        boolean hasApply = true;
        if (style == null || themeInfo == null) {
            return false;
        }
        if (imageView != null) {
            Bitmap selectedBm = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + style.imgSelectedName);
            Bitmap pressedBm = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + style.imgPressedName);
            Bitmap normalBm = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + style.imgNormalName);
            // decodeFile gives null for a missing or unreadable file, so only the bitmaps that
            // load become states. If none of the three loads, the ImageView keeps its current
            // image.
            if (pressedBm != null || normalBm != null || selectedBm != null) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                // StateListDrawable uses the first state set that matches, in insertion order. A
                // pressed image therefore wins over selected, and selected wins over the enabled
                // image.
                if (pressedBm != null) {
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(pressedBm));
                }
                if (selectedBm != null) {
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(selectedBm));
                }
                if (normalBm != null) {
                    stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(normalBm));
                }
                imageView.setImageDrawable(stateListDrawable);
            } else {
                hasApply = false;
            }
        }

        if (textView != null) {
            Integer textColorPressed = null;
            Integer textColorNormal = null;
            // Each colour is parsed in its own try, so a bad pressed colour still lets the normal
            // one apply. A parse failure is only logged and leaves that colour null.
            try {
                textColorPressed = Color.parseColor(style.textColorPress);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
            try {
                textColorNormal = Color.parseColor(style.textColorNormal);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }

            ColorStateList colorStateList = null;
            // The negated attribute matches the not-pressed state, so with both colours the
            // pressed and normal states each get their own colour.
            if (textColorPressed != null && textColorNormal != null) {
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed}, new int[]{-android.R.attr.state_pressed}
                }, new int[]{textColorPressed, textColorNormal});
            } else if (textColorPressed != null) {
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed}
                }, new int[]{textColorPressed});
            } else if (textColorNormal != null) {
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_pressed}
                }, new int[]{textColorNormal});
            }
            // A TextView counts as failed only when neither colour parses.
            if (colorStateList == null) {
                hasApply = false;
            } else {
                textView.setTextColor(colorStateList);
            }
        }

        if (parent != null) {
            // The background uses its own pair of file names and has no selected state, unlike the
            // foreground image.
            Bitmap pressedBm = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + style.imgBackgroundPressedName);
            Bitmap normalBm = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + style.imgBackgroundNormalName);
            if (pressedBm != null || normalBm != null) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                if (pressedBm != null) {
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(pressedBm));
                }
                if (normalBm != null) {
                    stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(normalBm));
                }
                // Replaces the parent's whole background with the state list.
                parent.setBackgroundDrawable(stateListDrawable);
            } else {
                hasApply = false;
            }
        }

        return hasApply;
    }

    /**
     * Get the aspectRatio of the background image
     *
     * @param picName   image file name
     * @param themeInfo theme info
     * @return aspect ratio
     */
    public static double getImageAspectRatio(String picName, ThemeInfo themeInfo) {
        // Unlike applyThemeStyle, this throws IllegalArgumentException instead of returning a
        // fallback. It does so both for null arguments and for a file that cannot be decoded, so
        // callers must handle the exception.
        if (themeInfo == null || picName == null) {
            throw new IllegalArgumentException("Arguments should not be null");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + picName);
        if (bitmap == null) {
            throw new IllegalArgumentException("Image file path is illegal");
        }
        // Width divided by height as a double; for example, a 750x300 bitmap gives 2.5. The whole
        // bitmap is decoded just to read its size.
        return (1.0 * (bitmap.getWidth())) / (1.0 * (bitmap.getHeight()));
    }
}
