/*
 * Copies the colour picker layout's ids out of R into constants of the same names. Code can then
 * refer to those views through this class without importing R. Each constant holds exactly the
 * value of its R.id.
 */
package app.core.main;

import co.valrinia.marketing.R;

/**
 * View ids of the colour picker screen.
 */
public final class ViewIds {
    /**
     * The names copy the layout ids as they stand, double underscore included, so renaming an id
     * in the layout needs the same change here.
     */
    public static final int colorpickerview__color_picker_view = R.id.colorpickerview__color_picker_view;
    public static final int iv_color = R.id.iv_color;
    public static final int iv_color_preview = R.id.iv_color_preview;
    public static final int iv_gradient = R.id.iv_gradient;
    public static final int layout_color = R.id.layout_color;
    public static final int layout_left_color = R.id.layout_left_color;
    public static final int rl_back_layout = R.id.rl_back_layout;
    public static final int tv_b_value = R.id.tv_b_value;
    public static final int tv_g_value = R.id.tv_g_value;
    public static final int tv_hex_text = R.id.tv_hex_text;
    public static final int tv_r_value = R.id.tv_r_value;
    public static final int tv_save_text = R.id.tv_save_text;
    public static final int tv_title = R.id.tv_title;
}
