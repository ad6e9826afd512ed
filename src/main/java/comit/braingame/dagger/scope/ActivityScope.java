/*
 * Declares a runtime-retained Dagger scope annotation for marking components and their bindings.
 */
package comit.braingame.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
