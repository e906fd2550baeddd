/*
 * Plain mutable holder for a field's title, message, flags, length limits, input type, name and
 * phone.
 */
package personaldetails;

public class PersonalDetailsModel {
    public String title;
    public String message;
    public boolean enabled;
    public boolean required;
    public int maxLength;
    public int minLength;
    public int inputType;
    public String name;
    public String phone;
}
