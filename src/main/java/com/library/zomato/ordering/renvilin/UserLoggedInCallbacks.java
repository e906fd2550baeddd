/*
 * Turns a listener's RenvilinActionRequired methods into login callbacks and removes them again.
 * For each annotated method declared on the listener's own class, register adds an anonymous
 * callback to the shared UserLoggedInCallbacks2.callbacks collection. That callback reports the
 * annotation's action and, when run, invokes the method reflectively with no arguments. unregister
 * drops every entry whose listener is the same object, releasing the stored references.
 */
package com.library.zomato.ordering.renvilin;

import app.renvilin.RenvilinActionRequired;
import app.renvilin.UserLoggedInCallbacks2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public class UserLoggedInCallbacks {

    public static void register(final Object object) {
        // Adds a callback for every annotated method of the listener
        Method[] declaredMethods = object.getClass().getDeclaredMethods();
        if (declaredMethods == null) {
            return;
        }

        for (final Method method : declaredMethods) {
            RenvilinActionRequired annotation = method.getAnnotation(RenvilinActionRequired.class);

            if (annotation != null) {

                // A method whose only modifier is private is rejected here instead of failing
                // later inside invoke.
                if (method.getModifiers() == Modifier.PRIVATE) {
                    throw new RuntimeException("Please make " + method.getName() + "public");
                }

                final UserLoggedInAction action = annotation.action();

                UserLoggedInCallBackObject userLoggedInCallBack = new UserLoggedInCallBackObject(object) {
                    @Override
                    public void userHasLoggedIn() {
                        // Reflection failures and exceptions thrown by the method are printed, not
                        // rethrown, so they never reach the caller of userHasLoggedIn.
                        try {
                            method.invoke(object);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public UserLoggedInAction getUserLoggedInAction() {
                        return action;
                    }
                };
                UserLoggedInCallbacks2.callbacks.add(userLoggedInCallBack);
            }
        }
    }

    public static void unregister(Object object) {
        // Removes every callback registered for this listener
        Iterator<UserLoggedInCallBackObject> iterator = UserLoggedInCallbacks2.callbacks.iterator();
        while (iterator.hasNext()) {
            // Identity comparison, so an equal but different listener object does not remove these
            // callbacks.
            if (object == iterator.next().getListener()) {
                iterator.remove();
            }
        }
    }
}
