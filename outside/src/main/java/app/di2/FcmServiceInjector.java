/*
 * Fills the Firebase messaging service's fields from the app component: injectService calls get()
 * on five app-component providers and assigns each result to one service field. The constructor
 * only stores the component, so a null component makes injectService throw on its first lookup.
 */
package app.di2;

import com.torvera.android.torvera_tv.service.notification.fcm.QuavoLixFirebaseMessagingService;

import app.notification.Injector;
import dagger.hilt.internal.GeneratedComponent;

public final class FcmServiceInjector implements Injector, GeneratedComponent {
    public final AppComponent component;

    public FcmServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void injectService(QuavoLixFirebaseMessagingService service) {
        service.notificationRepository = component.bannerRepository.get();
        service.downloadRepository = component.downloadRepository.get();
        service.firebaseUserRepository = component.firebaseUserRepository.get();
        service.applicationScope = component.gsonFactory.get();
        service.serviceConfig = component.serviceConfig.get();
    }
}
