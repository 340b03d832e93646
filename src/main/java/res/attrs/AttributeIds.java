package res.attrs;

import co.valrinia.marketing.R;

/**
 * The styled attributes that the custom views read, by position: the font asset of EditTextPlus
 * and TextViewPlus; the circle colour and border flag of CustomCircleView.
 */
public final class AttributeIds {
    public static final int[] editTextPlus = R.styleable.EditTextPlus;
    public static final int[] textViewPlus = R.styleable.TextViewPlus;
    public static final int[] customCircleView = R.styleable.CustomCircleView;
}
