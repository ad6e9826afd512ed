/*
 * Dagger members injector for AuthPresenter that writes a Context taken from its provider straight
 * into the presenter's package-visible context field.
 */
package comit.braingame.auth;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPresenter_MembersInjector
        implements MembersInjector<AuthPresenter> {
    private final Provider<Context> contextProvider;

    public AuthPresenter_MembersInjector(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<AuthPresenter> create(
            Provider<Context> contextProvider) {
        return new AuthPresenter_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(AuthPresenter instance) {
        // The provider is queried on every injectMembers call rather than once when the injector
        // is built.
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(AuthPresenter instance,
            Context context) {
        instance.context = context;
    }
}
