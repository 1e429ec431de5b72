package androidx.databinding;

/**
 * The component interface that the data binding compiler generates into each app. The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
