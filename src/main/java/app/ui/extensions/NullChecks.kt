package app.ui.extensions

/** True when the value is not null. */
fun Any?.isNotNull(): Boolean = this != null
