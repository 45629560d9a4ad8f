/*
 * Builds and shows a custom-looking Toast. Callers fill the public fields of Builder and call
 * show(), which copies them into a new CustomToast and inflates the toast layout. It then applies
 * settings in a fixed order: background drawable, text, icons with padding, and finally the
 * Toast's gravity and duration. When styleResId is nonzero, values read from that style replace
 * the builder's values. For colors, text size, stroke, font and icons, zero means the setting was
 * not given, and for the corner radius -1 does, so the layout's own look is kept.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import c.g.b.a.h.a.o02;

@SuppressLint("ViewConstructor")
public class CustomToast extends LinearLayout {

    public Toast toast;
    public int duration;
    public int gravity;
    public String message;
    public int backgroundColor;
    public int cornerRadius;
    public int textColor;
    public int iconStartRes, iconEndRes;
    public TextView messageView;
    public LinearLayout rootLayout;
    public int fontResId;
    public int strokeColor;
    public int strokeWidth;
    public boolean solidBackground;
    public boolean textBold;
    public float textSize;
    public boolean textSizeSet = false;
    public int styleResId;
    public TypedArray styledAttributes;

    /**
     * Copies each builder setting into fields of its own, so show() can adjust them on the toast
     * without changing the builder.
     */
    private CustomToast(Builder builder) {
        super(builder.context);
        this.backgroundColor = builder.backgroundColor;
        this.cornerRadius = builder.cornerRadius;
        this.iconEndRes = builder.iconEndRes;
        this.iconStartRes = builder.iconStartRes;
        this.strokeColor = builder.strokeColor;
        this.strokeWidth = builder.strokeWidth;
        this.solidBackground = builder.solidBackground;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.textBold = builder.textBold;
        this.fontResId = builder.fontResId;
        this.message = builder.message;
        this.gravity = builder.gravity;
        this.duration = builder.duration;
    }

    public static class Builder {
        public final Context context;
        public int duration;
        public String message;
        public int fontResId;
        public int backgroundColor;
        public int textColor;
        public int gravity;
        /**
         * -1 marks that no radius was given; any value of 0 or more is applied in show(), and 0
         * gives square corners.
         */
        public int cornerRadius = -1;
        public int iconStartRes, iconEndRes;
        public float textSize;
        public boolean textBold;
        public int strokeColor, strokeWidth;
        public boolean solidBackground;
        public Builder(Context context) {
            this.context = context;
            // A toast with no other setting appears at the bottom.
            this.gravity = Gravity.BOTTOM;
        }

        /**
         * Each call builds a new CustomToast and Toast from the builder's current values, so one
         * builder can show several toasts.
         */
        public void show() {
            CustomToast customToast = new CustomToast(this);
            // Inflating with a null parent leaves the inflated view as its own root, so
            // getRootView returns the layout's top LinearLayout.
            View view = inflate(customToast.getContext(), LayoutResources.styleable_layout, null);
            customToast.rootLayout = (LinearLayout) view.getRootView();
            customToast.messageView = view.findViewById(IdResources.textview);
            // The typed array is obtained only for a positive style id and is recycled near the
            // end of show(), after the last attribute read.
            if (customToast.styleResId > 0) {
                customToast.styledAttributes = customToast.getContext().obtainStyledAttributes(customToast.styleResId, StyleableResources.StyleableToast);
            }
            if (customToast.styleResId != 0) {
                int bgColor = ContextCompat.getColor(customToast.getContext(),ColorResources.default_background_color);
                int radius = (int) customToast.getResources().getDimension(DimenResources.default_corner_radius);
                customToast.solidBackground = customToast.styledAttributes.getBoolean(StyleableResources.StyleableToast_stSolidBackground, false);
                customToast.backgroundColor = customToast.styledAttributes.getColor(StyleableResources.StyleableToast_stColorBackground, bgColor);
                customToast.cornerRadius = (int) customToast.styledAttributes.getDimension(StyleableResources.StyleableToast_stRadius, radius);
                customToast.duration = customToast.styledAttributes.getInt(StyleableResources.StyleableToast_stLength, Toast.LENGTH_SHORT);
                customToast.gravity = customToast.styledAttributes.getInt(StyleableResources.StyleableToast_stGravity, Gravity.BOTTOM);
                // The style stores gravity as a small code: 1 maps to Gravity.CENTER and 2 to
                // Gravity.TOP. Any other value is used as is, and Gravity.BOTTOM is the default
                // when the attribute is absent. For example, stGravity 2 makes the toast appear at
                // the top.
                if (customToast.gravity == 1)
                    customToast.gravity = Gravity.CENTER;
                else if (customToast.gravity == 2)
                    customToast.gravity = Gravity.TOP;

                // The stroke is taken from the style only when both color and width are present; a
                // style with a width but no color keeps the builder's stroke.
                if (customToast.styledAttributes.hasValue(StyleableResources.StyleableToast_stStrokeColor) && customToast.styledAttributes.hasValue(StyleableResources.StyleableToast_stStrokeWidth)) {
                    customToast.strokeWidth = (int) customToast.styledAttributes.getDimension(StyleableResources.StyleableToast_stStrokeWidth, 0);
                    customToast.strokeColor = customToast.styledAttributes.getColor(StyleableResources.StyleableToast_stStrokeColor, 0);
                }
            }

            // mutate() gives this toast its own drawable state, so changing alpha, stroke, radius
            // and color does not alter other drawables loaded from the same resource.
            GradientDrawable gradientDrawable = (GradientDrawable) customToast.rootLayout.getBackground().mutate();
            // The default alpha is set first; a solid background replaces it with full alpha
            // further down.
            gradientDrawable.setAlpha(customToast.getResources().getInteger(IntegerResources.defaultBackgroundAlpha));
            if (customToast.strokeWidth > 0)
                gradientDrawable.setStroke(customToast.strokeWidth, customToast.strokeColor);

            if (customToast.cornerRadius > -1)
                gradientDrawable.setCornerRadius(customToast.cornerRadius);

            // A background color of 0 counts as unset and keeps the layout's color, so a fully
            // transparent color cannot be chosen this way.
            if (customToast.backgroundColor != 0)
                gradientDrawable.setColor(customToast.backgroundColor);

            if (customToast.solidBackground)
                gradientDrawable.setAlpha(customToast.getResources().getInteger(IntegerResources.fullBackgroundAlpha));

            customToast.rootLayout.setBackground(gradientDrawable);

            if (customToast.styleResId != 0) {
                // The inflated view's current text color is the fallback, so a style without a
                // text color leaves the text color unchanged.
                customToast.textColor = customToast.styledAttributes.getColor(StyleableResources.StyleableToast_stTextColor, customToast.messageView.getCurrentTextColor());
                customToast.textBold = customToast.styledAttributes.getBoolean(StyleableResources.StyleableToast_stTextBold, false);
                customToast.textSize = customToast.styledAttributes.getDimension(StyleableResources.StyleableToast_stTextSize, 0);
                customToast.fontResId = customToast.styledAttributes.getResourceId(StyleableResources.StyleableToast_stFont, 0);
                // Only a style size above zero sets the flag. A size from the builder leaves it
                // false and is read as sp below. For example, builder textSize 16 gives 16sp,
                // while a style size resolved to 42 gives 42px.
                customToast.textSizeSet = customToast.textSize > 0;
            }

            customToast.messageView.setText(customToast.message);

            if (customToast.textColor != 0)
                customToast.messageView.setTextColor(customToast.textColor);

            // A size read from the style is already in pixels
            if (customToast.textSize > 0)
                customToast.messageView.setTextSize(customToast.textSizeSet ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, customToast.textSize);

            // With a font, bold is passed as the typeface style. Without a font, the check below
            // makes the current typeface bold instead, so bold takes effect in both cases.
            if (customToast.fontResId > 0)
                customToast.messageView.setTypeface(ResourcesCompat.getFont(customToast.getContext(), customToast.fontResId), customToast.textBold ? Typeface.BOLD : Typeface.NORMAL);

            if (customToast.textBold && customToast.fontResId == 0)
                customToast.messageView.setTypeface(customToast.messageView.getTypeface(), Typeface.BOLD);

            if (customToast.styleResId != 0) {
                customToast.iconStartRes = customToast.styledAttributes.getResourceId(StyleableResources.StyleableToast_stIconStart, 0);
                customToast.iconEndRes = customToast.styledAttributes.getResourceId(StyleableResources.StyleableToast_stIconEnd, 0);
            }

            // getDimension returns pixels, and each value is truncated to int.
            int vPadding = (int) customToast.getResources().getDimension(DimenResources.toast_vertical_padding);
            int hPadding = (int) customToast.getResources().getDimension(DimenResources.toast_horizontal_padding_icon_side);
            int hPaddingNoIcon = (int) customToast.getResources().getDimension(DimenResources.toast_horizontal_padding_empty_side);
            int iconSize = (int) customToast.getResources().getDimension(DimenResources.icon_size);

            Drawable icon;
            // With a start icon, the icon is placed at the text's start. Depending on o02.e(),
            // hPaddingNoIcon goes on the left and hPadding on the right, or the other way round;
            // the two branches mirror each other.
            if (customToast.iconStartRes != 0) {
                icon = ContextCompat.getDrawable(customToast.getContext(), customToast.iconStartRes);
                if (icon != null) {
                    icon.setBounds(0, 0, iconSize, iconSize);
                    TextViewCompat.setCompoundDrawablesRelative(customToast.messageView, icon, null, null, null);
                    if (o02.e())
                        customToast.rootLayout.setPadding(hPaddingNoIcon, vPadding, hPadding, vPadding);
                    else
                        customToast.rootLayout.setPadding(hPadding, vPadding, hPaddingNoIcon, vPadding);
                }
            }

            // This block mirrors the start-icon block. Its setCompoundDrawablesRelative call
            // passes null for the start position, which clears a start icon set above; that is why
            // the block below reapplies both icons when both are given.
            if (customToast.iconEndRes != 0) {
                icon = ContextCompat.getDrawable(customToast.getContext(), customToast.iconEndRes);
                if (icon != null) {
                    icon.setBounds(0, 0, iconSize, iconSize);
                    TextViewCompat.setCompoundDrawablesRelative(customToast.messageView, null, null, icon, null);
                    if (o02.e())
                        customToast.rootLayout.setPadding(hPadding, vPadding, hPaddingNoIcon, vPadding);
                    else
                        customToast.rootLayout.setPadding(hPaddingNoIcon, vPadding, hPadding, vPadding);
                }
            }

            // With both icons, fresh drawables are loaded and placed left and right of the text,
            // and hPadding is used on both sides, overriding the padding set by the blocks above.
            if (customToast.iconStartRes != 0 && customToast.iconEndRes != 0) {
                Drawable iconStart = ContextCompat.getDrawable(customToast.getContext(), customToast.iconStartRes);
                Drawable iconEnd = ContextCompat.getDrawable(customToast.getContext(), customToast.iconEndRes);

                if (iconStart != null && iconEnd != null) {
                    iconStart.setBounds(0, 0, iconSize, iconSize);
                    iconEnd.setBounds(0, 0, iconSize, iconSize);
                    customToast.messageView.setCompoundDrawables(iconStart, null, iconEnd, null);
                    customToast.rootLayout.setPadding(hPadding, vPadding, hPadding, vPadding);
                }
            }

            // The array can be recycled only here, after every styled attribute has been read,
            // since it cannot be read once recycled.
            if (customToast.styledAttributes != null)
                customToast.styledAttributes.recycle();

            customToast.toast = new Toast(customToast.getContext());
            // Centered toasts get a vertical offset of zero; toasts at any other gravity keep the
            // Toast's default y offset.
            customToast.toast.setGravity(customToast.gravity, 0, customToast.gravity == Gravity.CENTER ? 0 : customToast.toast.getYOffset());
            // Only LENGTH_LONG stays long; any other value, such as 0 or 5, becomes LENGTH_SHORT.
            customToast.toast.setDuration(customToast.duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            customToast.toast.setView(customToast.rootLayout);
            customToast.toast.show();
        }
    }
}
