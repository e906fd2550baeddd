/*
 * Runtime-retained marker for methods, readable by reflection, that names the UserLoggedInAction
 * to take; unless set, action is REFRESH.
 */
package app.renvilin;

import com.library.zomato.ordering.renvilin.UserLoggedInAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RenvilinActionRequired {
    UserLoggedInAction action() default UserLoggedInAction.REFRESH;
}
