// What the data-binding compiler generates into every data-binding app (no artifact ships it): the
// component interface, empty because the app declares no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
