/*
 * Task whose run method returns at once without doing anything.
 */
package app.core.helper;

public class NoOpTask {

    public void run(){}

}
