// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

/** The result of a connection step, handed to done() actions once it is there. */
public class SignalRFuture<V> {
    private final List<Action<V>> actions = new ArrayList<>();
    private boolean completed;
    private V result;

    public synchronized SignalRFuture<V> done(Action<V> action) {
        if (completed) {
            run(action);
        } else {
            actions.add(action);
        }
        return this;
    }

    public void setResult(V value) {
        List<Action<V>> waiting;
        synchronized (this) {
            result = value;
            completed = true;
            waiting = new ArrayList<>(actions);
            actions.clear();
        }
        for (Action<V> action : waiting) {
            run(action);
        }
    }

    private void run(Action<V> action) {
        try {
            action.run(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
