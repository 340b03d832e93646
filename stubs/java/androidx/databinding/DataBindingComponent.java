// Stand-in for the data binding runtime (androidx.databinding), which no reachable registry
// serves: only the members that this app's binding classes call.
package androidx.databinding;

public interface DataBindingComponent {
}
