package androidx.databinding;

/**
 * Generated into every app by the data-binding toolchain (it lists the app's BindingAdapter
 * holders); the runtime only references it. The app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
