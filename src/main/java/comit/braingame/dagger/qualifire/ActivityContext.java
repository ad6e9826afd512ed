/*
 * Declares a runtime-retained Dagger qualifier that tells apart bindings of the same type.
 */
package comit.braingame.dagger.qualifire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
