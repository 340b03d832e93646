// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

/** Work run when a SignalRFuture completes. */
public interface Action<E> {
    void run(E obj) throws Exception;
}
