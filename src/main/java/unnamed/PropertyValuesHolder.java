package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds a property name and its keyframe set. setAnimatedFraction() computes the current value
 * from the keyframes and caches it for getAnimatedValue().
 */
public class PropertyValuesHolder implements Cloneable {


    public static final o31 floatEvaluator = new yr0(3);
    public static final o31 intEvaluator = new jn(8);
    public final Object[] values;
    // The name of the property associated with this object

    public String propertyName;

    public n50 keyframeSet = null;
    public Class valueType;
    // The value most recently calculated by setAnimatedFraction().
    public Object animatedValue;
    public o31 evaluator;

    static {
        new HashMap<>();
        new HashMap<>();
    }

    public PropertyValuesHolder(String propertyName) {
        new ReentrantReadWriteLock();
        values = new Object[1];
        this.propertyName = propertyName;
    }

    /**
     * Set the animated values for this object to this set of floats, spread evenly
     * over the animation. If there is only one value, it is used as the end value
     * of the animation.
     *
     * @param values One or more values that the animation will animate between.
     */
    public void setFloatValues(float... values) {
        valueType = float.class;
        int numKeyframes = values.length;

        // There are always at least two keyframes. One value becomes the end keyframe at 1, paired
        // with a start keyframe at 0 that has no value. Values {10, 20, 30} get fractions 0, 0.5
        // and 1. An empty array reaches values[0] and throws ArrayIndexOutOfBoundsException.
        j50.a keyframes[] = new j50.a[Math.max(numKeyframes, 2)];

        if (numKeyframes == 1) {
            keyframes[0] = new j50.a(0f);
            keyframes[1] = new j50.a(1f, values[0]);
        } else {
            keyframes[0] = new j50.a(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] =
                        new j50.a((float) i / (numKeyframes - 1), values[i]);
            }
        }
        keyframeSet = new gu(keyframes);
    }

    /**
     * Internal function to (re)calculate and cache the animated value.
     *
     * @param fraction The elapsed, interpolated fraction of the animation.
     */
    public void setAnimatedFraction(float fraction) {
        // setFloatValues() must have run first; while keyframeSet is null this throws
        // NullPointerException.
        animatedValue = ((gu) keyframeSet).b(fraction);
    }

    /**
     * Make a copy of the parent class
     */
    @Override
    public PropertyValuesHolder clone() {
        try {
            PropertyValuesHolder newPVH = (PropertyValuesHolder) super.clone();
            newPVH.propertyName = propertyName;

            // The keyframe set is cloned so that the copy and the original never share it.
            // propertyName and evaluator are shared.
            newPVH.keyframeSet = ((gu) keyframeSet).clone();

            newPVH.evaluator = evaluator;
            return newPVH;
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so this branch is never reached.
            return null;
        }
    }

    /**
     * Gets the animated value last calculated by {@link #setAnimatedFraction(float)}.
     *
     * @return The animated value calculated by the animation
     */
    public Object getAnimatedValue() {
        return animatedValue;
    }

    @Override
    public String toString() {
        // Throws NullPointerException before setFloatValues() has been called.
        return propertyName + ": " + keyframeSet.toString();
    }

    /**
     * Stores the result as a primitive float in floatValue and never updates animatedValue. Only
     * this class's getAnimatedValue() sees the result.
     */
    public static class FloatPropertyValuesHolder extends PropertyValuesHolder {

        public float floatValue;

        public gu floatKeyframes;

        /**
         * A constructor that takes a property name and one or more float values. Note that
         * if a single value is provided, then it is treated like a destination value
         * instead of a starting value.
         *
         * @param propertyName The name of the property that this PropertyValuesHolder is associated
         *                     with.
         * @param values       One or more values used for this animation.
         */
        public FloatPropertyValuesHolder(String propertyName, float... values) {
            super(propertyName);
            super.setFloatValues(values);
            floatKeyframes = (gu) keyframeSet;
        }

        @Override
        public void setAnimatedFraction(float fraction) {
            floatValue = floatKeyframes.b(fraction);
        }

        @Override
        public Object getAnimatedValue() {
            return floatValue;
        }

        @Override
        public FloatPropertyValuesHolder clone() {
            FloatPropertyValuesHolder newPVH = (FloatPropertyValuesHolder) super.clone();
            // The copy must read its own cloned keyframes; otherwise it would keep the original's.
            newPVH.floatKeyframes = (gu) newPVH.keyframeSet;
            return newPVH;
        }


        @Override
        public void setFloatValues(float... values) {
            super.setFloatValues(values);
            // floatKeyframes must be reassigned every time keyframeSet is replaced.
            floatKeyframes = (gu) keyframeSet;
        }
    }

}
