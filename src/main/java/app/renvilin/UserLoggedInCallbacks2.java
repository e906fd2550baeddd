/*
 * One static list of UserLoggedInCallBackObject entries, shared by all code in the process.
 */
package app.renvilin;

import com.library.zomato.ordering.renvilin.UserLoggedInCallBackObject;

import java.util.ArrayList;

public class UserLoggedInCallbacks2 {
    public static ArrayList<UserLoggedInCallBackObject> callbacks = new ArrayList<>();
}
