package comit.braingame.dagger.module;

import dagger.internal.Factory;

/**
 * Boxes the module's boolean result; no null check is needed since a primitive cannot be null.
 */
public final class UserModel_IsLogInFactory implements Factory<Boolean> {
  private final UserModel module;

  public UserModel_IsLogInFactory(UserModel module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(UserModel module) {
    return proxyIsLogIn(module);
  }

  public static UserModel_IsLogInFactory create(UserModel module) {
    return new UserModel_IsLogInFactory(module);
  }

  public static boolean proxyIsLogIn(UserModel instance) {
    return instance.isLogIn();
  }
}
