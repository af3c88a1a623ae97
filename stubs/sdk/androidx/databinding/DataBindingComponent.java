// Stand-in for the AndroidX data-binding runtime (not served by the registry): component passed to bindings; the app declares no adapters on it.
package androidx.databinding;

public interface DataBindingComponent {
}
