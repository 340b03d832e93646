package app.ui.action

/** App-wide actions a server reply can ask for. */
enum class ActionType {
    LOGOUT_401,
    LOGOUT_OTHER,
    UPGRADE_POPUP
}
