// Stand-in for PermissionsDispatcher 2.x (not served by any registry): marks the method that its
// dispatcher calls once every listed permission is held.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
	String[] value();
}
