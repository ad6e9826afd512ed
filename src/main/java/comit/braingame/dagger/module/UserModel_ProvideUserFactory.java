/*
 * Provider for the User held by UserModel; get runs through provideInstance to proxyProvideUser,
 * which reads the module's field.
 */
package comit.braingame.dagger.module;

import comit.braingame.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModel_ProvideUserFactory implements Factory<User> {
  private final UserModel module;

  public UserModel_ProvideUserFactory(UserModel module) {
    this.module = module;
  }

  @Override
  public User get() {
    return provideInstance(module);
  }

  public static User provideInstance(UserModel module) {
    return proxyProvideUser(module);
  }

  /**
   * Returns a new factory on each call.
   */
  public static UserModel_ProvideUserFactory create(UserModel module) {
    return new UserModel_ProvideUserFactory(module);
  }

  public static User proxyProvideUser(UserModel instance) {
    // A UserModel built with a null User fails here with NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideUser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
