package app.ui.action

/**
 * What a view model posts to its screen: loading, a result, a message key, an app-wide action, or
 * an error.
 */
sealed class GlobalAction<out T> {
    class LoadingResource(val isLoading: Boolean) : GlobalAction<Nothing>()
    class SuccessResource<out T>(val data: T) : GlobalAction<T>()
    class MessageResource(val message: String) : GlobalAction<Nothing>()
    class ActionResource(val actionType: ActionType) : GlobalAction<Nothing>()
    sealed class ExceptionResource(val exception: Exception) : GlobalAction<Nothing>() {
        class ErrorAction(exception: Exception) : ExceptionResource(exception)
        class BackAction(exception: Exception) : ExceptionResource(exception)
    }
}
