/*
 * Static Glide helpers for image views, plus margin setters. Each load first calls isContextValid
 * on the view's context and returns without loading when the owning activity is finishing, stopped
 * for a BaseActivity, or cannot be found behind a wrapper. loadImage fetches a URL with a grey
 * placeholder, loadTaskImage fetches a square rounded bitmap, and loadTaskIcon maps a task type
 * string to a bundled drawable.
 */
package com.rentelio.pocketflip.presentation.a;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.CornerRadiusTransformation;
import com.rentelio.pocketflip.presentation.util.ActivityUtils;

public class ImageLoader {

    /**
     * Checks run in order: BaseActivity finishing or stopped, any Activity finishing, then any
     * ContextWrapper (an Activity also is one) resolved through ActivityUtils. A context that is
     * none of these passes; for example, a view in a stopped BaseActivity returns false at the
     * first check.
     */
    public static boolean isContextValid(View view) {
        Context c = view.getContext();
        if (c instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) c;
            if (activity.isFinishing() || activity.isStopped()) { // invalid context
                return false;
            }
        }

        if (c instanceof Activity && ((Activity) c).isFinishing()) { // invalid context
            return false;
        }

        if (c instanceof ContextWrapper) {
            Activity activity = ActivityUtils.getActivity(c);
            if (activity == null) { // invalid wrapper context
                return false;
            }
            if (activity.isFinishing()) { // invalid context in wrapper
                return false;
            }
        }

        return true;
    }

    public static void loadImage(ImageView view, String imageUrl) {
        Context c = view.getContext();

        if (!isContextValid(view)) { // do not load image
            return;
        }

        Glide.with(c).load(imageUrl)
                .placeholder(R.color.grey_300)
                .error(R.color.grey_300)
                .dontAnimate()
                .into(view);
    }

    public static void loadTaskImage(ImageView view, String imageUrl) {
        Context c = view.getContext();

        if (!isContextValid(view)) { // do not load image
            return;
        }

        // Both values are in pixels. Overriding to an imageSize square makes Glide decode at that
        // size before the corner transformation runs.
        int cornerRadius = c.getResources().getDimensionPixelSize(R.dimen.task_image_corner_radius);
        int imageSize = c.getResources().getDimensionPixelSize(R.dimen.task_image_size);

        Glide.with(c).load(imageUrl)
                .asBitmap()
                .placeholder(R.drawable.task_image_placeholder)
                .error(R.drawable.task_image_placeholder)
                .override(imageSize, imageSize)
                .transform(new CornerRadiusTransformation(c, cornerRadius, 0))
                .dontAnimate()
                .into(view);
    }

    public static void loadTaskIcon(ImageView view, String taskType) {
        Context c = view.getContext();

        if (!isContextValid(view)) { // do not load image
            return;
        }

        // 0 means no icon. It stays 0 for null, empty or unlisted types and for the four types
        // mapped to 0 explicitly.
        int iconRes = 0;
        if (!TextUtils.isEmpty(taskType)) {
            switch (taskType) {
                case "Local":
                    iconRes = R.drawable.ic_local;
                    break;
                case "Survey":
                    iconRes = R.drawable.ic_survey;
                    break;
                case "ExternalTask":
                    iconRes = R.drawable.ic_external;
                    break;
                case "InviteTask":
                    iconRes = R.drawable.ic_invite;
                    break;
                case "Peanutlab":
                    iconRes = 0;
                    break;
                case "FacebookLike":
                    iconRes = 0;
                    break;
                case "TwitterFollow":
                    iconRes = 0;
                    break;
                case "EnablePush":
                    iconRes = 0;
                    break;
            }
        }

        // Zero becomes a null model so Glide is never asked for resource id 0. For example,
        // "Survey" loads ic_survey while "Peanutlab" loads null; either request replaces the
        // earlier one on this view.
        Object icon = iconRes == 0 ? null : Integer.valueOf(iconRes);
        Glide.with(c)
                .load(icon)
                .into(view);
    }

    /**
     * The cast assumes the parent gives MarginLayoutParams. The float is truncated, so 12.7f
     * becomes 12, and setLayoutParams is called again so the change triggers a new layout.
     */
    public static void setLeftMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void setStartMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart((int) margin);
        } else {
            params.leftMargin = (int) margin;
        }
        view.setLayoutParams(params);
    }
}
