/*
 * Abstract base that keeps a callback and leaves building a model from a Bundle, updating it and
 * submitting it to subclasses; it also offers a blank-string check.
 */
package personaldetails;

import android.os.Bundle;
import android.text.TextUtils;

public abstract class PersonalDetailsPresenter {

    public PersonalDetailsCallback callback;

    public PersonalDetailsPresenter(PersonalDetailsCallback personalDetailsCallback) {
        this.callback = personalDetailsCallback;
    }

    /**
     * Returns false for null, empty or whitespace-only input, so "  " gives false and " a" gives
     * true.
     */
    public boolean isNotBlank(String string){
        return !TextUtils.isEmpty(string) && string.trim().length()!=0;
    }
    public abstract PersonalDetailsModel fromBundle( Bundle bundle);

    public abstract void update(PersonalDetailsModel model, String oldValue, String newValue);

    public abstract void submit(PersonalDetailsModel model, String value, String value1);
}
