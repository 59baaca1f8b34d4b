/*
 * Animates the pixel text size of views with id credits or bottomText from one scene to the next.
 * Both capture methods store getTextSize under a single key, and only for those two ids, so every
 * other view gets no values and no animator. createAnimator builds an ObjectAnimator over a
 * pixel-based property, but only when both sizes exist and differ.
 */
package com.rentelio.pocketflip.presentation.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentelio.pocketflip.R;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TextSizeTransition extends Transition {

    /**
     * The key is namespaced so it cannot clash with keys that other transitions put into the same
     * values map.
     */
    private static final String PROPNAME_TEXT_SIZE = "com.rentelio.pocketflip:TextSizeTransition:textSize";

    private static final String[] transitionProperties = {
            PROPNAME_TEXT_SIZE
    };

    /**
     * Writing with COMPLEX_UNIT_PX keeps the units matched with getTextSize, which returns pixels.
     * The one-argument setTextSize would read the value as sp and rescale it on every frame.
     */
    private static final Property<TextView, Float> textSizeProperty = new Property<TextView, Float>(Float.class, "textSize") {

        @Override
        public Float get(TextView object) {
            return readTextSize(object);
        }

        @Override
        public void set(TextView view, Float value) {
            writeTextSize(view, value);
        }

        public Float readTextSize(TextView view) {
            return view.getTextSize();
        }

        public void writeTextSize(TextView view, Float value) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    };

    public TextSizeTransition() {
    }

    public TextSizeTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String[] getTransitionProperties() {
        return transitionProperties;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            TextView view = (TextView) transitionValues.view;
            if (view.getId() == R.id.credits || view.getId() == R.id.bottomText) {
                transitionValues.values.put(PROPNAME_TEXT_SIZE, view.getTextSize());
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            TextView view = (TextView) transitionValues.view;
            if (view.getId() == R.id.credits || view.getId() == R.id.bottomText) {
                transitionValues.values.put(PROPNAME_TEXT_SIZE, view.getTextSize());
            }
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        ObjectAnimator animator = null;
        // A view that only appears or only disappears has one side null, so it is not animated.
        if (startValues == null || endValues == null) {
            return animator;
        }

        Float startSize = (Float) startValues.values.get(PROPNAME_TEXT_SIZE);
        Float endSize = (Float) endValues.values.get(PROPNAME_TEXT_SIZE);
        // Returns null, meaning no animation, when a size was not captured or when both are equal,
        // for example 42f to 42f.
        if (startSize != null && endSize != null && startSize.floatValue() != endSize.floatValue()) {
            TextView view = (TextView) endValues.view;
            // The end scene has already laid the view out at its end size. Resetting it to the
            // start size first keeps the first frame from jumping.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize);
            animator = ObjectAnimator.ofFloat(view, textSizeProperty, startSize, endSize);
        }
        return animator;
    }
}
