/*
 * Static formatters that turn credits, times, HTML and a device into text for display. Both credit
 * formats rely on the context's resources, and the dated one builds on formatDate. Empty HTML and
 * a missing device return null, so a binding can show nothing.
 */
package com.rentelio.pocketflip.presentation.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.presentation.widget.CachedDrawableSpan;

import java.util.Date;

/**
 * Texts that the bindings show: credits with the coin, dates, HTML and the invite link.
 */
public final class DeviceTextFormatter {

    private static final String INVITE_LINK = "http://www.rewards.example/invite/";

    private DeviceTextFormatter() {
    }

    /**
     * The credits followed by the coin, as on the purchase button.
     */
    public static SpannableStringBuilder format(Context context, int credits) {
        // Built as the digits, a space, and a second space that the coin drawable covers.
        SpannableStringBuilder sb = new SpannableStringBuilder(String.valueOf(credits));
        sb.append(" ");
        // The span covers only the second space, so the first one stays as a gap. For 250, the
        // text is "250" followed by two spaces, and the span runs from index 4 to 5.
        int start = sb.length();
        sb.append(" ");
        sb.setSpan(new CachedDrawableSpan(context, R.drawable.ic_coin), start, sb.length(), 0);
        return sb;
    }

    public static String format(Context context, int credits, long reservedAt) {
        // The resource string receives the credits and the medium-format date as its two format
        // arguments.
        return context.getString(R.string.owned_reward_reserved_info, credits, formatDate(context, reservedAt));
    }

    public static String formatDate(Context context, long time) {
        // Uses the medium date format of the context's locale.
        return android.text.format.DateFormat.getMediumDateFormat(context).format(new Date(time));
    }

    /**
     * Null for empty text.
     */
    public static CharSequence toStyledText(String html) {
        return TextUtils.isEmpty(html) ? null : Html.fromHtml(html);
    }

    /**
     * The link that invites with this device's code; null without a device.
     */
    public static CharSequence format(Device device) {
        // The fixed prefix is joined directly to the device's invite code.
        return device == null ? null : INVITE_LINK + device.inviteCode();
    }
}
