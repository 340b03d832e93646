package app.ui.common.dimens

/** Padding steps for the screens' root layouts, in pixels. */
object PaddingSizes {
    const val horizontal = 16

    object vertical {
        fun unit(): Int = 8
    }
}
