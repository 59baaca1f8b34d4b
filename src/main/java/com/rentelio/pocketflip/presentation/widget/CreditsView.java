/*
 * Text view that displays a credit count. At construction it puts a coin drawable on its right, a
 * fixed background, white text and end ellipsizing. Any non-empty text set on it is rewritten as a
 * number grouped in the US style.
 */
package com.rentelio.pocketflip.presentation.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rentelio.pocketflip.R;

import java.text.NumberFormat;
import java.util.Locale;

public class CreditsView extends TextView {

    public CreditsView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public CreditsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public CreditsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CreditsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coin, 0);
        setBackground(getResources().getDrawable(R.drawable.bg_credit_view));
        setTextColor(Color.WHITE);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * This is the two-argument form that the other setText variants route through, so the
     * formatting applies however the text arrives. Null or empty text is passed on unchanged.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            text = formatCredits(text);
        }
        super.setText(text, type);
    }

    /**
     * Parses the whole text as a long and formats it with US grouping, so "1234567" becomes
     * "1,234,567". Text that fails to parse, such as "12.5", "abc" or a number beyond long range,
     * is shown as "loading" instead.
     */
    private CharSequence formatCredits(CharSequence text) {
        long creditsAmount = 0;
        try {
            creditsAmount = Long.parseLong(text.toString());
            text = NumberFormat.getInstance(Locale.US).format(creditsAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            text = "loading";
        }
        return text;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
