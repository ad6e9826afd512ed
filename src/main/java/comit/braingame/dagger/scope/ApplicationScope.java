/*
 * Declares a Dagger scope annotation; with no @Retention it keeps the default class retention.
 */
package comit.braingame.dagger.scope;

import javax.inject.Scope;

@Scope
public @interface ApplicationScope {
}
