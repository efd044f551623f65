package androidx.databinding;

/** Normally generated into the app by the data-binding compiler; the app's bindings name it. */
public interface DataBindingComponent {
}
