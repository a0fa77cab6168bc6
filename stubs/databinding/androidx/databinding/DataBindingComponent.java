// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, generated per app): the app declares no instance binding adapters, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
